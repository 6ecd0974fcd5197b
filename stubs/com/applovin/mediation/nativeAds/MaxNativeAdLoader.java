// Stand-in for the AppLovin MAX SDK: loads a native ad into a given view or a template view.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.impl.StandIn;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

/**
 * Revenue (always 0 here) is reported right after each successful load, whereas MAX reports it on
 * impression.
 */
public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxAdRevenueListener revenueListener;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        loadAd(null);
    }

    public void loadAd(MaxNativeAdView view) {
        StandIn.post(() -> {
            MaxError error = StandIn.loadError(adUnitId);
            if (error != null) {
                listener.onNativeAdLoadFailed(adUnitId, error);
                return;
            }
            MaxAd ad = StandIn.ad(adUnitId, MaxAdFormat.NATIVE);
            listener.onNativeAdLoaded(view != null ? view : new MaxNativeAdView(null, context), ad);
            revenueListener.onAdRevenuePaid(ad);
        });
    }
}
