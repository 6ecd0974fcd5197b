// Stand-in for the AppLovin MAX SDK: a banner view.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.impl.StandIn;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinSdk;

/**
 * destroy only drops the listener in this stub, while the MAX banner view also releases its ad.
 */
public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, AppLovinSdk sdk, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        StandIn.post(() -> {
            MaxError error = StandIn.loadError(adUnitId);
            if (listener == null) return;
            if (error == null) listener.onAdLoaded(StandIn.ad(adUnitId, MaxAdFormat.BANNER));
            else listener.onAdLoadFailed(adUnitId, error);
        });
    }

    /** A destroyed view reports nothing more. */
    public void destroy() {
        listener = null;
    }
}
