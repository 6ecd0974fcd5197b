/*
 * Callback interface for interstitial ad events keyed by unit id. Load, show, close and click
 * carry a WormholeAdCallbackInfo, while load failure and play failure pass an integer error code
 * and a message.
 */
package com.qualanix.base.wormholesdkad;

public interface QualaNixInterstitialAdListener {
    void onInterstitialAdLoaded(String unitId, WormholeAdCallbackInfo callbackInfo);
    void onInterstitialAdLoadFailed(String unitId, int errorCode, String errorMsg);
    void onInterstitialAdShow(String unitId, WormholeAdCallbackInfo callbackInfo);
    void onInterstitialAdPlayFail(String unitId, int errorCode, String errorMsg);
    void onInterstitialAdClose(String unitId, WormholeAdCallbackInfo callbackInfo);
    void onInterstitialAdClick(String unitId, WormholeAdCallbackInfo callbackInfo);
}
