/*
 * Keeps AppLovin MAX interstitial ads loaded for one or more ad unit ids and relays their events.
 * The constructor parses a configuration string of placement keys and unit ids, then builds and
 * loads one MaxInterstitialAd per distinct unit id, with this handler as the listener for all of
 * them. Each callback logs the event, reports it through WormholeLogEvents and forwards it to the
 * publisher listener the adapter returns, when that listener is not null. A failed load is retried
 * after a growing delay, and an ad is reloaded after it is hidden or fails to display, so each
 * unit has a new ad ready.
 */
package com.qualanix.wormholemax;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.qualanix.base.WormholeAdType;
import com.qualanix.base.log.WormholeLogEvents;
import com.qualanix.base.log.WormholeThirdUploadLoggerService;
import com.qualanix.base.util.WormholeStringsNext;
import com.qualanix.base.wormholesdkad.WormholeAdCallbackInfo;
import com.qualanix.base.wormholesdkad.QualaNixInterstitialAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class InterstitialAdHandler implements MaxAdListener{


    public Activity activity;
    /**
     * Shared by every unit id in this handler: any successful load resets it to zero, and any
     * failed load raises it.
     */
    public int retryCount =0;
    /**
     * The default unit id; getAd falls back to it, and initAds stores it under the key "default".
     */
    public String adUnitId;
    public String adType = WormholeAdType.wormholeAD_TYPE_INTERSTITIAL;
    public WormholeMaxAdapter adapter;
    /**
     * Keyed by unit id, not by placement key, so keys that share a unit id share one ad instance.
     */
    public Map<String, MaxInterstitialAd> ads = new HashMap<String, MaxInterstitialAd>();
    /**
     * Maps placement key to unit id; initAds fills it, and its distinct values decide which ads
     * are created.
     */
    public Map<String, String> unitIdMap = new HashMap<String, String>();

    public InterstitialAdHandler(Activity activity, WormholeMaxAdapter adapter, String unitId, String adUnitArrayId) {
        this.activity = activity;
        this.adUnitId = unitId;
        this.adapter = adapter;
        Log.d("WormholeMax", String.format(WormholeStringsNext.inter_ready_to_init, unitId, adUnitArrayId));
        initAds(adUnitArrayId);
    }

    /**
     * Returns the ad for the given unit id, or else the default unit's ad; the result is null when
     * neither id was loaded by initAds.
     */
    public final MaxInterstitialAd getAd(String adUnitId){
        HashMap<String, Integer> weightMap = new HashMap<String, Integer>();
        MaxInterstitialAd interstitialAd = ads.get(adUnitId);//adUnitId对应的参数
        if(interstitialAd!=null)return interstitialAd;

        return ads.get(this.adUnitId);
    }

    /**
     * The format is segments split on '#', each "key1,key2=unitId"; for example "a,b=U1#c=U2" maps
     * a and b to U1, c to U2 and "default" to adUnitId, which gives three ads. A segment without
     * '=' throws ArrayIndexOutOfBoundsException at subArray[1], and a null argument throws at
     * length().
     */
    public final void initAds(String adUnitArrayId){
        Map<String, Boolean> weightMap = new HashMap<String, Boolean>();
        // Putting the default first means the default unit is always among the loaded ads, even
        // when the string is empty.
        unitIdMap.put("default", this.adUnitId);
        weightMap.put("traffic", false);
        weightMap.put("texturedsp", true);
        weightMap.put("leave", false);
        weightMap.put("tokhz", true);

        if(adUnitArrayId .length()>0){
            String[] configArray = adUnitArrayId.split("#");
            for(String s: configArray){
                String[] subArray = s.split("=");
                String[] keys = subArray[0].split(",");
                String unitId = subArray[1];
                for(String key: keys){
                    Log.d("WormholeMax", String.format(WormholeStringsNext.inter_add_pair, key, unitId));
                    unitIdMap.put(key, unitId);
                }
            }
        }

        // Removing duplicate unit ids ensures each one gets a single instance and a single load.
        Set<String> vals = new HashSet<String>();
        for(String val : unitIdMap.values()){
            vals.add(val);
        }

        for(String id: vals){ // one ad instance per distinct unit id
            MaxInterstitialAd interstitialAd = new MaxInterstitialAd(id, adapter.wormholegetApplovinSdkInstance(), activity);
            // The listener is set before loadAd so that the load result reaches this handler.
            interstitialAd.setListener(this);
            interstitialAd.loadAd();

            Log.d("WormholeMax", String.format(WormholeStringsNext.inter_init_ad, id));
            ads.put(id, interstitialAd);

        }

    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("WormholeMax", String.format(WormholeStringsNext.inter_onAdLoaded, adType, ad.getAdUnitId()));

        WormholeLogEvents.wormholeLogAdLoad(adapter.getMediationType(),adType,ad.getAdUnitId());

        QualaNixInterstitialAdListener qualaNixInterstitialAdListener = adapter.getQualaNixInterstitialAdListener();
        if (qualaNixInterstitialAdListener != null) {
            WormholeAdCallbackInfo adCallbackInfo = AdCallbackInfoFactory.createCallbackInfo(ad);
            qualaNixInterstitialAdListener.onInterstitialAdLoaded(ad.getAdUnitId(), adCallbackInfo);
        }
        // Resets the backoff, so the next failure waits 2 seconds again.
        retryCount = 0;

    }

    @Override
    public void onAdLoadFailed(final String unitId, MaxError error) {

        Log.d("WormholeMax", String.format(WormholeStringsNext.inter_onInterstitialAdLoadFail, adType, unitId, error.getCode(), error.getMessage()));

        retryCount++;
        // The delay is 2^min(6, retryCount) seconds: 2 s after the first failure, 4 s after the
        // second, and capped at 64 s from the sixth onward.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

        // The no-argument Handler binds to the calling thread's Looper, so this callback must run
        // on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // getAd falls back to the default unit's ad if the failed unit id is not in ads.
                getAd(unitId).loadAd();
            }
        }, delayMillis);


        WormholeLogEvents.wormholeLogAdLoadFail(adapter.getMediationType(), adType, unitId, Integer.toString(error.getCode()), error.getMessage());

        QualaNixInterstitialAdListener qualaNixInterstitialAdListener = adapter.getQualaNixInterstitialAdListener();
        if (qualaNixInterstitialAdListener != null) {
            qualaNixInterstitialAdListener.onInterstitialAdLoadFailed(unitId, error.getCode(), error.getMessage());
        }

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("WormholeMax", String.format(WormholeStringsNext.inter_onAdDisplayed, adType, ad.getAdUnitId()));
        WormholeAdCallbackInfo adCallbackInfo = AdCallbackInfoFactory.createCallbackInfo(ad);

        WormholeLogEvents.wormholeLogAdShow(adapter.getMediationType(),adType,ad.getAdUnitId() , adCallbackInfo);
        WormholeThirdUploadLoggerService.wormholeadShow(adType, "appLovin", ad.getNetworkName(), ad.getFormat().getDisplayName(), ad.getAdUnitId(), ad.getRevenue());

        QualaNixInterstitialAdListener qualaNixInterstitialAdListener = adapter.getQualaNixInterstitialAdListener();
        if (qualaNixInterstitialAdListener != null) {
            qualaNixInterstitialAdListener.onInterstitialAdShow(ad.getAdUnitId(), adCallbackInfo);
        }

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d("WormholeMax", String.format(WormholeStringsNext.inter_onAdHidden, adType, ad.getAdUnitId()));
        WormholeAdCallbackInfo adCallbackInfo = AdCallbackInfoFactory.createCallbackInfo(ad);

        QualaNixInterstitialAdListener qualaNixInterstitialAdListener = adapter.getQualaNixInterstitialAdListener();
        if (qualaNixInterstitialAdListener != null) {
            qualaNixInterstitialAdListener.onInterstitialAdClose(ad.getAdUnitId(), adCallbackInfo);
        }

        // Reloads after the ad is closed, so the next show has a new ad.
        getAd(ad.getAdUnitId()).loadAd();

    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("WormholeMax", String.format(WormholeStringsNext.inter_onInterstitialAdClicked, adType,ad.getAdUnitId()));
        WormholeAdCallbackInfo adCallbackInfo = AdCallbackInfoFactory.createCallbackInfo(ad);
        WormholeLogEvents.wormholeLogAdClick(adapter.getMediationType(),adType,ad.getAdUnitId() , adCallbackInfo);

        QualaNixInterstitialAdListener qualaNixInterstitialAdListener = adapter.getQualaNixInterstitialAdListener();
        if (qualaNixInterstitialAdListener != null) {
            qualaNixInterstitialAdListener.onInterstitialAdClick(ad.getAdUnitId(), adCallbackInfo);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("WormholeMax", String.format(WormholeStringsNext.inter_onInterstitialAdVideoError,adType, ad.getAdUnitId(), error.getCode(), error.getMessage()));

        // Reloads before telling the publisher listener, so a new ad is already loading when that
        // listener runs.
        getAd(ad.getAdUnitId()).loadAd();

        QualaNixInterstitialAdListener qualaNixInterstitialAdListener = adapter.getQualaNixInterstitialAdListener();
        if (qualaNixInterstitialAdListener != null) {
            qualaNixInterstitialAdListener.onInterstitialAdPlayFail(ad.getAdUnitId(), error.getCode(), error.getMessage());
        }

    }
}
