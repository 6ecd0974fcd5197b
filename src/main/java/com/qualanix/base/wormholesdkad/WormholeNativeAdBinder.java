package com.qualanix.base.wormholesdkad;

/**
 * Names the layout a manual native ad is bound into.
 */
public class WormholeNativeAdBinder {
    public int layoutId;
}
