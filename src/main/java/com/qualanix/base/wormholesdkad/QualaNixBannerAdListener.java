/*
 * Callback interface for banner ad events keyed by unit id: load, load failure with a code and
 * message, impression and click.
 */
package com.qualanix.base.wormholesdkad;

public interface QualaNixBannerAdListener {
    void onAdLoaded(String unitId, WormholeAdCallbackInfo callbackInfo);
    void onAdLoadFailed(String unitId, int errorCode, String errorMsg);
    void onAdImpress(String unitId, WormholeAdCallbackInfo callbackInfo);
    void onAdClick(String unitId, WormholeAdCallbackInfo callbackInfo);
}
