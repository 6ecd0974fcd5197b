package com.qualanix.base.wormholesdkad;

import android.app.Activity;
import android.content.Context;
import android.util.Size;
import android.view.View;

import com.qualanix.base.SGLTransferRead;
import com.qualanix.base.WormholeCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Contract every ad mediation adapter implements; listeners and callbacks report results, so most
 * calls return nothing.
 */
public interface WormholeAdapterInterface {


    //----------------------------------------  normal  ----------------------------------------

    /**
     * init SDK
     */
    void init(Activity activity, SGLTransferRead init_params,
              WormholeCallback sdkCallback);

    /**
     * Lifecycle forwarding from the host activity's onPause; pair it with onResume.
     */
    void onPause(Context ctx);

    /**
     * Lifecycle forwarding from the host activity's onResume.
     */
    void onResume(Context ctx);

    /**
     * Replaces the activity the adapter shows ads in, for when the game switches activities after
     * init.
     */
    void toggleActivity(Activity activity);


    //----------------------------------------  AppOpen  ----------------------------------------

    /**
     * set appOpen status for moveToForeground
     */
    void setAppOpenShowForMoveToForeground(boolean interactive, float defaultScreenDisplayTimeout);

    /**
     * show appOpen with timeout
     */
    void showAppOpenWithTimeout(float screenTimeout);

    /**
     * set appOpen listener
     */
    void setQualaNixAppOpenAdListener(QualaNixAppOpenAdListener listener);


    //----------------------------------------------------- Collapsible -----------------------------------------------------
    /**
     * create collapsible banner ad view
     */
    public View createCollapsibleBanner(String position, HashMap<String, String> extraInfo);

    /**
     * bannerSize is typed Object, so each adapter decides which size class it accepts.
     */
    public View createCollapsibleBanner(
            String position,
            Object bannerSize,
            HashMap<String, String> extraInfo
    );


    /**
     * show collapsible banner
     */
    public void showCollapsibleBanner(String position, float rectXP, float rectYP, HashMap<String, String> extraInfo);

    /**
     * Same as showCollapsibleBanner, but with an explicit banner size whose type is left to the
     * adapter.
     */
    public void showCollapsibleBannerWithAdSize(
            String position,
            float rectXP,
            float rectYP,
            Object bannerSize,
            HashMap<String, String> extraInfo
    );

    /**
     * Size of the collapsible banner as the adapter reports it.
     */
    public Size getCollapsibleBannerSize();

    /**
     * removeCollapsibleBanner
     */
    public void removeCollapsibleBanner();

    /**
     * set Collapsible listener for status changes
     */
    void setQualaNixCollapsibleBannerAdListener(QualaNixCollapsibleBannerAdListener listener);



    //----------------------------------------  Banner  ----------------------------------------
    /**
     * Set banner background color
     */
    void setBannerBackGround(int backGroundColor);

    /**
     * set banner rect
     */
    void setBannerRect(float rectXP, float rectYP, float sizeWP, float sizeHP);

    /**
     * show or re-show banner
     */
    void showOrReShowBanner(int BackGroundColor);

    /**
     * show banner ad object and position it
     */
    void showBannerWithPosition(float rectXP, float rectYP, float sizeWP, float sizeHP);

    /**
     * hide SDK banner
     */
    void hideBanner();

    /**
      * remove SDK banner
      */
    void removeBanner();

    /**
     * set banner listener
     */
    void setQualaNixBannerAdListener(QualaNixBannerAdListener listener);



    //----------------------------------------- Rewarded/Intersitial etc  -----------------------------------------------------

    /**
     * set adapter init callback
     */
    void setQualaNixAdvCompletedListener(WormholeAdapterInitCallback callback);

    /**
     * whether a rewarded ad is available
     */
    boolean hasReward(String paramID);

    /**
     * Show rewarded video.
     */
    void showReward(String paramID);

    /**
     * The listener receives rewarded video events, including dismissal.
     */
    void setQualaNixRewardedVideoListener(
            QualaNixRewardedVideoListener adsDismissCallback);

    /**
     * whether an interstitial ad is available
     */
    boolean hasInterstitial(String paramID);

    /**
     * Shows the interstitial for paramID; call hasInterstitial first to see whether one is
     * available.
     */
    void showInterstitial(String paramID);

    /**
     * set Interstitial listener
     */
    void setQualaNixInterstitialAdListener(QualaNixInterstitialAdListener listener);

    /**
     * loading status summary
     */
    Map<String, String> getLoadingStatusSummary();

    /**
     * Name of the mediation behind this adapter.
     */
    String getMediationType();

    /**
     * Version string of that mediation.
     */
    String getMediationVersion();

    /**
     * show small native ad
     */
    void showSmallNativeAd(QualaNixNativeAdListener listener);

    /**
     * getSmallAdSize
     */
    Size getSmallAdSize();

    /**
     * show medium native ad
     */
    void showMediumNativeAd(QualaNixNativeAdListener listener);

    /**
     * getMediumAdSize
     */
    Size getMediumAdSize();

    /**
     * show manual native ad
     */
    void showManualNativeAd(WormholeNativeAdBinder bind, QualaNixNativeAdListener listener);


}
