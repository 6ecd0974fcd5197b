package com.qualanix.wormholeandroidsdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Activity 生命周期回调 获取当前活动
public class SdkActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * Uses started rather than created, so an activity returning to the front is passed on again.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        WormholeAndroidSDK.wormholetoggleActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Pause and resume are forwarded. Stopped, created, save-state and destroyed do nothing.
        WormholeAndroidSDK.wormholeonPause(activity);
        Map<String,Double> mm = new HashMap<>();
        mm.put("lowbits", 441d);
        mm.put("correct", 166d);
        mm.put("apns", 862d);
        mm.put("closecb", 99d);
        mm.size();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        WormholeAndroidSDK.wormholeonResume(activity);
        List<Double> objs = new ArrayList<>();
        objs.add(224d);
        objs.add(603d);
        objs.add(308d);
        objs.size();
    }

    @Override
    public void onActivityStopped(Activity activity) { }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) { }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) { }

    @Override
    public void onActivityDestroyed(Activity activity) { }
}
