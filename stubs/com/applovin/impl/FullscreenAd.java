// Stand-in for the AppLovin MAX SDK: the load and show cycle shared by its full-screen ads.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

/**
 * showAd fires display, reward and hide together in one main-thread task, whereas MAX sends hide
 * only once the user closes the ad.
 */
public class FullscreenAd {
    private final String adUnitId;
    private final MaxAdFormat format;
    private MaxAdListener listener;
    private boolean ready;

    protected FullscreenAd(String adUnitId, MaxAdFormat format) {
        this.adUnitId = adUnitId;
        this.format = format;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        StandIn.post(() -> {
            MaxError error = StandIn.loadError(adUnitId);
            ready = error == null;
            if (ready) listener.onAdLoaded(StandIn.ad(adUnitId, format));
            else listener.onAdLoadFailed(adUnitId, error);
        });
    }

    /** Shows a loaded ad: displayed, rewarded for a rewarded ad, then hidden. */
    public void showAd() {
        StandIn.post(() -> {
            MaxAd ad = StandIn.ad(adUnitId, format);
            if (!ready) {
                listener.onAdDisplayFailed(ad, StandIn.error(-2, "ad not ready"));
                return;
            }
            ready = false;
            listener.onAdDisplayed(ad);
            if (listener instanceof MaxRewardedAdListener) ((MaxRewardedAdListener) listener).onUserRewarded(ad, new MaxReward() { });
            listener.onAdHidden(ad);
        });
    }
}
