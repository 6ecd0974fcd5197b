package com.qualanix.base.wormholesdkad;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds a native ad's view together with the loader and the ad that filled it.
 */
public class WormholeNativeAdView extends FrameLayout {
    public final Object loader;
    public final Object ad;

    public WormholeNativeAdView(Context context, Object loader, Object ad) {
        super(context);
        this.loader = loader;
        this.ad = ad;
    }
}
