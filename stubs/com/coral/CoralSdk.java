// Stand-in for the Coral SDK entry point, found by CoralBridge through reflection: init reports one log callback.
package com.coral;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class CoralSdk {
    public static void init(Activity activity, String appId, String channel, String appKey,
                            String bundleId, String version, CoralListener listener) {
        Map<String, String> params = new HashMap<>();
        params.put("app_id", appId);
        params.put("channel", channel);
        params.put("app_key", appKey);
        params.put("bundle_id", bundleId);
        params.put("version", version);
        listener.onLogCallback("coral_init", params);
    }
}
