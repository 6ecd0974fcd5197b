// Stand-in for androidx.lifecycle ProcessLifecycleOwner (lifecycle-process): the app's lifecycle, moved when the count of started or of resumed activities crosses 0 and 1 (pause and stop 700 ms late, as in the real one, so a switch between the app's activities moves nothing).
// First asked for during the SDK's start, it begins with the one activity then in front.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static ProcessLifecycleOwner instance;
    private final List<LifecycleEventObserver> observers = new ArrayList<>();
    private Lifecycle.State state = Lifecycle.State.RESUMED;
    private int started = 1, resumed = 1;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable pauseAndStop = () -> {
        if (resumed == 0) move(Lifecycle.State.RESUMED, Lifecycle.Event.ON_PAUSE);
        if (started == 0) move(Lifecycle.State.STARTED, Lifecycle.Event.ON_STOP);
    };

    private final Lifecycle lifecycle = new Lifecycle() {
        @Override
        public void addObserver(LifecycleObserver observer) {
            LifecycleEventObserver o = (LifecycleEventObserver) observer;
            observers.add(o);
            // A new observer is brought up to the current state, one event at a time.
            for (State s = State.INITIALIZED; s.compareTo(state) < 0; s = Event.upFrom(s).getTargetState()) {
                o.onStateChanged(ProcessLifecycleOwner.this, Event.upFrom(s));
            }
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return state;
        }
    };

    private ProcessLifecycleOwner(Application app) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityStarted(Activity a) { if (++started == 1) move(Lifecycle.State.CREATED, Lifecycle.Event.ON_START); }
            public void onActivityResumed(Activity a) { if (++resumed == 1) { handler.removeCallbacks(pauseAndStop); move(Lifecycle.State.STARTED, Lifecycle.Event.ON_RESUME); } }
            public void onActivityPaused(Activity a) { if (--resumed == 0) handler.postDelayed(pauseAndStop, 700); }
            public void onActivityStopped(Activity a) { if (--started == 0) move(Lifecycle.State.STARTED, Lifecycle.Event.ON_STOP); }
            public void onActivityCreated(Activity a, Bundle b) { }
            public void onActivitySaveInstanceState(Activity a, Bundle b) { }
            public void onActivityDestroyed(Activity a) { }
        });
    }

    private void move(Lifecycle.State from, Lifecycle.Event event) {
        if (state != from) return;
        state = event.getTargetState();
        for (LifecycleEventObserver o : new ArrayList<>(observers)) o.onStateChanged(this, event);
    }

    public static synchronized LifecycleOwner get() {
        if (instance == null) instance = new ProcessLifecycleOwner(ActivityThread.currentApplication());
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }
}
