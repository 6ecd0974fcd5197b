// Stand-in for the AppLovin MAX SDK: an app open ad.
package com.applovin.mediation.ads;

import com.applovin.impl.FullscreenAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinSdk;

public class MaxAppOpenAd extends FullscreenAd {
    public MaxAppOpenAd(String adUnitId, AppLovinSdk sdk) {
        super(adUnitId, MaxAdFormat.APP_OPEN);
    }
}
