/*
 * Callback interface for app-open ad events keyed by unit id. Load and display events carry a
 * WormholeAdCallbackInfo, a load failure passes an integer code and message, and a timeout passes
 * only the unit id.
 */
package com.qualanix.base.wormholesdkad;

public interface QualaNixAppOpenAdListener {
    void onAppOpenAdLoaded(String unitId, WormholeAdCallbackInfo callbackInfo);
    void onAppOpenAdLoadFailed(String unitId, int errorCode, String errorMsg);
    void onAppOpenAdShow(String unitId, WormholeAdCallbackInfo callbackInfo);
    void onAppOpenAdClose(String unitId, WormholeAdCallbackInfo callbackInfo);
    void onAppOpenAdClick(String unitId, WormholeAdCallbackInfo callbackInfo);
    void onAppOpenAdTimeout(String unitId);
}
