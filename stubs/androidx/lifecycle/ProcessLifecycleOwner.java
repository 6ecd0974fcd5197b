// Stand-in for androidx.lifecycle ProcessLifecycleOwner (lifecycle-process): the app's lifecycle, moved by its activities' start, resume, pause and stop.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static ProcessLifecycleOwner instance;
    private final List<LifecycleEventObserver> observers = new ArrayList<>();
    private Lifecycle.State state = Lifecycle.State.CREATED;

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
            public void onActivityStarted(Activity a) { move(Lifecycle.State.CREATED, Lifecycle.Event.ON_START); }
            public void onActivityResumed(Activity a) { onActivityStarted(a); move(Lifecycle.State.STARTED, Lifecycle.Event.ON_RESUME); }
            public void onActivityPaused(Activity a) { move(Lifecycle.State.RESUMED, Lifecycle.Event.ON_PAUSE); }
            public void onActivityStopped(Activity a) { move(Lifecycle.State.STARTED, Lifecycle.Event.ON_STOP); }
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
