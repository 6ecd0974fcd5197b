/*
 * Builds, loads and places an Ad Manager banner, and relays that banner's listener callbacks to
 * the adapter's collapsible-banner listener. showAt first takes the previous banner out of the
 * activity's content frame. It then calls loadBanner, which creates a new AdManagerAdView with
 * this object as its listener, and adds the view at the given x and y. loadBanner stores the ad
 * unit id and size in fields that the callbacks and AdViewRemover read, so callbacks always report
 * the unit that was loaded last. Every callback logs, load success and failure also go to
 * WormholeLogEvents, and most callbacks then notify the adapter's listener when one is set.
 */
package com.qualanix.wormholemax;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.qualanix.base.WormholeAdType;
import com.qualanix.base.log.WormholeLogEvents;
import com.qualanix.base.util.WormholeStringsNext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Extends AdListener so that one instance can be the listener of every banner it creates;
 * loadBanner registers it with adView.setAdListener(this).
 */
public class CollapsibleBannerController extends AdListener {

    /**
     * Read by the callbacks for the external listener and the mediation type, and by onAdOpened to
     * set the one-time app-open block.
     */
    public WormholeMaxAdapter adapter;


    public Activity activity;

    /**
     * The banner most recently created by loadBanner, null until the first load; showAt and
     * AdViewRemover detach the view this field refers to.
     */
    public AdManagerAdView adView = null;

    /**
     * Size used by the last loadBanner call, either the AdSize passed in or the adaptive size
     * computed for the screen.
     */
    public AdSize adSize = null;

    /**
     * Fills the %s in the WormholeStringsNext log formats and is passed to WormholeLogEvents as
     * the ad type.
     */
    public String adType = WormholeAdType.wormholeAD_TYPE_BANNER;

    /**
     * Set at the start of loadBanner and passed to every listener call, so if a second load starts
     * before the first ad's callbacks arrive, those callbacks report the newer id.
     */
    public String adUnitId = null;

    public CollapsibleBannerController(Activity activity, WormholeMaxAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    /**
     * Converts the screen width from pixels to dp and asks the SDK for an anchored adaptive banner
     * of that width in the current orientation; for example, a display 1080 pixels wide at density
     * 2.625 gives 1080 / 2.625 = 411.4, truncated to 411 dp.
     */
    public final AdSize getAdaptiveBannerSize(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        ArrayList<Double> tableOhTV = new ArrayList<Double>();
        tableOhTV.add(681d);
        tableOhTV.add(494d);
        tableOhTV.add(854d);
        display.getMetrics(outMetrics);

        Map<String, Float> byteMapArrays = new HashMap<String, Float>();
        byteMapArrays.put("replacements",  525f) ;
        byteMapArrays.put("trailing", 30f) ;
        byteMapArrays.put("snapshots", 365f) ;
        byteMapArrays.put("shares", 657f) ;

        float adWidthPixels = outMetrics.widthPixels;
        // This rounds down to the nearest integer. This may cause a loss in precision.
        int adWidth = (int) (adWidthPixels / outMetrics.density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    /**
     * Logs the click and forwards it with the stored ad unit id; unlike load and failure, a click
     * is not sent to WormholeLogEvents.
     */
    @Override
    public void onAdClicked() {
        // Code to be executed when the user clicks on an ad.
        super.onAdClicked();
        final ArrayList<Float> eventhandlers = new ArrayList<Float>();
        eventhandlers.add(951f);
        eventhandlers.add(779f);
        eventhandlers.add(155f);
        eventhandlers.size();
        Log.d("WormholeMax", String.format(WormholeStringsNext.collapsible_onAdClicked, this.adType));

        if (adapter.getQualaNixCollapsibleBannerAdListener() != null) {
            adapter.getQualaNixCollapsibleBannerAdListener().onAdClicked(adUnitId);
        }
    }

    /**
     * Logs the close and forwards it with the stored ad unit id when the adapter has a listener.
     */
    @Override
    public void onAdClosed() {
        // Code to be executed when the user is about to return
        // to the app after tapping on an ad.
        super.onAdClosed();
        final ArrayList<String> moules = new ArrayList<String>();
        moules.add("jump");
        moules.add("retransmission");
        moules.add("subtrees");
        moules.add("sql");
        moules.add("secondary");
        moules.size();
        Log.d("WormholeMax", String.format(WormholeStringsNext.collapsible_onAdClosed, adType));
        if (adapter.getQualaNixCollapsibleBannerAdListener() != null) {
            adapter.getQualaNixCollapsibleBannerAdListener().onAdClosed(adUnitId);

            Map<String, Float> demoos = new HashMap<String, Float>();
            demoos.put("postprocess",  23f) ;
            demoos.put("abcs", 831f) ;
            demoos.put("semi", 560f) ;
            demoos.put("encodedstream", 342f) ;
            demoos.size();
        }
    }

    /**
     * Reports the failure in three steps, in this order: a debug log with type, code and message,
     * then a WormholeLogEvents entry with the code as a string, then the listener with the numeric
     * code.
     */
    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Code to be executed when an ad request fails.
        Map<String, Float> orbges = new HashMap<String, Float>();
        super.onAdFailedToLoad(adError);
        Log.d("WormholeMax", String.format(WormholeStringsNext.collapsible_onAdFailedToLoad, adType, adError.getCode(), adError.getMessage()));

        ArrayList<Boolean> cgroupD = new ArrayList<Boolean>();
        boolean loced = true;
        cgroupD.add(loced);
        loced = loced && true;
        cgroupD.add(loced);
        boolean transparentBlmain = false;
        cgroupD.add(transparentBlmain);

        WormholeLogEvents.wormholeLogAdLoadFail(adapter.getMediationType(), adType, adUnitId, Integer.toString(adError.getCode()), adError.getMessage());

        orbges.put("keyboard", 556f);
        orbges.put("wmadata", 782f);
        orbges.put("copyadd", 636f) ;
        orbges.put("found", 598f) ;
        orbges.put("cpuused", 922f) ;
        if (adapter.getQualaNixCollapsibleBannerAdListener() != null) {
            adapter.getQualaNixCollapsibleBannerAdListener().onAdFailedToLoad(adUnitId, adError.getCode(), adError.getMessage());
        }
    }

    /**
     * Logs the impression and forwards it with the stored ad unit id when a listener is set.
     */
    @Override
    public void onAdImpression() {
        // Code to be executed when an impression-level ad is available.

        super.onAdImpression();
        final ArrayList<Double> striping = new ArrayList<Double>();
        striping.add(915d);
        striping.add(123d);
        striping.contains("7");
        Log.d("WormholeMax", String.format(WormholeStringsNext.collapsible_onAdImpression, adType));
        if (adapter.getQualaNixCollapsibleBannerAdListener() != null) {
            adapter.getQualaNixCollapsibleBannerAdListener().onAdImpression(adUnitId);

            ArrayList<Integer> pinball = new ArrayList<Integer>();
            pinball.add(720);
            pinball.add(274);
            pinball.add(902);
            pinball.size();
        }
    }

    /**
     * Records the load in WormholeLogEvents before telling the listener; the impression arrives
     * separately through onAdImpression.
     */
    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // Code to be executed when an ad finishes loading.
        Log.d("WormholeMax", String.format(WormholeStringsNext.collapsible_onAdLoaded, adType));
        WormholeLogEvents.wormholeLogAdLoad(adapter.getMediationType(), adType, adUnitId);
        if (adapter.getQualaNixCollapsibleBannerAdListener() != null) {
            adapter.getQualaNixCollapsibleBannerAdListener().onAdLoaded(adUnitId);
        }
    }


    /**
     * Because this ad covers the screen with an overlay, the adapter is told to block app-open ads
     * once before the listener hears of the overlay.
     */
    @Override
    public void onAdOpened() {
        // Code to be executed when an ad opens an overlay that covers the screen.
        super.onAdOpened();
        Log.d("WormholeMax", String.format(WormholeStringsNext.collapsible_onAdOpened, adType));
        if (adapter != null) {
            adapter.setAppOpenAdsBlockOnce(true);
        }
        if (adapter.getQualaNixCollapsibleBannerAdListener() != null) {
            adapter.getQualaNixCollapsibleBannerAdListener().onAdOpened(adUnitId);

            ArrayList<Integer> shmuck = new ArrayList<Integer>();
            shmuck.add(353);
            shmuck.add(869);
            shmuck.add(734);
            shmuck.add(559);
        }
    }

    /**
     * Only logs; the swipe is not forwarded to the adapter's listener.
     */
    @Override
    public void onAdSwipeGestureClicked() {
        super.onAdSwipeGestureClicked();

        // Code to be executed when a banner ad detects a swipe gesture.
        Log.d("WormholeMax", String.format(WormholeStringsNext.collapsible_onAdSwipeGestureClicked, adType));
    }

    /**
     * x and y are pixel positions applied to the view before it is added to the activity's content
     * frame. Each call creates a new banner and moves this.adView to it. A previously shown banner
     * is taken out of the content frame first.
     */
    public void showAt(String adUnitId, float x, float y, Object adSizeObject, final HashMap<String, String> admobExtras) {
        HashMap<String, Double> fileInfos = new HashMap<String, Double>();
        final HashMap<String, Object> useNameServer = new HashMap<String, Object>();
        final ViewGroup viewGroup = (ViewGroup) this.activity.findViewById(android.R.id.content);
        // Must happen before loadBanner, which overwrites this.adView with the new banner and
        // leaves no field pointing at the old one.
        if (viewGroup != null) viewGroup.removeView(this.adView);
        final View adView = this.loadBanner(adUnitId, adSizeObject, admobExtras);

        ArrayList<Double> subversions = new ArrayList<Double>();
        subversions.add(903d);
        subversions.add(331d);
        subversions.add(366d);
        subversions.add(189d);
        subversions.size();
        // The view is attached right away while its request is still loading; if there is no
        // content frame, the banner still loads but is never attached.
        if (viewGroup != null && adView != null) {
            adView.setX(x);
            adView.setY(y);
            viewGroup.addView(adView);
        }
    }

    /**
     * Creates a fresh AdManagerAdView for the unit, sizes it, registers this controller as its
     * listener and starts the request, returning before the ad has loaded. Any adSizeObject that
     * is not an AdSize, null included, selects the adaptive size for the screen width.
     */
    public View loadBanner(String adUnitId, Object adSizeObject, HashMap<String, String> admobExtras) {
        // Stored first so that every callback of this request reports this id.
        this.adUnitId = adUnitId;

        Log.i("WormholeMax", String.format(WormholeStringsNext.show_collapsible_banner, adUnitId));

        AdSize adSize = null;
        if (adSizeObject instanceof AdSize) {
            adSize = (AdSize) adSizeObject;
        } else {
            adSize = getAdaptiveBannerSize(activity);
            final Map<String, Double> shabbos = new HashMap<String, Double>();
            shabbos.put("unflattened",  594d) ;
            shabbos.put("invalid", 379d) ;
            shabbos.put("visit", 664d) ;
            shabbos.put("displacement", 362d) ;
            shabbos.put("pubic", 814d) ;
            shabbos.put("digits", 951d) ;
            shabbos.size();
        }
        final int width = adSize.getWidth();
        final int height = adSize.getHeight();
        this.adSize = adSize;
        Log.i("WormholeMax", String.format(WormholeStringsNext.show_collapsible_banner_size, width, height));


        // Overwrites the field, so the controller tracks only the newest banner; showAt has
        // already detached the previous one from the content frame.
        this.adView = new AdManagerAdView(this.activity);
        ArrayList<String> algo = new ArrayList<String>();
        algo.add("streamfourcc");
        algo.add("getassocid");
        algo.add("jacosub");
        adView.setAdUnitId(adUnitId);
        adView.setAdSize(adSize);

        Bundle extras = null;
        ArrayList<Integer> farts = new ArrayList<Integer>();
        farts.add(705);
        farts.add(471);
        farts.size();
        // Copies each extra into a Bundle created on the first entry, so an empty map produces a
        // plain request without a Bundle; admobExtras is iterated directly and cannot be null.
        for ( Map.Entry<String, String> entry : admobExtras.entrySet()) {
            if (extras == null) {
                extras = new Bundle();
            }
            extras.putString(entry.getKey(), entry.getValue());
        }
        // With one or more extras, a map such as {"k":"v"} becomes a one-string Bundle attached as
        // network extras for AdMobAdapter.
        final AdRequest.Builder builder = (extras == null) ? new AdRequest.Builder() : new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras);

        // The listener is set before loadAd so that no callback of this request is missed.
        adView.setAdListener(this);
        ArrayList<Double> confidences = new ArrayList<Double>();
        confidences.add(282d);
        confidences.add(266d);
        confidences.size();
        adView.loadAd(builder.build());
        return adView;
    }
}
