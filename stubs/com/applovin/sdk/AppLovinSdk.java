// Stand-in for the AppLovin MAX SDK: the SDK instance, started asynchronously on the main thread.
package com.applovin.sdk;

import android.content.Context;

import com.applovin.impl.StandIn;

public class AppLovinSdk {
    public static final String VERSION = "stand-in";
    private static AppLovinSdk instance;

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration config);
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        StandIn.post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }
}
