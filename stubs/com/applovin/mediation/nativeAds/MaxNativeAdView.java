// Stand-in for the AppLovin MAX SDK: the view a native ad is rendered into (the binder's layout, or a plain template).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(MaxNativeAdViewBinder binder, Context context) {
        super(context);
        if (binder != null) inflate(context, binder.layoutResourceId, this);
    }
}
