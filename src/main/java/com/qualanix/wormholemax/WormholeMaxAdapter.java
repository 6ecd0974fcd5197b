/*
 * Connects AppLovin MAX to the shared ad interface. init starts the SDK, and its completion
 * callback builds one controller for each placement id the config gives, plus the collapsible
 * banner and the native helper. Each public call then forwards to a controller: the optional
 * controllers are null-checked, and banner and collapsible view work is posted to the current
 * activity's UI thread. The adapter holds the listeners, exposed through getters, and two flags:
 * pendingAppOpenTimeout carries an early app open request into the controller once it exists, and
 * appOpenAdsBlockOnce lets one resume pass without a show.
 */
package com.qualanix.wormholemax;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.util.Size;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.google.android.gms.ads.AdSize;
import com.qualanix.base.SGLTransferRead;
import com.qualanix.base.WormholeCallback;
import com.qualanix.base.wormholesdkad.QualaNixAppOpenAdListener;
import com.qualanix.base.wormholesdkad.QualaNixBannerAdListener;
import com.qualanix.base.wormholesdkad.QualaNixCollapsibleBannerAdListener;
import com.qualanix.base.wormholesdkad.QualaNixInterstitialAdListener;
import com.qualanix.base.wormholesdkad.QualaNixNativeAdListener;
import com.qualanix.base.wormholesdkad.QualaNixRewardedVideoListener;
import com.qualanix.base.wormholesdkad.WormholeAdapterInitCallback;
import com.qualanix.base.wormholesdkad.WormholeAdapterInterface;
import com.qualanix.base.wormholesdkad.WormholeNativeAdBinder;

import java.util.HashMap;
import java.util.Map;

/**
 * The AppLovin MAX ad module. Each ad job is handed on to its controller; the full-screen and
 * banner controllers exist only for the placements the config names.
 */
public class WormholeMaxAdapter implements WormholeAdapterInterface {

    /**
     * Null until init runs; wormholegetApplovinSdkInstance returns it as it is.
     */
    public AppLovinSdk sdk;
    /**
     * Every runOnUiThread post here goes through this activity, so init must have run before any
     * banner, collapsible or manual native call; toggleActivity replaces it.
     */
    public Activity activity;
    /**
     * All controllers stay null until the SDK's init callback runs. appOpen, interstitial,
     * rewarded and banner also stay null when their placement id in the config is empty, which is
     * why their callers check for null.
     */
    public AppOpenAdController appOpen;
    public InterstitialAdHandler interstitial;
    public RewardedAdHandler rewarded;
    public MaxBannerController banner;
    public CollapsibleBannerController collapsible;
    /**
     * Until the start builds the real one, a helper that is not initialized: its loadAd answers 400.
     */
    public WormholeMaxNativeAdHelper nativeAd = new WormholeMaxNativeAdHelper();
    /**
     * This one unit id serves both the fixed banner and the collapsible banner.
     */
    public String bannerAdUnitId;
    /**
     * Set when the collapsible banner opens its overlay: the next automatic app open show is skipped.
     */
    public boolean appOpenAdsBlockOnce = false;
    /**
     * The timeout of an app open show asked for before appOpen exists; handed to it once built.
     */
    public Float pendingAppOpenTimeout = null;

    public QualaNixAppOpenAdListener appOpenAdListener;
    public QualaNixInterstitialAdListener interstitialAdListener;
    public QualaNixRewardedVideoListener rewardedVideoListener;
    public QualaNixBannerAdListener bannerAdListener;
    public QualaNixCollapsibleBannerAdListener collapsibleBannerAdListener;
    /**
     * Gets the init result after sdkCallback; if it is set only after the SDK has finished
     * starting, it misses that result.
     */
    public WormholeAdapterInitCallback initCallback;

    @Override
    public void init(Activity activity, SGLTransferRead config, WormholeCallback sdkCallback) {
        this.activity = activity;
        this.bannerAdUnitId = config.androidToponBannePlacementId;
        // The SDK instance is keyed by the config's key, with settings built from the activity.
        sdk = AppLovinSdk.getInstance(config.androidTopOnKey, new AppLovinSdkSettings(activity), activity);
        // The body runs only when MAX reports that it has started. Any exception while building
        // controllers is reported as a failed init with e.toString(); controllers built before the
        // throw stay in place.
        sdk.initializeSdk(configuration -> {
            try {
                // A null placement id throws NullPointerException on isEmpty, and the catch below
                // turns that into a failed init.
                if (!config.androidToponAppOpenPlacementId.isEmpty()) {
                    // The anonymous subclass consumes the block flag. On a resume with auto show
                    // on and the flag set, it clears the flag and skips super, so exactly one
                    // automatic show is dropped and the next resume behaves normally.
                    appOpen = new AppOpenAdController(activity, this, config.androidToponAppOpenPlacementId) {
                        @Override
                        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                            if (event == Lifecycle.Event.ON_RESUME && autoShowOnResume && appOpenAdsBlockOnce) {
                                appOpenAdsBlockOnce = false;
                                return;
                            }
                            super.onStateChanged(source, event);
                        }
                    };
                    // Replays a show requested before the controller existed. Because each early
                    // call overwrites the field, only the last requested timeout is used, and it
                    // is dropped when no app open id is configured.
                    if (pendingAppOpenTimeout != null) appOpen.showWithTimeout(pendingAppOpenTimeout);
                }
                if (!config.androidToponInterstitialPlacementId.isEmpty()) {
                    // The interstitial map lets callers use their own placement names, which
                    // unitIdMap translates to unit ids.
                    interstitial = new InterstitialAdHandler(activity, this, config.androidToponInterstitialPlacementId, config.androidToponInterstitialMap);
                }
                if (!config.androidToponRewardPlacementId.isEmpty()) {
                    rewarded = new RewardedAdHandler(activity, this, config.androidToponRewardPlacementId, config.androidToponRewardMap);
                }
                if (!bannerAdUnitId.isEmpty()) {
                    // The fixed banner starts at the bottom preset position.
                    banner = new MaxBannerController(activity, this, bannerAdUnitId, false, WormholeContants.wormholeBANNER_BOTTOM);
                }
                // The collapsible controller is built whatever the config says, since the
                // collapsible banner reuses bannerAdUnitId.
                collapsible = new CollapsibleBannerController(activity, this);
                // This replaces the placeholder; the three ids feed the small, medium and manual
                // native paths.
                nativeAd = new WormholeMaxNativeAdHelper(activity, this, config.androidToponNativeSmallPlacementId,
                        config.androidToponNativeMediumPlacementId, config.androidToponNativeManualPlacementId);
                // On success the message is the MAX SDK version.
                finishInit(sdkCallback, true, AppLovinSdk.VERSION);
            } catch (Exception e) {
                finishInit(sdkCallback, false, e.toString());
            }
        });
    }

    /**
     * Logs the result, then calls sdkCallback, then initCallback if one is set; both get the same
     * flag and message.
     */
    public final void finishInit(WormholeCallback sdkCallback, boolean success, String message) {
        Log.d(WormholeContants.wormholeMAX_LOG_TAG, "init " + success + " " + message);
        sdkCallback.callback(success, message);
        if (initCallback != null) {
            initCallback.callback(success, message);
        }
    }

    public AppLovinSdk wormholegetApplovinSdkInstance() {
        return sdk;
    }

    @Override
    public void onPause(Context ctx) {
        // MAX follows the activity by itself; nothing to forward.
    }

    @Override
    public void onResume(Context ctx) {
        // MAX follows the activity by itself; nothing to forward.
    }

    /**
     * Moves each built controller that has an activity field onto the new activity. The banner
     * also has to be re-attached, on the new activity's UI thread, since its view belongs to the
     * old activity.
     */
    @Override
    public void toggleActivity(Activity activity) {
        this.activity = activity;
        if (interstitial != null) interstitial.activity = activity;
        if (rewarded != null) rewarded.activity = activity;
        if (collapsible != null) collapsible.activity = activity;
        if (nativeAd != null) nativeAd.activity = activity;
        if (banner != null) {
            banner.activity = activity;
            activity.runOnUiThread(new BannerAttachTask(banner, activity));
        }
    }

    //----------------------------------------  AppOpen  ----------------------------------------

    @Override
    public void setAppOpenShowForMoveToForeground(boolean interactive, float defaultScreenDisplayTimeout) {
        // Before init the request is dropped; unlike showAppOpenWithTimeout, nothing is kept for
        // later.
        if (appOpen != null) appOpen.configureAutoShow(interactive, defaultScreenDisplayTimeout);
    }

    @Override
    public void showAppOpenWithTimeout(float screenTimeout) {
        // Before init the timeout is stored, and init replays it once the controller is built.
        if (appOpen != null) appOpen.showWithTimeout(screenTimeout);
        else pendingAppOpenTimeout = screenTimeout;
    }

    public void setAppOpenAdsBlockOnce(boolean block) {
        appOpenAdsBlockOnce = block;
    }

    //----------------------------------------  Collapsible  ----------------------------------------

    /**
     * The caller's extras plus the banner position under AdMob's collapsible key.
     */
    public final HashMap<String, String> collapsibleExtras(String position, HashMap<String, String> extraInfo) {
        // The copy leaves the caller's map unchanged, and a null extraInfo throws here. For
        // example, position "bottom" with {a=1} gives {a=1, collapsible=bottom}; a caller's own
        // "collapsible" key is overwritten.
        HashMap<String, String> extras = new HashMap<>(extraInfo);
        extras.put("collapsible", position);
        return extras;
    }

    @Override
    public View createCollapsibleBanner(String position, HashMap<String, String> extraInfo) {
        // A null size lets the controller choose the size.
        return createCollapsibleBanner(position, null, extraInfo);
    }

    @Override
    public View createCollapsibleBanner(String position, Object bannerSize, HashMap<String, String> extraInfo) {
        // Unlike showAt, this runs on the caller's thread, and it needs init to have built
        // collapsible.
        return collapsible.loadBanner(bannerAdUnitId, bannerSize, collapsibleExtras(position, extraInfo));
    }

    @Override
    public void showCollapsibleBanner(String position, float rectXP, float rectYP, HashMap<String, String> extraInfo) {
        showCollapsibleBannerWithAdSize(position, rectXP, rectYP, null, extraInfo);
    }

    @Override
    public void showCollapsibleBannerWithAdSize(String position, float rectXP, float rectYP, Object bannerSize, HashMap<String, String> extraInfo) {
        HashMap<String, String> extras = collapsibleExtras(position, extraInfo);
        // The extras are built on the calling thread, and only the show is posted to the UI
        // thread.
        activity.runOnUiThread(() -> collapsible.showAt(bannerAdUnitId, rectXP, rectYP, bannerSize, extras));
    }

    /**
     * The size of the last loaded collapsible banner, or the adaptive size one would get now.
     */
    @Override
    public Size getCollapsibleBannerSize() {
        AdSize adSize = collapsible.adSize != null ? collapsible.adSize : collapsible.getAdaptiveBannerSize(activity);
        // AdSize reports its width and height in dp, so the Size is in dp, not pixels.
        return new Size(adSize.getWidth(), adSize.getHeight());
    }

    @Override
    public void removeCollapsibleBanner() {
        // Removal is posted to the UI thread because it touches views.
        activity.runOnUiThread(new AdViewRemover(collapsible, activity));
    }

    //----------------------------------------  Banner  ----------------------------------------

    public final void runBannerTask(Runnable task) {
        // Every banner call does nothing when no banner is configured; otherwise its task runs
        // later on the UI thread.
        if (banner != null) activity.runOnUiThread(task);
    }

    @Override
    public void setBannerBackGround(int backGroundColor) {
        runBannerTask(() -> {
            // The view may not exist yet if no ad has loaded.
            if (banner.adView != null) banner.adView.setBackgroundColor(backGroundColor);
        });
    }

    @Override
    public void setBannerRect(float rectXP, float rectYP, float sizeWP, float sizeHP) {
        // setRect takes the size first and the position second, the reverse of this method's
        // parameters.
        runBannerTask(() -> banner.setRect(sizeWP, sizeHP, rectXP, rectYP));
    }

    /**
     * The argument is the preset position (WormholeContants.wormholeBANNER_*).
     */
    @Override
    public void showOrReShowBanner(int position) {
        runBannerTask(new ShowBannerTask(banner, position));
    }

    @Override
    public void showBannerWithPosition(float rectXP, float rectYP, float sizeWP, float sizeHP) {
        runBannerTask(new ShowBannerAtPositionTask(banner, rectXP, rectYP, sizeWP, sizeHP));
    }

    @Override
    public void hideBanner() {
        runBannerTask(new HideBannerTask(banner));
    }

    @Override
    public void removeBanner() {
        runBannerTask(new DestroyBannerTask(banner));
    }

    //----------------------------------------  Rewarded / Interstitial  ----------------------------------------

    @Override
    public boolean hasReward(String paramID) {
        // resolveRewardedAd turns the caller's placement name into the ad; the result is false
        // when no rewarded placement is configured.
        return rewarded != null && rewarded.resolveRewardedAd(paramID).isReady();
    }

    @Override
    public void showReward(String paramID) {
        if (rewarded != null) rewarded.resolveRewardedAd(paramID).showAd();
    }

    @Override
    public boolean hasInterstitial(String paramID) {
        // paramID is a key of the config's interstitial map, translated through unitIdMap before
        // getAd.
        return interstitial != null && interstitial.getAd(interstitial.unitIdMap.get(paramID)).isReady();
    }

    @Override
    public void showInterstitial(String paramID) {
        // Nothing happens when no interstitial is configured; the caller should check
        // hasInterstitial first.
        if (interstitial != null) interstitial.getAd(interstitial.unitIdMap.get(paramID)).showAd();
    }

    /**
     * One entry per full-screen ad held, keyed "adType unitId", valued "ready" or "loading".
     */
    @Override
    public Map<String, String> getLoadingStatusSummary() {
        // Only app open, interstitial and rewarded ads are listed; banners and native ads are not.
        // For example, a ready interstitial with unit id u1 gives the key interstitial.adType + "
        // u1" with the value "ready".
        Map<String, String> summary = new HashMap<>();
        if (appOpen != null) appOpen.appOpenAdsByUnitId.forEach((id, ad) -> summary.put(appOpen.adType + " " + id, ad.isReady() ? "ready" : "loading"));
        if (interstitial != null) interstitial.ads.forEach((id, ad) -> summary.put(interstitial.adType + " " + id, ad.isReady() ? "ready" : "loading"));
        if (rewarded != null) rewarded.ads.forEach((id, ad) -> summary.put(rewarded.adType + " " + id, ad.isReady() ? "ready" : "loading"));
        return summary;
    }

    @Override
    public String getMediationType() {
        return "max";
    }

    @Override
    public String getMediationVersion() {
        return AppLovinSdk.VERSION;
    }

    //----------------------------------------  Native  ----------------------------------------

    @Override
    public void showSmallNativeAd(QualaNixNativeAdListener listener) {
        // Passes no view, unlike the manual path, and uses the helper's banner unit id.
        nativeAd.loadAd(nativeAd.bannerAdUnitId, null, listener);
    }

    @Override
    public Size getSmallAdSize() {
        return nativeAd.bannerSize;
    }

    @Override
    public void showMediumNativeAd(QualaNixNativeAdListener listener) {
        nativeAd.loadAd(nativeAd.mrecAdUnitId, null, listener);
    }

    @Override
    public Size getMediumAdSize() {
        return nativeAd.mrecSize;
    }

    @Override
    public void showManualNativeAd(WormholeNativeAdBinder bind, QualaNixNativeAdListener listener) {
        // Before the helper is initialized, the placeholder is called directly so it can report
        // failure without any view. Otherwise a MaxNativeAdView is built from the binder's
        // layoutId on the UI thread and loaded with the fallback unit id.
        if (!nativeAd.initialized) nativeAd.loadAd(nativeAd.fallbackAdUnitId, null, listener);
        else activity.runOnUiThread(() -> nativeAd.loadAd(nativeAd.fallbackAdUnitId,
                new MaxNativeAdView(new MaxNativeAdViewBinder.Builder(bind.layoutId).build(), activity), listener));
    }

    //----------------------------------------  Listeners  ----------------------------------------

    @Override
    public void setQualaNixAppOpenAdListener(QualaNixAppOpenAdListener listener) {
        appOpenAdListener = listener;
    }

    public QualaNixAppOpenAdListener getQualaNixAppOpenAdListener() {
        return appOpenAdListener;
    }

    @Override
    public void setQualaNixCollapsibleBannerAdListener(QualaNixCollapsibleBannerAdListener listener) {
        collapsibleBannerAdListener = listener;
    }

    public QualaNixCollapsibleBannerAdListener getQualaNixCollapsibleBannerAdListener() {
        return collapsibleBannerAdListener;
    }

    @Override
    public void setQualaNixBannerAdListener(QualaNixBannerAdListener listener) {
        bannerAdListener = listener;
    }

    public QualaNixBannerAdListener getQualaNixBannerAdListener() {
        return bannerAdListener;
    }

    @Override
    public void setQualaNixAdvCompletedListener(WormholeAdapterInitCallback callback) {
        // The completion listener is stored as initCallback, the second receiver in finishInit.
        initCallback = callback;
    }

    @Override
    public void setQualaNixRewardedVideoListener(QualaNixRewardedVideoListener listener) {
        rewardedVideoListener = listener;
    }

    public QualaNixRewardedVideoListener getQualaNixRewardedVideoListener() {
        return rewardedVideoListener;
    }

    @Override
    public void setQualaNixInterstitialAdListener(QualaNixInterstitialAdListener listener) {
        interstitialAdListener = listener;
    }

    public QualaNixInterstitialAdListener getQualaNixInterstitialAdListener() {
        return interstitialAdListener;
    }
}
