// Stand-in for the Adjust SDK entry point: starts from the config, reports an organic attribution, records events and sharing.
package com.adjust.sdk;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class Adjust {
    public static final List<AdjustEvent> trackedEvents = new CopyOnWriteArrayList<>();
    public static final List<AdjustThirdPartySharing> thirdPartySharings = new CopyOnWriteArrayList<>();
    private static volatile AdjustAttribution attribution;

    /**
     * The attribution is set at once to an organic one here, with adid made from the token and
     * device id, where the real SDK gets attribution from Adjust's servers.
     */
    public static void onCreate(AdjustConfig config) {
        AdjustAttribution a = new AdjustAttribution();
        a.trackerToken = config.appToken;
        a.trackerName = "Organic";
        a.network = "Organic";
        a.campaign = "";
        a.adgroup = "";
        a.creative = "";
        a.adid = UUID.nameUUIDFromBytes((config.appToken + ":" + config.externalDeviceId)
                .getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        a.fbInstallReferrer = "";
        attribution = a;
        if (config.listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> config.listener.onAttributionChanged(a));
        }
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    public static AdjustAttribution getAttribution() {
        return attribution;
    }

    /**
     * Events are only added to a list here, where the real SDK sends them to Adjust.
     */
    public static void trackEvent(AdjustEvent event) {
        trackedEvents.add(event);
    }

    public static void trackThirdPartySharing(AdjustThirdPartySharing sharing) {
        thirdPartySharings.add(sharing);
    }
}
