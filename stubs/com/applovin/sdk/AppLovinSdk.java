// Stand-in for the AppLovin MAX SDK: the SDK instance (one for each SDK key asked for), started asynchronously on the main thread.
package com.applovin.sdk;

import android.content.Context;

import com.applovin.impl.StandIn;

import java.util.HashMap;
import java.util.Map;

public class AppLovinSdk {
    public static final String VERSION = "stand-in";
    private static final Map<String, AppLovinSdk> instancesByKey = new HashMap<>();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration config);
    }

    public static synchronized AppLovinSdk getInstance(String sdkKey, AppLovinSdkSettings settings, Context context) {
        return instancesByKey.computeIfAbsent(sdkKey, key -> new AppLovinSdk());
    }

    public void initializeSdk(SdkInitializationListener listener) {
        StandIn.post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }
}
