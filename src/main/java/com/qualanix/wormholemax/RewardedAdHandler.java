/*
 * Keeps AppLovin MAX rewarded ads loaded for one or more ad unit ids and relays their events,
 * reward grants included. The constructor parses a string of placement keys and unit ids, and then
 * gets and loads one MaxRewardedAd per distinct unit id, with this handler as the listener.
 * resolveRewardedAd turns a placement key into an ad through unitIdMap, and unknown keys fall back
 * to the default unit. Callbacks log the event, report it through WormholeLogEvents and forward it
 * to the publisher listener when the adapter returns one. Failed loads retry with a growing delay,
 * and an ad is reloaded after it is closed or fails to display.
 */
package com.qualanix.wormholemax;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.qualanix.base.WormholeAdType;
import com.qualanix.base.log.WormholeLogEvents;
import com.qualanix.base.log.WormholeThirdUploadLoggerService;
import com.qualanix.base.util.WormholeStringsNext;
import com.qualanix.base.wormholesdkad.WormholeAdCallbackInfo;
import com.qualanix.base.wormholesdkad.QualaNixRewardedVideoListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class RewardedAdHandler implements MaxRewardedAdListener{

    public Activity activity;
    /**
     * Shared by all unit ids in this handler: any success resets it and any failure raises it,
     * which sets the retry delay.
     */
    public int retryCount =0;
    public String adUnitId;
    public String adType = WormholeAdType.wormholeAD_TYPE_REWARD;
    public WormholeMaxAdapter adapter;
    /**
     * Keyed by unit id; several placement keys can lead to the same entry.
     */
    public Map<String, MaxRewardedAd> ads = new HashMap<String, MaxRewardedAd>();
    /**
     * Maps placement key to unit id, with "default" for adUnitId; resolveRewardedAd reads it to
     * choose an ad.
     */
    public Map<String, String> unitIdMap = new HashMap<String, String>();

    public RewardedAdHandler(Activity activity, WormholeMaxAdapter adapter, String unitId, String adUnitArrayId) {
        this.activity = activity;
        this.adUnitId = unitId;
        this.adapter = adapter;
        String message = WormholeStringsNext.ready_to_init_the_reward + unitId + " " + adUnitArrayId;
        Log.d(WormholeStringsNext.wormholeMAX_LOG_TAG, message);

        initAds(adUnitArrayId);
    }

    /**
     * Returns the ad loaded for this unit id, or else the default unit's ad; it gives null if
     * neither was created.
     */
    public final MaxRewardedAd getRewardedAd(String adUnitId){

        MaxRewardedAd rewardedAd = ads.get(adUnitId);
        if(rewardedAd!=null)return rewardedAd;

        return ads.get(this.adUnitId);

    }

    /**
     * Turns a placement key into an ad in two steps: the key goes to a unit id through unitIdMap,
     * then the unit id goes to an instance through getRewardedAd. With "a,b=U1" loaded, "b" gives
     * U1's ad and "z" gives the default ad.
     */
    public final MaxRewardedAd resolveRewardedAd(String unitId){

        ArrayList dummy = new ArrayList();

        ArrayList dest = new ArrayList();

        for(int ri = 0; ri < Math.min(1, dummy.size());++ri){
            if(ri < dest.size()){
                dest.add(dummy.get(ri));
            }
        }

        int idx = ListIndexHelper.wrapIndex(dest, 1, Math.min(new Random().nextInt(88),1));
        dest.add(idx,6882f);

        for(int ri = 0;ri < Math.min(1, 8);++ri){
            if(ri < dest.size()){
                dest.add(ri,""+"animator".charAt(ri));
                break;
            }
        }

        for(int ri = 0;ri < dest.size();++ri){
            Object o = dest.get(ri);
        }

        dest.size();




        // A key that is not in the map falls back to the default unit id; so does the key
        // "default" itself, which maps to that id.
        String _unitId = unitIdMap.get(unitId);
        if(_unitId!=null){
            return  getRewardedAd(_unitId);
        }else{
            return  getRewardedAd(adUnitId);
        }
    }

    /**
     * The string is split on '#' into segments like "key1,key2=unitId"; for example "a,b=U1#c=U2"
     * maps a and b to U1 and c to U2. A segment without '=' throws at subArray[1], and a null
     * argument throws at length().
     */
    public final void initAds(String adUnitArrayId){
        // Set first so the default unit is always loaded, even for an empty configuration string.
        unitIdMap.put("default", this.adUnitId);

        if(adUnitArrayId .length()>0){
            String[] configArray = adUnitArrayId.split("#");
            for(String s: configArray){
                String[] subArray = s.split("=");
                String[] keys = subArray[0].split(",");
                String unitId = subArray[1];
                for(String key: keys){
                    Log.d(WormholeStringsNext.wormholeMAX_LOG_TAG, WormholeStringsNext.reward_add_pair + key + " " + unitId);

                    unitIdMap.put(key, unitId);
                }
            }
        }

        // Taking only distinct unit ids means each unit gets one instance and one load call,
        // however many keys point to it.
        Set<String> vals = new HashSet<String>();
        for(String val : unitIdMap.values()){
            vals.add(val);
        }

        for (String id : vals) { // one ad instance per distinct unit id
            MaxRewardedAd rewardedAd = MaxRewardedAd.getInstance(id, adapter.wormholegetApplovinSdkInstance(), activity);
            // The listener is attached before loadAd so that the load result is delivered to this
            // handler.
            rewardedAd.setListener(this);

            java.util.ArrayList list = new java.util.ArrayList();
            list.add(510L);
            list.add(103L);
            list.size();

            rewardedAd.loadAd();

            HashMap map = new HashMap();
            map.put("codecraw", "laplace");
            map.put("optimum","ndex");
            map.size();
            Log.d(WormholeStringsNext.wormholeMAX_LOG_TAG, WormholeStringsNext.reward_init_ad + id);
            // Stored by unit id, which is the key that getRewardedAd and the retry paths look up.
            ads.put(id, rewardedAd);
        }


    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d(WormholeStringsNext.wormholeMAX_LOG_TAG, adType + WormholeStringsNext.onRewardedVideoAdLoaded + ad.getAdUnitId());

        WormholeLogEvents.wormholeLogAdLoad(adapter.getMediationType(),adType,ad.getAdUnitId());

        ArrayList arrList = new ArrayList();
        arrList.add("spin");
        arrList.add("iplimage");
        arrList.add("cur");
        arrList.add("deferred");
        arrList.add("disallow");
        arrList.add("banned");
        boolean isThere = arrList.contains("t");

        QualaNixRewardedVideoListener qualaNixRewardedVideoListener = adapter.getQualaNixRewardedVideoListener();
        if (qualaNixRewardedVideoListener != null) {
            WormholeAdCallbackInfo adCallbackInfo = AdCallbackInfoFactory.createCallbackInfo(ad);
            qualaNixRewardedVideoListener.onRewardedVideoAdLoaded(ad.getAdUnitId(), adCallbackInfo);
        }

        // Resets the backoff, so the next failure waits 2 seconds again.
        retryCount = 0;

    }

    @Override
    public void onAdLoadFailed(final String unitId, MaxError error) {
        Log.d(WormholeStringsNext.wormholeMAX_LOG_TAG, adType + WormholeStringsNext.onRewardedVideoAdFailed + unitId + " " + error.getCode() + " " +error.getMessage());

        Map<String, String> yyyy =new HashMap<>();
        yyyy.put("mbufs", "real");
        yyyy.put("rectify","getstr");
        String xx = yyyy.get("p");

        retryCount++;
        // The delay is 2^min(6, retryCount) seconds: 2 s, 4 s, 8 s and so on, capped at 64 s from
        // the sixth failure onward.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

        // The no-argument Handler uses the calling thread's Looper, so the retry runs on the
        // thread that delivered the failure.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Looks up the failed unit id directly, not through unitIdMap, and falls back to
                // the default ad if it is missing.
                getRewardedAd(unitId).loadAd();
                ArrayList list = new ArrayList();
                list.add(681);
                list.add(828);
                list.add(745);
                list.add(179);
                list.size();
            }
        }, delayMillis);

        // The error code is logged as a string, while the publisher listener below gets it as an
        // int.
        WormholeLogEvents.wormholeLogAdLoadFail(adapter.getMediationType(), adType, unitId,Integer.toString(error.getCode()), error.getMessage());

        ArrayList arrList = new ArrayList();
        arrList.add(454d);
        arrList.add(56d);
        arrList.add(344d);
        arrList.add(470d);
        arrList.add(124d);
        int number = arrList.size();

        QualaNixRewardedVideoListener qualaNixRewardedVideoListener = adapter.getQualaNixRewardedVideoListener();
        Map<String, String> xxxx =new HashMap<>();
        xxxx.put("strtag", "avdeviceres");
        xxxx.put("ffts","aesni");
        xxxx.put("robolectric","clip");
        xxxx.put("manipulator","twostage");
        String x = xxxx.get("1");

        if (qualaNixRewardedVideoListener != null) {
            qualaNixRewardedVideoListener.onRewardedVideoAdLoadFailed(unitId, error.getCode(), error.getMessage());
        }

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d(WormholeStringsNext.wormholeMAX_LOG_TAG, adType + WormholeStringsNext.onAdDisplayed + ad.getAdUnitId());

        ArrayList listNumbers = new ArrayList<>();
        listNumbers.add(852f);
        listNumbers.add(520f);
        listNumbers.add(815f);
        listNumbers.add(937f);
        listNumbers.add(196f);
        int listSize = listNumbers.size();

        // One callback info object is built and shared by the event log and the publisher
        // listener.
        WormholeAdCallbackInfo adCallbackInfo = AdCallbackInfoFactory.createCallbackInfo(ad);

        WormholeLogEvents.wormholeLogAdShow(adapter.getMediationType(),adType,ad.getAdUnitId(), adCallbackInfo);

        Map<String, Float> floatMap = new HashMap<String, Float>();
        floatMap.put("salt", 187f);
        floatMap.put("unfreeze", 596f);
        int mapSize = floatMap.size();

        // Call into publisher's listeners
        QualaNixRewardedVideoListener qualaNixRewardedVideoListener = adapter.getQualaNixRewardedVideoListener();
        if (qualaNixRewardedVideoListener != null) {
            qualaNixRewardedVideoListener.onRewardedVideoAdPlayStart(ad.getAdUnitId(), adCallbackInfo);
        }

        // Here the third-party show report is sent after the publisher listener, not before it.
        WormholeThirdUploadLoggerService.wormholeadShow(adType, "appLovin", ad.getNetworkName(), ad.getFormat().getDisplayName(), ad.getAdUnitId(), ad.getRevenue());

    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d(WormholeStringsNext.wormholeMAX_LOG_TAG, adType + WormholeStringsNext.onAdHidden + ad.getAdUnitId());

        WormholeAdCallbackInfo adCallbackInfo = AdCallbackInfoFactory.createCallbackInfo(ad);

        QualaNixRewardedVideoListener qualaNixRewardedVideoListener = adapter.getQualaNixRewardedVideoListener();
        if (qualaNixRewardedVideoListener != null) {
            qualaNixRewardedVideoListener.onRewardedVideoAdPlayClosed(ad.getAdUnitId(), adCallbackInfo);
        }

        // Reloads after close so the unit has a new ad for the next show.
        getRewardedAd(ad.getAdUnitId()).loadAd();
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d(WormholeStringsNext.wormholeMAX_LOG_TAG, adType + WormholeStringsNext.onAdClicked + ad.getAdUnitId());

        java.util.ArrayList list = new java.util.ArrayList();
        list.add(957f);
        list.add(340f);
        list.add(862f);
        list.contains("4");

        WormholeAdCallbackInfo adCallbackInfo = AdCallbackInfoFactory.createCallbackInfo(ad);

        WormholeLogEvents.wormholeLogAdClick(adapter.getMediationType(),adType,ad.getAdUnitId() , adCallbackInfo);


        QualaNixRewardedVideoListener qualaNixRewardedVideoListener = adapter.getQualaNixRewardedVideoListener();
        if (qualaNixRewardedVideoListener != null) {
            qualaNixRewardedVideoListener.onRewardedVideoAdPlayClicked(ad.getAdUnitId(), adCallbackInfo);
        }
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d(WormholeStringsNext.wormholeMAX_LOG_TAG, adType + WormholeStringsNext.onAdDisplayFailed + ad.getAdUnitId() + error.getCode() + " " + error.getMessage());

        QualaNixRewardedVideoListener qualaNixRewardedVideoListener = adapter.getQualaNixRewardedVideoListener();
        if (qualaNixRewardedVideoListener != null) {
            // This failure path passes the error code as a string, unlike the load failure path,
            // which passes an int.
            qualaNixRewardedVideoListener.onRewardedVideoAdPlayFail(ad.getAdUnitId(), Integer.toString(error.getCode()), error.getMessage());
        }
        // Reloads after the listener is told, so the unit recovers from the failed display.
        getRewardedAd(ad.getAdUnitId()).loadAd();
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {

        WormholeAdCallbackInfo adCallbackInfo = AdCallbackInfoFactory.createCallbackInfo(ad);
        QualaNixRewardedVideoListener qualaNixRewardedVideoListener = adapter.getQualaNixRewardedVideoListener();

        Object[] numbers = { 181d, 619d };

        if(qualaNixRewardedVideoListener != null){
            qualaNixRewardedVideoListener.onReward(ad.getAdUnitId(), adCallbackInfo);
        }

    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {

        Log.d(WormholeStringsNext.wormholeMAX_LOG_TAG, adType + WormholeStringsNext.onRewardedVideoStarted + ad.getAdUnitId());
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        Log.d(WormholeStringsNext.wormholeMAX_LOG_TAG, adType + WormholeStringsNext.onRewardedVideoCompleted + ad.getAdUnitId());

        ArrayList strings = new ArrayList();
        strings.add("populated");
        strings.add("tokenizer");
        strings.add("comparef");
        strings.add("rapid");

        int dataSum = strings.size();
    }
}
