package com.qualanix.base.other;

/**
 * Feature instances that optional modules register while they start.
 */
public class WormholeFeatureInstanceMap {
    public static WormholeFacebookShare facebookShare;

    public static void wormholesetFacebookShareInstance(WormholeFacebookShare share) {
        facebookShare = share;
    }

    public static WormholeFacebookShare wormholegetFacebookShareInstance() {
        return facebookShare;
    }
}
