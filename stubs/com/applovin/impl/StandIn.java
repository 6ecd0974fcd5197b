// Stand-in for the AppLovin MAX SDK: the ads and errors its callbacks carry, delivered on the main thread.
package com.applovin.impl;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

public final class StandIn {
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Only an empty or blank ad unit id fails to load. */
    public static MaxError loadError(String adUnitId) {
        return adUnitId == null || adUnitId.trim().isEmpty() ? error(-1, "empty ad unit id") : null;
    }

    public static MaxError error(int code, String message) {
        return new MaxError() {
            public int getCode() { return code; }
            public String getMessage() { return message; }
        };
    }

    public static MaxAd ad(String adUnitId, MaxAdFormat format) {
        return new MaxAd() {
            public String getAdUnitId() { return adUnitId; }
            public String getNetworkName() { return "AppLovin"; }
            public String getPlacement() { return null; }
            public double getRevenue() { return 0; }
            public MaxAdFormat getFormat() { return format; }
        };
    }
}
