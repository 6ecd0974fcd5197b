/*
 * Callback interface for rewarded video events keyed by unit id, with onReward separate from
 * close. Load failure passes an integer error code, while play failure passes its code as a
 * String, so implementers handle the two differently.
 */
package com.qualanix.base.wormholesdkad;

public interface QualaNixRewardedVideoListener {
    void onRewardedVideoAdLoaded(String unitId, WormholeAdCallbackInfo callbackInfo);
    void onRewardedVideoAdLoadFailed(String unitId, int errorCode, String errorMsg);
    void onRewardedVideoAdPlayStart(String unitId, WormholeAdCallbackInfo callbackInfo);
    void onRewardedVideoAdPlayFail(String unitId, String errorCode, String errorMsg);
    void onRewardedVideoAdPlayClosed(String unitId, WormholeAdCallbackInfo callbackInfo);
    void onRewardedVideoAdPlayClicked(String unitId, WormholeAdCallbackInfo callbackInfo);
    void onReward(String unitId, WormholeAdCallbackInfo callbackInfo);
}
