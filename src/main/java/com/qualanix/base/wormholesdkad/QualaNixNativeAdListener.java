/*
 * Callback interface for native ad events keyed by unit id. Every event except load failure
 * carries a WormholeAdCallbackInfo, and onNativeAdShow also hands over the WormholeNativeAdView
 * holding the ad. Load failure passes an integer code and a message.
 */
package com.qualanix.base.wormholesdkad;

public interface QualaNixNativeAdListener {
    void onNativeAdLoaded(String unitId, WormholeAdCallbackInfo callbackInfo);
    void onNativeAdLoadFailed(String unitId, int errorCode, String errorMsg);
    void onNativeAdShow(String unitId, WormholeAdCallbackInfo callbackInfo, WormholeNativeAdView view);
    void onNativeAdClicked(String unitId, WormholeAdCallbackInfo callbackInfo);
    void onNativeAdRevenuePaid(String unitId, WormholeAdCallbackInfo callbackInfo);
    void onNativeAdExpired(String unitId, WormholeAdCallbackInfo callbackInfo);
}
