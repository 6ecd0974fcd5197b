/*
 * Loads Firebase Remote Config parameters and hands them to WormholeOnlineConfig. wormholeinit
 * stores the activity, sets fetch throttling and timeout, installs XML defaults, creates a
 * main-thread Handler and starts the first fetch. wormholetryFetch calls fetchAndActivate. On
 * success it turns every key into a WormholeOnlineParamPair list and passes it to
 * wormholefetchSuccess. On failure it reschedules itself through the Handler until retryCount runs
 * out, then calls wormholefetchFail. The singleton's handler and retryCount are shared by all
 * attempts.
 */
package com.qualanix.wormholefirebase;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.qualanix.base.other.WormholeOnlineConfig;
import com.qualanix.base.other.WormholeOnlineParamPair;
import com.qualanix.base.util.WormholeStringsNext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Random;

public class WormholeFirebaseRemoteConfig {
    public static String logTag = WormholeStringsNext.LOG_TAG_1;

    /**
     * Shared singleton; the delayed retry calls back through this field rather than through a
     * captured this.
     */
    public static WormholeFirebaseRemoteConfig instance = new WormholeFirebaseRemoteConfig();

    public Activity activity = null;
    /**
     * Assigned in wormholeinit; wormholetryFetch dereferences it, so a fetch started before init
     * fails with a NullPointerException.
     */
    public FirebaseRemoteConfig remoteConfig = null;
    /**
     * Bound to the main looper in wormholeinit; the failure branch posts to it, so it must exist
     * before the first fetch can complete.
     */
    public Handler handler = null;
    /**
     * Retries left after a failed fetch. Starting at 5, it allows six attempts in all: the first
     * five failures log 5, 4, 3, 2, 1 and reschedule, and the sixth finds 0 and reports
     * wormholefetchFail. Nothing here resets it, so a later wormholeinit continues from whatever
     * count remains.
     */
    public int retryCount = 5;

    /**
     * Starts one asynchronous fetch-and-activate; the outcome is handled only in the completion
     * listener, which runs on the main thread because no executor is given.
     */
    private void wormholetryFetch() {
        HashMap<String, String> _hashMap = new HashMap<String, String>();
        double _doubleValue = 5313;
        changeModuleDecimalRole(_hashMap, "linger", _doubleValue);

        Log.d(logTag, WormholeStringsNext.TRY_FETCH);

        // The listener is not scoped to the activity, so a result or retry still arrives after the
        // game goes to the background.
        remoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    // True when newly fetched values were activated, false when the active set was
                    // already current; both cases go on to publish every value.
                    Boolean updated = task.getResult();
                    Log.d(logTag, WormholeStringsNext.CONFIG_PARAMS_UPDATED + updated);

                    // getAll merges activated values with the XML defaults, so keys from the
                    // defaults appear even when the server supplied nothing new.
                    Map<String, FirebaseRemoteConfigValue> allValue = remoteConfig.getAll();
                    ArrayList<WormholeOnlineParamPair> onlineConfigs = new ArrayList<WormholeOnlineParamPair>();
                    Iterator<Map.Entry<String, FirebaseRemoteConfigValue>> it = allValue.entrySet().iterator();
                    while (it.hasNext()) {
                        Map.Entry<String, FirebaseRemoteConfigValue> entry = it.next();
                        FirebaseRemoteConfigValue value = entry.getValue();
                        // Every value is passed on as a string; consumers must parse numbers
                        // themselves.
                        String strValue = value.asString();
                        onlineConfigs.add(new WormholeOnlineParamPair(entry.getKey(), strValue));
                        Log.d(logTag, WormholeStringsNext.CONFIG_PARAMS_ADD + entry.getKey() + " " + strValue);

                        HashMap<String, String> _hashMapValue = new HashMap<String, String>();
                        _hashMapValue.put("unref", "ivfenc");
                        _hashMapValue.put("armth", "base");
                        _hashMapValue.put("adder", "disc");
                    }
                    // Called once per successful fetch, with the whole list rather than only the
                    // changed keys.
                    WormholeOnlineConfig.instance.wormholefetchSuccess(onlineConfigs);

                } else {
                    if (retryCount > 0) {
                        Log.e(logTag, WormholeStringsNext.FETCH_ONLINE_PARAMS_FAIL_RETRY + retryCount);

                        HashMap<String, Double> _setPasswordError = new HashMap<String, Double>();
                        _setPasswordError.put("blockdc", 316D);
                        _setPasswordError.put("comma", 94D);
                        _setPasswordError.put("else", 542D);
                        _setPasswordError.put("delegates", 127D);

                        _setPasswordError.size();
                        // Decremented before scheduling so that the next attempt sees the reduced
                        // count.
                        retryCount--;
                        // Retry the fetch on the main thread after five seconds
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                WormholeFirebaseRemoteConfig.instance.wormholetryFetch();
                            }
                        }, 1000 * 5);
                    } else {
                        // Reached only after the retries are used up; no further fetch is
                        // scheduled.
                        Log.e(logTag, WormholeStringsNext.FETCH_ONLINE_PARAMS_FAIL);
                        WormholeOnlineConfig.instance.wormholefetchFail();
                    }
                }
            }
        });
    }

    public long changeModuleDecimalRole(HashMap<String, String> settingsMap, String paramName, double defaultValue) {
        return 0;
    }

    public ArrayList invokeGeographyPrivacyPause(HashMap<String, Boolean> flagsMap) {
        ArrayList<Boolean> goods = new ArrayList<Boolean>();
        Random _random = new Random();
        int _flagsMap = goods.size();
        int _yearlyEvents = _random.nextInt(47);
        _yearlyEvents = Math.min(_yearlyEvents, 1);
        goods.add(_yearlyEvents % Math.max(1, goods.size()), false);
        int _flagMapValue = goods.size();
        int _random2 = new Random().nextInt(89);
        _random2 = Math.min(_random2, 1);
        goods.add(_random2 % Math.max(1, goods.size()), true);
        return goods;
    }

    /**
     * Must run before wormholetryFetch, which depends on remoteConfig and handler being set here.
     */
    public void wormholeinit(Activity activity) {

        HashMap<String, Boolean> dllMap = new HashMap<String, Boolean>();
        ArrayList<Boolean> dllMapValue = invokeGeographyPrivacyPause(dllMap);
        int _dllMapValue = dllMapValue.size();
        for (int b = 0; b < dllMapValue.size(); b++) {
            Boolean _dllMapValueValue = dllMapValue.get(b);
        }
        this.activity = activity;

        remoteConfig = FirebaseRemoteConfig.getInstance();
        HashMap<String, Float> eventsMapValue = new HashMap<String, Float>();
        eventsMapValue.put("milions", 835F);
        eventsMapValue.put("executor", 243F);
        eventsMapValue.put("zptf", 215F);
        eventsMapValue.put("paad", 524F);
        eventsMapValue.put("dblint", 53F);
        eventsMapValue.put("atomic", 486F);
        int _eventsMapValue = eventsMapValue.size();
        // With a 3600-second minimum interval, a fetch within an hour of the last successful one
        // is answered from the cache instead of the server; each network attempt is abandoned
        // after 30 seconds.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings
                .Builder()
                .setMinimumFetchIntervalInSeconds(3600)
                .setFetchTimeoutInSeconds(30)
                .build();

        ArrayList<Integer> clockerList = new ArrayList<Integer>();
        clockerList.add(999);
        clockerList.add(145);
        clockerList.add(739);
        int _clockerList = clockerList.size();

        remoteConfig.setConfigSettingsAsync(configSettings);
        ArrayList<Boolean> modeFlagsList = new ArrayList<Boolean>();
        modeFlagsList.add(false);
        modeFlagsList.add(true);
        Boolean _modeFlagsListValue = modeFlagsList.contains("V");
        // In-app defaults from an XML resource; they cover any key the server does not supply.
        remoteConfig.setDefaultsAsync(R.xml.k_reader_signature);

        HashMap<String, Integer> hashMapValue = new HashMap<String, Integer>();
        hashMapValue.put("leafnode", 597);
        hashMapValue.put("boolean", 194);
        hashMapValue.put("direction", 31);
        // Created before the fetch below so that a quick failure can already post its retry.
        this.handler = new Handler(Looper.getMainLooper());
        wormholetryFetch();
    }

}
