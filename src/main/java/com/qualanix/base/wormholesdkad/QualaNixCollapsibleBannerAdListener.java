/*
 * Callback interface for collapsible banner events that report only the unit id, except load
 * failure, which adds an integer code and a message.
 */
package com.qualanix.base.wormholesdkad;

public interface QualaNixCollapsibleBannerAdListener {
    void onAdLoaded(String unitId);
    void onAdFailedToLoad(String unitId, int errorCode, String errorMsg);
    void onAdImpression(String unitId);
    void onAdOpened(String unitId);
    void onAdClicked(String unitId);
    void onAdClosed(String unitId);
}
