/*
 * Validates a native ad request, then runs a new MaxNativeAdLoader for each loadAd call, with
 * revenue and native-ad listeners that capture the caller's listener. The constructor stores the
 * configured unit ids and converts fixed dp sizes to pixels. It sets initialized last, and loadAd
 * refuses to run until then. When an ad loads, the helper logs it, wraps the MAX view in a
 * WormholeNativeAdView, sizes that container by comparing the ad's unit id with the banner and
 * MREC ids, and passes it to the caller. Every callback reports the unit id taken from the SDK's
 * MaxAd or error parameter, not the loadAd argument.
 */
package com.qualanix.wormholemax;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.util.Size;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.qualanix.base.log.WormholeLogEvents;
import com.qualanix.base.util.WormholeStringsNext;
import com.qualanix.base.wormholesdkad.WormholeAdCallbackInfo;
import com.qualanix.base.wormholesdkad.WormholeNativeAdView;
import com.qualanix.base.wormholesdkad.QualaNixNativeAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 *  Loads MAX native ads and wraps them in a WormholeNativeAdView.
 */
public class WormholeMaxNativeAdHelper {

    /**
     * Supplies the display density for dp conversion and is the context for the loader and the
     * container view.
     */
    public Activity activity;

    public WormholeMaxAdapter adapter;

    /**
     * An ad from this unit is laid out at bannerSize.
     */
    public String bannerAdUnitId;

    /**
     * An ad from this unit is laid out at mrecSize on a blue background.
     */
    public String mrecAdUnitId;

    public String fallbackAdUnitId;

    /**
     * Pixel size of 360 by 120 dp; for example, at density 3.0 it is 1080 by 360.
     */
    public Size bannerSize;

    /**
     * Pixel size of 300 by 250 dp; for example, at density 2.0 it is 600 by 500.
     */
    public Size mrecSize;

    public String adType = WormholeStringsNext.native_ad_type;

    /**
     * Sizes are computed here because dpToPx needs the activity's density; initialized is written
     * last, and since it is volatile, a thread that reads it as true also sees every field set
     * before it.
     */
    public WormholeMaxNativeAdHelper(final Activity activity, final WormholeMaxAdapter adapter, String bannerAdUnitId, String mrecAdUnitId, String fallbackAdUnitId) {
        this.activity = activity;
        this.adapter = adapter;
        bannerSize = null;
        mrecSize = null;
        this.bannerAdUnitId = bannerAdUnitId;
        this.mrecAdUnitId = mrecAdUnitId;

        this.fallbackAdUnitId = fallbackAdUnitId;
        bannerSize = new Size(dpToPx(activity, 360), dpToPx(activity, 120));
        mrecSize = new Size(dpToPx(activity, 300), dpToPx(activity, 250));
        initialized = true;
    }

    /**
     * Stands in before the start: nothing is set, so loadAd answers please_initialize_first.
     */
    public WormholeMaxNativeAdHelper() {
    }

    /**
     * Multiplies by the density and rounds to the nearest integer: 250 dp at density 2.625 gives
     * 656.25, which becomes 656 pixels.
     */
    public final int dpToPx(Context context, int dp) {
        return Math.round(
                dp * (context.getResources().getDisplayMetrics().density));
    }

    /**
     * The constructor with arguments sets this to true. It is public and volatile, so a change made
     * on another thread is seen by the next loadAd call.
     */
    public volatile boolean initialized = false;

    /**
     * Each call builds its own loader and listeners bound to this adListener, so overlapping loads
     * report to their own listeners. Both early rejections report code 400 with a
     * WormholeStringsNext message and return before any loader exists.
     */
    public void loadAd(final String adUnitId, final MaxNativeAdView nativeAdView, final QualaNixNativeAdListener adListener) {

        if (!initialized) {
            String message = WormholeStringsNext.please_initialize_first;
            Log.e(WormholeStringsNext.wormholeMAX_LOG_TAG, message);
            if (adListener != null) {
                adListener.onNativeAdLoadFailed(adUnitId, 400, message);
            }
            return;
        }

        // Rejects a null or empty id; an id made only of spaces passes this check.
        if (adUnitId == null || adUnitId.length() <= 0) {
            String message = WormholeStringsNext.adUnitId_cannot_be_empty;
            Log.e(WormholeStringsNext.wormholeMAX_LOG_TAG, message);
            if (adListener != null) {
                adListener.onNativeAdLoadFailed(adUnitId, 400, message);
            }
            return;
        }


        ///加载
        final MaxNativeAdLoader loader = new MaxNativeAdLoader(adUnitId, activity);


        final HashMap<String, Integer> m = new HashMap<String, Integer>();
        m.put("thrmat", 829);
        m.put("banner", 525);
        m.put("vchq", 278);
        m.put("outputq", 579);
        m.get("M");

        // Revenue goes to the listener with callback info built from the MaxAd; unlike load, show,
        // click and failure, it is not sent to WormholeLogEvents.
        loader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {

                // Shadows the loadAd parameter, so revenue is reported under the unit id the SDK
                // attaches to the ad.
                String adUnitId = ad.getAdUnitId();
                ArrayList<Integer> adailyOrder =  new ArrayList<Integer>();
                adailyOrder.add(940);
                adailyOrder.add(983);
                Log.d(WormholeStringsNext.wormholeMAX_LOG_TAG, adType + " onAdRevenuePaid " + adUnitId);

                if (adListener != null) {
                    WormholeAdCallbackInfo callbackInfo = AdCallbackInfoFactory.createCallbackInfo(ad);

                    Map<String, Long> macroblockModes = new HashMap<String, Long>();
                    macroblockModes.put("kit",951L) ;
                    macroblockModes.put("dsdpcm",799L) ;
                    macroblockModes.put("idctllm",16L) ;
                    macroblockModes.put("replacement",428L) ;
                    macroblockModes.put("pretwiddle",232L) ;
                    macroblockModes.put("mirrored",741L);
                    macroblockModes.get("o");
                    adListener.onNativeAdRevenuePaid(adUnitId, callbackInfo);

                    Map<String, Double> offsets = new HashMap<String, Double>();
                    offsets.put("vsad", 268d) ;
                    offsets.put("memship",764d) ;
                    offsets.put("identical",390d);
                    offsets.size();
                }
            }
        });
        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView maxNativeAdView, final MaxAd ad) {

                Map<String, String> akiraLoves = new HashMap<String, String>();
                String adUnitId = ad.getAdUnitId();

                // A load without a view is turned into a failure with code 400 for the listener;
                // no load event is logged for it.
                if (maxNativeAdView == null) {
                    if (adListener != null) {
                        String message = WormholeStringsNext.load_native_ad_failed_null_view;
                        adListener.onNativeAdLoadFailed(adUnitId,400,message);
                    }
                    return;
                }

                // Native ad is loaded and ready to be displayed
                final WormholeAdCallbackInfo callbackInfo = AdCallbackInfoFactory.createCallbackInfo(ad);
                Map<String, Long> adPlacedOrders = new HashMap<String, Long>();
                adPlacedOrders.put("comparers", 61L) ;
                adPlacedOrders.put("popup", 851L) ;
                adPlacedOrders.put("dupcl", 506L) ;
                adPlacedOrders.put("daily", 644L) ;
                adPlacedOrders.put("locked", 428L) ;
                adPlacedOrders.put("despill", 779L);

                Log.d(WormholeStringsNext.wormholeMAX_LOG_TAG, adType + " onNativeAdLoaded " + adUnitId);

                // Logged before the listener is told, and logged even when no listener is set.
                WormholeLogEvents.wormholeLogAdLoad(adapter.getMediationType(), adType, adUnitId);


                if (adListener != null) {
                    adListener.onNativeAdLoaded(adUnitId, callbackInfo);
                }

                final WormholeNativeAdView wormholeNativeAdView = new WormholeNativeAdView(activity, loader,ad);

                // Posted to the container so that the show event is logged later from its message
                // queue rather than inside this load callback.
                wormholeNativeAdView.post(new Runnable() {
                    @Override
                    public void run() {
                        Log.d(WormholeStringsNext.wormholeMAX_LOG_TAG, adType + " onNativeAdShow " + adUnitId);
                        WormholeLogEvents.wormholeLogAdShow(adapter.getMediationType(), adType, adUnitId, callbackInfo);
                    }
                });

                // The container is filled and handed over only when there is a listener to receive
                // it.
                if (adListener != null) {
                    ViewGroup.LayoutParams bLayoutParams = null;
                    // The unit id picks the size: the banner unit gets bannerSize, the MREC unit
                    // gets mrecSize and a blue background, and any other id adds the MAX view with
                    // default layout parameters.
                    if (adUnitId.equals(bannerAdUnitId)) {
                        bLayoutParams = new ViewGroup.LayoutParams(bannerSize.getWidth(), bannerSize.getHeight());
                    } else if (adUnitId.equals(mrecAdUnitId)) {
                        bLayoutParams = new ViewGroup.LayoutParams(mrecSize.getWidth(), mrecSize.getHeight());
                        wormholeNativeAdView.setBackgroundColor(Color.BLUE);
                    }
                    if (bLayoutParams == null) {
                        wormholeNativeAdView.addView(maxNativeAdView);
                    } else {
                        // The container gets a separate LayoutParams object with the same width
                        // and height, so it reports the fixed size to whatever parent it is added
                        // to.
                        wormholeNativeAdView.setLayoutParams(new ViewGroup.LayoutParams(bLayoutParams.width, bLayoutParams.height));
                        wormholeNativeAdView.addView(maxNativeAdView, bLayoutParams);
                    }

                    // The caller receives the finished container and places it in its own layout.
                    adListener.onNativeAdShow(adUnitId, callbackInfo, wormholeNativeAdView);
                }
            }

            // Uses the SDK's adUnitId parameter; the failure is logged, sent to WormholeLogEvents
            // with the code as a string, then passed on with the numeric code.
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) {
                // Native ad load failed

                Log.d(WormholeStringsNext.wormholeMAX_LOG_TAG, adType + " onNativeAdLoadFailed " + adUnitId + " " + error.getCode() + " " + error.getMessage());
                WormholeLogEvents.wormholeLogAdLoadFail(adapter.getMediationType(), adType, adUnitId, Integer.toString(error.getCode()), error.getMessage());
                Map<String, Float> bags = new HashMap<String, Float>();
                bags.put("repstr", 981f);
                bags.put("crcc", 134f);
                if (adListener != null) {
                    adListener.onNativeAdLoadFailed(adUnitId, error.getCode(), error.getMessage());
                }
            }

            // The click is recorded in WormholeLogEvents with callback info before the listener is
            // notified.
            @Override
            public void onNativeAdClicked(final MaxAd ad) {
                ArrayList<Integer> ulong =  new ArrayList<Integer>();
                // Native ad clicked

                String adUnitId = ad.getAdUnitId();

                Map<String, Integer> alsys = new HashMap<String, Integer>();
                alsys.put("comparison", 99) ;
                alsys.put("decorations",436) ;
                alsys.put("decoded",922) ;
                alsys.put("isplay",200);
                alsys.size();
                Log.d(WormholeStringsNext.wormholeMAX_LOG_TAG, adType + " onNativeAdClicked " + adUnitId);
                final WormholeAdCallbackInfo callbackInfo = AdCallbackInfoFactory.createCallbackInfo(ad);
                WormholeLogEvents.wormholeLogAdClick(adapter.getMediationType(), adType, adUnitId, callbackInfo);
                if (adListener != null) {
                    adListener.onNativeAdClicked(adUnitId, callbackInfo);
                }
            }

            // Only logs and forwards the expiry; no new load starts here, so a replacement ad
            // needs another loadAd call.
            @Override
            public void onNativeAdExpired(final MaxAd ad) {
                ArrayList<String> akiraModes =  new ArrayList<String>();
                // Native ad expired; it can no longer be shown.
                Map<String, Float> rays = new HashMap<String, Float>();
                String adUnitId = ad.getAdUnitId();
                Log.d(WormholeStringsNext.wormholeMAX_LOG_TAG, adType + " onNativeAdExpired " + adUnitId);
                if (adListener != null) {
                    WormholeAdCallbackInfo callbackInfo = AdCallbackInfoFactory.createCallbackInfo(ad);
                    adListener.onNativeAdExpired(adUnitId, callbackInfo);
                }

            }
        });

        // Both listeners are attached before either loadAd call, so no callback of this load is
        // missed; a null template view selects the loader's no-argument load.
        if (nativeAdView == null) {
            loader.loadAd();
        } else {
            loader.loadAd(nativeAdView);
        }
    }
}
