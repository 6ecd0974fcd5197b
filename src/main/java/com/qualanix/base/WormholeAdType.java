/*
 * Exposes the five ad type labels as public static strings, each copied from WormholeStrings when
 * the class loads; they are not final, so callers can reassign them.
 */
package com.qualanix.base;

import com.qualanix.base.util.WormholeStrings;

public class WormholeAdType {
    public static String wormholeAD_TYPE_REWARD = WormholeStrings.ad_type_reward;
    public static String wormholeAD_TYPE_INTERSTITIAL = WormholeStrings.ad_type_interstitial;
    public static String wormholeAD_TYPE_BANNER = WormholeStrings.ad_type_banner;
    public static String wormholeAD_TYPE_APPOPEN = WormholeStrings.ad_type_appopen;
    public static String wormholeAD_TYPE_NATIVE = WormholeStrings.ad_type_native;
}
