/*
 * Forwards the start, resume and pause events of each activity in the application to static
 * WormholeAndroidSDK hooks, passing the activity along. Create, stop, save-state and destroy are
 * left empty, and nothing happens until the instance is registered with an Application.
 */
package com.qualanix.wormholeandroidsdk;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

// Activity 生命周期回调 获取当前活动
public class SdkActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityStarted(Activity activity) {
        // Start is the point at which the SDK switches to the activity that is now in front.
        WormholeAndroidSDK.wormholetoggleActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        WormholeAndroidSDK.wormholeonPause(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {
        WormholeAndroidSDK.wormholeonResume(activity);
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
