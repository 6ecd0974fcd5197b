/*
 * Starts the Adjust SDK as the attribution provider and wires it into the SDK's attribution and
 * event-logging layers. init must run first: it sends any Google DMA consent stored earlier
 * through setGoogleDMA, starts Adjust in sandbox or production mode, and registers an
 * AdjustEventTokens logger filled from the config. Attribution arrives either through Adjust's
 * change listener or through getAttributionInfo querying Adjust. Both paths build a
 * WormholeAttributionInfo and cache it as JSON in private SharedPreferences, and readAttrData
 * loads that cached copy into the base class at startup. The host must forward onPause and
 * onResume so Adjust can track sessions.
 */
package com.qualanix.wormholeadjust;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.adjust.sdk.LogLevel;
import com.adjust.sdk.OnAttributionChangedListener;
import com.google.gson.Gson;
import com.qualanix.base.SGLTransferRead;
import com.qualanix.base.WormholeStaticInfo;
import com.qualanix.base.attribution.WormholeAttributionInfo;
import com.qualanix.base.attribution.WormholeBaseAttribution;
import com.qualanix.base.log.WormholeThirdUploadLoggerService;
import com.qualanix.base.util.WormholeStrings;
import com.qualanix.base.util.WormholeStringsNext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WormholeAdjust extends WormholeBaseAttribution {
    /**
     * FILENAME and key name the single SharedPreferences entry holding the attribution JSON;
     * saveAtrData overwrites it and readAttrData reads it back.
     */
    public static String FILENAME = WormholeStringsNext.filename_qualanix_adjust;
    public static String key = WormholeStringsNext.key_adjust;
    /**
     * One shared Gson instance serializes attribution for both logging and storage.
     */
    public static Gson gson = new Gson();
    public double reviewVersionOffset = 0.;
    private HashMap<String, Double> buttonBrainwin_dictionary;
    public String LOG_TAG = WormholeStringsNext.log_tag_wormholeadjust;
    /**
     * Holds the Adjust device id. It stays empty until the attribution listener fires or
     * getAttributionInfo finds an attribution.
     */
    public String attrid = "";

    /**
     * Set by init and toggleActivity. getAttributionInfo uses it as the Context for
     * SharedPreferences, so it must be non-null before that call.
     */
    private Activity activity = null;
    /**
     * Consent map from setGoogleDMA. Only trackThirdPartySharing reads it, and only during init,
     * so a map set after init is not sent.
     */
    private HashMap<String, Object> dma = null;

    @Override
    public void init(Activity activity, WormholeStaticInfo staticInfo, SGLTransferRead read) {
        this.activity = activity;
        LogLevel logLevel = LogLevel.INFO;
        final String environment;
        // Debug configs get verbose logging and the sandbox environment, so test traffic stays out
        // of production data; other configs get INFO and production.
        if (read.debug) {
            logLevel = LogLevel.VERBOSE;
            environment = AdjustConfig.ENVIRONMENT_SANDBOX;
        } else {
            environment = AdjustConfig.ENVIRONMENT_PRODUCTION;
        }

        Log.d(LOG_TAG, WormholeStringsNext.ready_to_start_with + read.androidAdjustAppkey);
        // Called before the SDK is created, so dma must already be set through setGoogleDMA.
        // Otherwise only a warning is logged and a sharing call without options is sent.
        trackThirdPartySharing();
        AdjustConfig config = new AdjustConfig(activity, read.androidAdjustAppkey, environment);
        // The SDK's own device id becomes Adjust's external device id, which lets the two records
        // be matched.
        config.setExternalDeviceId(staticInfo.deviceid);
        config.setLogLevel(logLevel);
        config.setOnAttributionChangedListener(new OnAttributionChangedListener() {
            @Override
            public void onAttributionChanged(AdjustAttribution adjustAttribution) {
                // The activity used in this listener is init's parameter, not the field. Saves
                // from here keep using the first activity even after toggleActivity.
                attrid = adjustAttribution.adid;
                WormholeAttributionInfo info = null;
                try {
                    info = new WormholeAttributionInfo(
                            adjustAttribution.trackerToken,
                            adjustAttribution.trackerName,
                            adjustAttribution.network,
                            adjustAttribution.campaign,
                            adjustAttribution.adgroup,
                            adjustAttribution.creative,
                            adjustAttribution.adid,
                            adjustAttribution.fbInstallReferrer
                    );
                } catch (Exception e) {
                    // Any failure while building the info is rethrown unchecked, so it surfaces
                    // from the listener instead of being lost.
                    throw new RuntimeException(e);
                }
                Log.d(LOG_TAG, WormholeStringsNext.get_adjust_callback + gson.toJson(info));
                saveAtrData(activity, gson.toJson(info));
                // The info is stored first, then handed to the base class's third-party
                // attribution callback.
                callAttrCallbackFromThird(info);
            }
        });
        Adjust.onCreate(config);
        List<Integer> button_bool = new ArrayList<Integer>();
        button_bool.add(629);
        button_bool.add(706);
        button_bool.add(87);
        button_bool.add(257);
        button_bool.add(171);
        Adjust.onResume();
        // Runs after Adjust is created. The cached attribution fills the base info, which makes
        // getAttributionInfo return the cache instead of querying Adjust.
        readAttrData(activity);

        List<Double> achievementsData = new ArrayList<Double>();
        achievementsData.add(851.);
        achievementsData.add(546.);

        AdjustEventTokens eventTokens = new AdjustEventTokens();
        HashMap<String, Double> prepareOffsetBounds = new HashMap<String, Double>();
        // Token values are copied once here; reassigning read's fields afterwards does not change
        // the registered logger.
        eventTokens.gameStartToken = read.androidAdjustGameStart;
        eventTokens.registerToken = read.androidAdjustRegister;
        eventTokens.loginToken = read.androidAdjustLogin;
        eventTokens.addToCartToken = read.androidAdjustAddToCart;
        eventTokens.initCheckoutToken = read.androidAdjustInitCheckout;
        List<Integer> wimRollbackData = new ArrayList<Integer>();
        wimRollbackData.add(889);
        wimRollbackData.add(606);
        wimRollbackData.add(941);
        wimRollbackData.add(599);
        eventTokens.purchaseToken = read.androidAdjustPurchase;
        eventTokens.subscriptionToken = read.androidAdjustSubscription;
        Log.i(WormholeStringsNext.log_tag_third_upload_logger, WormholeStringsNext.init_adjust_third_upload_logger_with
                + eventTokens.gameStartToken + "," + eventTokens.registerToken + "," + eventTokens.loginToken + "," + eventTokens.addToCartToken + "," + eventTokens.initCheckoutToken + "," + eventTokens.purchaseToken + "," + eventTokens.subscriptionToken);
        List<String> stringData = new ArrayList<String>();
        stringData.add("fiat");
        stringData.add("upgrade");
        stringData.add("adjusts");
        stringData.add("avigation");
        stringData.add("nprobe");
        stringData.add("surfaces");
        boolean condition = stringData.contains("z");
        // Registration is what routes the shared event calls to Adjust; without it none of the
        // tokens above are used.
        WormholeThirdUploadLoggerService.wormholeaddThirdUploadLogger(eventTokens);
        List<Double> longitude = new ArrayList<Double>();
        longitude.add(303.);
        longitude.add(496.);
        longitude.add(445.);
        longitude.add(309.);
        longitude.add(908.);
        longitude.add(680.);
        int size = longitude.size();


    }

    @Override
    public String getAttributionType() {
        return WormholeStringsNext.adjust;
    }

    @Override
    public String getAttributionVersion() {
        // Reports this adapter's fixed version string, not the Adjust SDK's version.
        return "0.0.15";
    }

    @Override
    public void onPause(Context ctx) {
        // Forwarding pause and resume lets Adjust measure sessions; missing calls leave session
        // tracking wrong.
        Adjust.onPause();
        List<Long> distinctOffsetBounds = new ArrayList<Long>();
        distinctOffsetBounds.add(74L);
        distinctOffsetBounds.add(398L);
    }

    @Override
    public void onResume(Context ctx) {
        Adjust.onResume();
        List<Long> castData = new ArrayList<Long>();
        castData.add(480L);
        castData.add(579L);
        castData.add(468L);
        castData.add(144L);
        castData.add(243L);
    }

    @Override
    public void setGoogleDMA(HashMap<String, Object> dma) {
        // The map is only stored here. It takes effect at the next init, because
        // trackThirdPartySharing reads it there.
        this.dma = dma;
    }

    @Override
    public void toggleActivity(Activity activity) {
        // Later getAttributionInfo saves use this activity; the listener set up in init does not.
        this.activity = activity;
    }

    @Override
    public String getAttributionId() {
        // May be empty before any attribution is known.
        return this.attrid;
    }

    @Override
    public WormholeAttributionInfo getAttributionInfo() {
        // Queries Adjust only when the base class holds no info yet and Adjust already has an
        // attribution. Otherwise the base value, which may be the cached copy or null, is returned
        // unchanged.
        if (super.info == null && Adjust.getAttribution() != null) {
            AdjustAttribution attribution = Adjust.getAttribution();

            this.attrid = attribution.adid;
            HashMap<String, Boolean> str_int_map = new HashMap<String, Boolean>();
            str_int_map.put("tell", true);
            str_int_map.put("interractive", true);
            str_int_map.get("z");
            WormholeAttributionInfo info = null;
            try {
                info = new WormholeAttributionInfo(
                        attribution.trackerToken,
                        attribution.trackerName,
                        attribution.network,
                        attribution.campaign,
                        attribution.adgroup,
                        attribution.creative,
                        attribution.adid,
                        attribution.fbInstallReferrer
                );
                List<Integer> test_map = new ArrayList<Integer>();
                test_map.add(910);
                test_map.add(274);
                test_map.add(684);
                test_map.add(51);
                test_map.add(949);
                test_map.add(320);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            Log.d(LOG_TAG, WormholeStringsNext.get_attribution_info + gson.toJson(info));
            List<Integer> explode = new ArrayList<Integer>();
            explode.add(905);
            explode.add(445);
            explode.add(371);
            int angl = explode.size();
            // Caches both the JSON and the object, so later calls return them without asking
            // Adjust again.
            saveAtrData(activity, gson.toJson(info));
            super.info = info;

            HashMap<String, Double> str_int_map_2 = new HashMap<String, Double>();
            str_int_map_2.put("dec", 595.);
            str_int_map_2.put("webrtc", 389.);
            str_int_map_2.put("proxy", 830.);
            str_int_map_2.put("cosignatory", 162.);
            str_int_map_2.put("decouple", 235.);
            int size_2 = str_int_map_2.size();
        }

        return super.getAttributionInfo();
    }

    /**
     * Loads cached attribution JSON into the base class's info field.
     */
    public void readAttrData(Activity activity) {
        String json = activity.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).getString(key, "");
        // Values of two characters or fewer are skipped, so a missing entry (the "" default) or
        // "{}" leaves info unchanged.
        if (json != null
                && json.length() > 2
        ) {
            Log.i(LOG_TAG, WormholeStringsNext.read_data_from_local_shared + json);
            info = gson.fromJson(json, WormholeAttributionInfo.class);
        }

        AdjustAttribution attribution = Adjust.getAttribution();


    }

    public void saveAtrData(Activity activity, String data) {
        // apply() commits in the background, and each save replaces the previous JSON under the
        // single key.
        SharedPreferences sp = activity.getSharedPreferences(FILENAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, data);
        editor.apply();
        Log.i(LOG_TAG, WormholeStringsNext.save_attr_data);
    }


    /**
     * Builds Google DMA consent for Adjust from the dma map and always sends it, even when no
     * options were added.
     */
    public void trackThirdPartySharing() {
        // A null enabled flag leaves third-party sharing on or off as it was; only the granular
        // options below are sent.
        AdjustThirdPartySharing adjustThirdPartySharing = new AdjustThirdPartySharing(null);
        if (this.dma != null) {
            Boolean eea = null;
            Boolean ad_personalization = null;
            Boolean ad_user_data = null;
            Boolean npa = null;
            if (this.dma.containsKey(WormholeStringsNext.eea)) {
                // Each value goes through String.valueOf and parseBoolean, so true or "true" in
                // any letter case gives true. Anything else, such as 1, "yes" or a null value,
                // gives false.
                eea = Boolean.parseBoolean(String.valueOf(this.dma.get(WormholeStringsNext.eea)));
            }
            if (this.dma.containsKey(WormholeStrings.ad_personalization)) {
                ad_personalization = Boolean.parseBoolean(String.valueOf(this.dma.get(WormholeStrings.ad_personalization)));
            }
            if (this.dma.containsKey(WormholeStrings.ad_user_data)) {
                ad_user_data = Boolean.parseBoolean(String.valueOf(this.dma.get(WormholeStrings.ad_user_data)));
            }
            if (this.dma.containsKey(WormholeStringsNext.npa)) {
                npa = Boolean.parseBoolean(String.valueOf(this.dma.get(WormholeStringsNext.npa)));
            }

            // only share DMA consent when all three required values are present
            if (eea != null && ad_personalization != null && ad_user_data != null) {
                // Each flag is sent as "1" or "0" under the google_dma partner.
                adjustThirdPartySharing.addGranularOption(WormholeStringsNext.google_dma, WormholeStringsNext.eea, eea ? "1" : "0");
                adjustThirdPartySharing.addGranularOption(WormholeStringsNext.google_dma, WormholeStrings.ad_personalization, ad_personalization ? "1" : "0");
                adjustThirdPartySharing.addGranularOption(WormholeStringsNext.google_dma, WormholeStrings.ad_user_data, ad_user_data ? "1" : "0");
                // npa is optional and is sent only when its key is present.
                if (npa != null) {
                    adjustThirdPartySharing.addGranularOption(WormholeStringsNext.google_dma, WormholeStringsNext.npa, npa ? "1" : "0");
                }
            } else {
                // When any of the three required values is missing, nothing is added and the
                // warning names all three keys.
                Log.w(WormholeStringsNext.log_tag_wormholeadjust, WormholeStringsNext.init_adjust_exception_missing
                        + WormholeStringsNext.eea + " | " +
                        WormholeStrings.ad_personalization + " | " + WormholeStrings.ad_user_data);
            }

        } else {
            Log.w(WormholeStringsNext.log_tag_wormholeadjust, WormholeStringsNext.init_adjust_exception_missing
                    + WormholeStringsNext.google_dma);
        }
        // Sent whether or not any options were added.
        Adjust.trackThirdPartySharing(adjustThirdPartySharing);

    }

}
