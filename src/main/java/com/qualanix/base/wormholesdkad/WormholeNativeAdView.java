package com.qualanix.base.wormholesdkad;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Holds a native ad's view; made with the loader and the ad that filled it.
 */
public class WormholeNativeAdView extends FrameLayout {
    public WormholeNativeAdView(Context context, Object loader, Object ad) {
        super(context);
    }
}
