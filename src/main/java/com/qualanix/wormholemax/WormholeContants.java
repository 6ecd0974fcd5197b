/*
 * Shared constants: banner position codes 0 to 3, the placement key for the default ad unit, the
 * log tag, and the platform name reported with impressions.
 */
package com.qualanix.wormholemax;

public class WormholeContants {

    public static final int wormholeBANNER_TOP = 0;
    public static final int wormholeBANNER_BOTTOM = 1;
    public static final int wormholeBANNER_TOP_SAFE = 2;
    public static final int wormholeBANNER_BOTTOM_SAFE = 3;
    public static final String wormholeDEFAULT_STR = "default";

    public static final String wormholeMAX_LOG_TAG = "WormholeMax";
    public static final String wormholeAD_PLATFORM = "appLovin";
}
