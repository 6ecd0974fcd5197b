package com.qualanix.wormholeunitybridge;

import android.app.Activity;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.qualanix.base.WormholeCallback;
import com.qualanix.base.WormholeStaticInfo;
import com.qualanix.base.attribution.WormholeAttributionCallback;
import com.qualanix.base.attribution.WormholeAttributionInfo;
import com.qualanix.base.attribution.WormholeCustomEvent;
import com.qualanix.base.log.WormholeThirdUploadLoggerService;
import com.qualanix.base.other.WormholeFacebookShare;
import com.qualanix.base.other.WormholeFeatureInstanceMap;
import com.qualanix.base.other.WormholeGetOnlineConfig;
import com.qualanix.base.other.WormholeOnlineConfig;
import com.qualanix.base.other.WormholeOnlineConfigResult;
import com.qualanix.base.userpayment.WormholeAutoLoginResult;
import com.qualanix.base.userpayment.WormholeBindTransferCodeResult;
import com.qualanix.base.userpayment.WormholeCheckLoginResult;
import com.qualanix.base.userpayment.WormholeGenerateTransferCodeResult;
import com.qualanix.base.userpayment.WormholeGetBindTransferCodeResult;
import com.qualanix.base.userpayment.WormholeGoogleListenerCallback;
import com.qualanix.base.userpayment.WormholeIPurchaseItemsListener;
import com.qualanix.base.userpayment.WormholeLoginResult;
import com.qualanix.base.userpayment.WormholeOneTimeItemList;
import com.qualanix.base.userpayment.WormholePurchaseItems;
import com.qualanix.base.userpayment.QualaNixCallback;
import com.qualanix.base.userpayment.WormholeShopItemResult;
import com.qualanix.base.userpayment.WormholeSignOutResult;
import com.qualanix.base.userpayment.WormholeStartPaymentResult;
import com.qualanix.base.userpayment.WormholeState;
import com.qualanix.base.userpayment.WormholeSubscriptionData;
import com.qualanix.base.userpayment.WormholeUserInfoResult;
import com.qualanix.base.util.WormholeStringsNext;
import com.qualanix.base.wormholesdkad.WormholeAdCallbackInfo;
import com.qualanix.base.wormholesdkad.QualaNixAppOpenAdListener;
import com.qualanix.base.wormholesdkad.QualaNixBannerAdListener;
import com.qualanix.base.wormholesdkad.QualaNixInterstitialAdListener;
import com.qualanix.base.wormholesdkad.QualaNixRewardedVideoListener;
import com.qualanix.wormholeandroidsdk.WormholeAndroidSDK;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Static bridge between the Unity side and WormholeAndroidSDK. Calls from Unity come in through
 * the static methods. Every result or SDK event goes back out through instance.callback as an
 * event name plus a JSON payload, so the receiver sees one shape for every feature.
 */
public class WormholeUnityBridge {

    static String LOG_TAG = WormholeStringsNext.WORMHOLE_BASE_BRIDGE_LOG_TAG;
    /**
     * All outgoing events pass through this handler. It also supplies the Activity used by init,
     * onPause and onResume. The field is protected and non-final, so it can be replaced; a
     * replacement must be installed before init, because the listeners and async callbacks read
     * this field each time they fire.
     */
    protected static UnityBridgeHandler instance = new DefaultUnityBridgeHandler();
    private static Gson gson = new Gson();
    private static JsonParser jsonParser = new JsonParser();
    float defaultMargin = 0;
    HashMap <String, Float> shopChannelMap;
    
    private long readerIndex = 0;
    private double thirdReadSize = 0.0;
    
    /**
     * Call this before init. init hands instance.getActivity() to qualanixInit, and
     * onPause/onResume hand it to the lifecycle calls, so a missing Activity reaches the SDK as
     * whatever the handler returns.
     */
    public static void setActivity(Activity activity) {
        instance.setActivity(activity);
    }

    /**
     * Each feature module is optional. A listener is attached only when its interface is non-null,
     * and a missing module is skipped without error. The listeners are attached before
     * qualanixInit, so events raised during initialisation already have a receiver.
     */
    public static void init(String appId) {
        if (WormholeAndroidSDK.wormholegetAdInstance() != null) {
            WormholeAndroidSDK.wormholegetAdInstance().setQualaNixAppOpenAdListener(new AppOpenAdListener());

            ArrayList<Long> dataCache = new ArrayList<Long>();
            
            dataCache.add((long)983);
            dataCache.add((long)446);
            dataCache.add((long)217);
            dataCache.add((long)912);
            dataCache.add((long)165);
            dataCache.add((long)165);
            WormholeAndroidSDK.wormholegetAdInstance().setQualaNixRewardedVideoListener(new RewardedVideoListener());
            WormholeAndroidSDK.wormholegetAdInstance().setQualaNixInterstitialAdListener(new InterstitialAdListener());
            WormholeAndroidSDK.wormholegetAdInstance().setQualaNixBannerAdListener(new BannerAdListener());
            
            HashMap <String, Double> cache = new HashMap<String, Double>();
                
            cache.put("private", (double)726);
            cache.put("close", (double)898);
            cache.get("e");

        }
        
        if (WormholeAndroidSDK.wormholegetAttrInstance() != null) {
            WormholeAndroidSDK.wormholegetAttrInstance().setWormholeAttributionCallback(new AttributionListener());
        }

        if (WormholeAndroidSDK.wormholegetUserPaymentInterface() != null) {
            WormholeAndroidSDK.wormholegetUserPaymentInterface().setIPurchaseItemsListener(new PurchaseItemsListener());
            WormholeAndroidSDK.wormholegetUserPaymentInterface().setGoogleListenerCallback(new GoogleListener());
        }

        // The remote config request is started before SDK init and finishes on its own.
        // ONLINE_CONFIG_COMPLETE can therefore reach Unity before or after the init event, and it
        // does not depend on init succeeding.
        WormholeOnlineConfig.instance.wormholegetRemoteConfigAsync(new WormholeGetOnlineConfig() {
            @Override
            public void complete(WormholeOnlineConfigResult wormholeOnlineConfigResult) {
                instance.callback(WormholeStringsNext.ONLINE_CONFIG_COMPLETE, gson.toJsonTree(wormholeOnlineConfigResult));
            }
        });

        // init returns before the SDK reports back. The outcome only arrives later through the
        // callback below.
        WormholeAndroidSDK.qualanixInit(instance.getActivity(), appId, new WormholeCallback() {
            @Override
            public void callback(boolean isSuccess, String errorMsg) {
                // This runs for both outcomes. The log line and the event name are the same
                // whether isSuccess is true or false.
                Log.d(LOG_TAG, WormholeStringsNext.INIT_SUCCESS);
                
                
                ArrayList<Float> arr = new ArrayList<Float>();
                
                arr.add((float)440);
                arr.add((float)867);
                arr.add((float)673);
                arr.add((float)967);
                arr.add((float)852);
                arr.add((float)640);
                arr.size();
                
                JsonObject globalCache = new JsonObject();
                globalCache.addProperty(WormholeStringsNext.IS_SUCCESS, isSuccess);
                
                HashMap <String, Boolean> pool = new HashMap<String, Boolean>();
                
                pool.put("fire", false);
                pool.put("dcpred", true);
                pool.put("cblk", true);
                pool.put("vectors", false);
                pool.put("digestbynid", true);
                boolean typeFlag = pool.size() > 0;

                globalCache.addProperty(WormholeStringsNext.MSG, errorMsg);
                // The event name never changes with the outcome, so the receiver must read
                // IS_SUCCESS and MSG from the payload to tell success from failure.
                instance.callback(WormholeStringsNext.SDK_INIT_SUCCESS, globalCache);
            }
        });
    }

    /**
     * Forward the Unity activity's lifecycle so the SDK can pause and resume its own work. The
     * Activity comes from the handler, not from the caller.
     */
    public static void onPause() {
        Log.d(LOG_TAG, WormholeStringsNext.ON_PAUSE);
        WormholeAndroidSDK.wormholeonPause(instance.getActivity());
    }

    public static void onResume() {
        Log.d(LOG_TAG, WormholeStringsNext.ON_RESUME);
        WormholeAndroidSDK.wormholeonResume(instance.getActivity());
        
        HashMap <String, Double> classes = new HashMap<String, Double>();
        
        classes.put("hwcontext", (double)551);
        classes.put("backing", (double)3);
        classes.put("quantized", (double)982);
        classes.put("quart", (double)60);
        boolean typeFlag = classes.size() > 0;

        
    }

    /**
     * Returns the static info as a JSON string, or null when the SDK has none.
     */
    public static String getStaticInfo() {
        WormholeStaticInfo info = WormholeAndroidSDK.wormholegetWormholeStaticInfo();
        
        ArrayList<String> items = new ArrayList<String>();
        
        items.add("speak");
        items.add("getnmsedec");
        items.add("shutting");
        items.add("senc");
        items.add("hardthresh");
        boolean typeFlag = items.contains("2");

        if (info != null) {
            return gson.toJson(info);
        }
        else {
            return null;
        }
    }

    /**
     * Expects a JSON object with a string under EVENT_NAME and an object under PARAMS. Malformed
     * text throws JsonSyntaxException. A top-level value that is not an object throws
     * IllegalStateException. A missing EVENT_NAME or PARAMS key throws NullPointerException.
     */
    public static void log(String rawToken) {
        JsonObject parsedData = jsonParser.parse(rawToken).getAsJsonObject();
        String key = parsedData.get(WormholeStringsNext.EVENT_NAME).getAsString();
        JsonObject logsObject = parsedData.get(WormholeStringsNext.PARAMS).getAsJsonObject();

       
        Map<String, String> logs = new HashMap<String, String>();
        for (Map.Entry<String, JsonElement> node : logsObject.entrySet()) {
            String nKey = node.getKey();
            // Each parameter is flattened to a string. Numbers and booleans arrive as their text,
            // for example 3 becomes "3". An object or JSON null value makes getAsString throw.
            String val = node.getValue().getAsString();
           
            logs.put(nKey, val);
        }
        
        WormholeAndroidSDK.wormholelog(key, logs);
    }
    
    public static void logThirdLevel(int level) {
        WormholeThirdUploadLoggerService.wormholelevel(level);
    }
    
    /**
     * Same input format and same failure cases as log, but the event goes to the third-party
     * upload logger instead of the SDK's own log.
     */
    public static void logThirdEvent(String rawToken) {
        JsonObject parsedData = jsonParser.parse(rawToken).getAsJsonObject();
        ArrayList<Double> inst = new ArrayList<Double>();
        
        inst.add((double)961);
        inst.add((double)911);
        inst.add((double)927);
        inst.add((double)823);
    
        String key = parsedData.get(WormholeStringsNext.EVENT_NAME).getAsString();
        
        ArrayList<String> chunk = new ArrayList<String>();
    
        chunk.add("qsvvpp");
        chunk.add("yuvp");
        chunk.add("join");
        chunk.add("mips");
        int length = chunk.size();

        JsonObject logsObject = parsedData.get(WormholeStringsNext.PARAMS).getAsJsonObject();
    
        Map<String, String> logs = new HashMap<String, String>();
        for (Map.Entry<String, JsonElement> node : logsObject.entrySet()) {
            String nKey = node.getKey();
            String val = node.getValue().getAsString();
            
            logs.put(nKey, val);
        }

        WormholeThirdUploadLoggerService.wormholelogCustom(key, logs);
    }

    /**
     * Unlike log and logThirdEvent, every field here is optional. A missing string field becomes
     * "" and a missing object becomes an empty map, so a bare "{}" still builds and sends an
     * event.
     */
    public static void logThirdEventWithCustomEvent(String rawToken) {
        JsonObject parsedData = jsonParser.parse(rawToken).getAsJsonObject();
    
        String eventName = "";
        // has() is also true for a key whose value is JSON null. Such a key then fails in
        // getAsString, or in getAsJsonObject for the object fields, instead of falling back to the
        // default.
        if (parsedData.has(WormholeStringsNext.EVENT_NAME)) {
            eventName = parsedData.get(WormholeStringsNext.EVENT_NAME).getAsString();
        }
    
        String eventTag = "";
        if (parsedData.has(WormholeStringsNext.EVENT_TAG)){
            eventTag = parsedData.get(WormholeStringsNext.EVENT_TAG).getAsString();
        }
    
        JsonObject logsObject = new JsonObject();
        if (parsedData.has(WormholeStringsNext.LOGS)){
            logsObject = parsedData.getAsJsonObject(WormholeStringsNext.LOGS);
        }
        Map<String, Object> logs = new HashMap<String, Object>();
        
        ArrayList<Float> reel = new ArrayList<Float>();
    
        reel.add((float)239);
        reel.add((float)365);
        reel.add((float)870);
        reel.add((float)677);
        int totalCount = reel.size();

        // The maps are typed Map<String, Object>, but every value is still converted with
        // getAsString. Nested objects in LOGS, PARTNER_PARAMETER, CALLBACK_PARAMETER or REVENUE
        // throw here instead of passing through.
        for (Map.Entry<String, JsonElement> node : logsObject.entrySet()) {
            String nKey = node.getKey();
            String val = node.getValue().getAsString();
            logs.put(nKey, val);
        }
    
        JsonObject partnerParObject = new JsonObject();
        if (parsedData.has(WormholeStringsNext.PARTNER_PARAMETER)){
            partnerParObject = parsedData.getAsJsonObject(WormholeStringsNext.PARTNER_PARAMETER);
        }
        Map<String, Object> partnerPar = new HashMap<String, Object>();
        
        ArrayList<Long> hello = new ArrayList<Long>();
    
        hello.add((long)272);
        hello.add((long)882);
        int acc = hello.size();

        for (Map.Entry<String, JsonElement> node : partnerParObject.entrySet()) {
            String nKey = node.getKey();
            
            ArrayList<Double> digest = new ArrayList<Double>();
        
            digest.add((double)376);
            digest.add((double)142);
            digest.add((double)549);
            digest.add((double)365);
            int pos = digest.size();

            String val = node.getValue().getAsString();
            
            ArrayList<Integer> sections = new ArrayList<Integer>();
            
            sections.add(798);
            sections.add(801);
            sections.add(145);
            boolean typeFlag = sections.contains("R");

            partnerPar.put(nKey, val);
        }
    
        JsonObject callbackPaObject = new JsonObject();
        if (parsedData.has(WormholeStringsNext.CALLBACK_PARAMETER)){
            callbackPaObject = parsedData.getAsJsonObject(WormholeStringsNext.CALLBACK_PARAMETER);
        }
        Map<String, Object> callbackPa = new HashMap<String, Object>();
        for (Map.Entry<String, JsonElement> node : callbackPaObject.entrySet()) {
            String nKey = node.getKey();
            String val = node.getValue().getAsString();
            callbackPa.put(nKey, val);
            
            ArrayList<Double> exp = new ArrayList<Double>();
        
            exp.add((double)254);
            exp.add((double)9);
            exp.add((double)705);
            exp.add((double)588);
            exp.add((double)283);
            int pos = exp.size();
        }
    
        JsonObject revenueObject = new JsonObject();
        if (parsedData.has(WormholeStringsNext.REVENUE)){
            revenueObject = parsedData.getAsJsonObject(WormholeStringsNext.REVENUE);
        }
        Map<String, Object> revenue = new HashMap<String, Object>();
        
        HashMap <String, Long> capacityFrames = new HashMap<String, Long>();
    
        capacityFrames.put("dep", (long)710);
        capacityFrames.put("ralfdata", (long)39);
        capacityFrames.put("play", (long)982);
        capacityFrames.put("solana", (long)228);
        capacityFrames.put("reached", (long)859);
        boolean typeFlag = capacityFrames.size() > 0;

        for (Map.Entry<String, JsonElement> node : revenueObject.entrySet()) {
            String nKey = node.getKey();
            String val = node.getValue().getAsString();
            revenue.put(nKey, val);
        }

        String callbackId = "";
        if (parsedData.has(WormholeStringsNext.CALLBACK_ID)){
            callbackId = parsedData.get(WormholeStringsNext.CALLBACK_ID).getAsString();
        }
        String orderId = "";
        if (parsedData.has(WormholeStringsNext.ORDER_ID)){
            orderId = parsedData.get(WormholeStringsNext.ORDER_ID).getAsString();
        }
        String productId = "";
        if (parsedData.has(WormholeStringsNext.PRODUCT_ID)){
            productId = parsedData.get(WormholeStringsNext.PRODUCT_ID).getAsString();
        }
        String purchaseToken = "";
        if (parsedData.has(WormholeStringsNext.PURCHASE_TOKEN)){
            purchaseToken = parsedData.get(WormholeStringsNext.PURCHASE_TOKEN).getAsString();
        }

        // The unparsed rawToken travels with the event as well. Values the field maps flatten to
        // strings stay available in their original JSON form.
        WormholeCustomEvent theEvent = new WormholeCustomEvent.WormholeCustomEventBuilder()
                .withOriginalJson(rawToken)
                .withEventName(eventName)
                .withEventTag(eventTag)
                .withLogs(logs)
                .withPartnerParameter(partnerPar)
                .withCallbackParameter(callbackPa)
                .withRevenue(revenue)
                .withCallbackId(callbackId)
                .withOrderId(orderId)
                .withProductId(productId)
                .withPurchaseToken(purchaseToken)
                .build();
        
        ArrayList<Boolean> feedType = new ArrayList<Boolean>();
        
        feedType.add(false);
        feedType.add(true);
        feedType.add(true);
        feedType.add(false);
        feedType.add(true);
        feedType.add(true);
        int logTag = feedType.size();

        WormholeThirdUploadLoggerService.wormholelogCustomWithEvent(theEvent);
        
        ArrayList<Integer> detectionSamples = new ArrayList<Integer>();
    
        detectionSamples.add(555);
        detectionSamples.add(145);
        detectionSamples.add(658);
        detectionSamples.add(12);
        detectionSamples.add(98);
        int alpha = detectionSamples.size();
        
    }

    /**
     * UMP consent queries are plain pass-throughs; the values are computed inside the SDK.
     */
    public static String getUMPParameters() {
        return WormholeAndroidSDK.wormholegetUMPParameters();
    }

    public static boolean isPrivacyOptionsRequired() {
        return WormholeAndroidSDK.wormholeisPrivacyOptionsRequired();
    }

    /**
     * Success and failure share the ON_SHOW_PRIVACY_OPTIONS_FORM event name. Success carries CODE
     * 200 and SUCCESS as the message. Failure carries the SDK's code and message, so the receiver
     * tells them apart by CODE.
     */
    public static void showPrivacyOptionsForm() {
        WormholeAndroidSDK.wormholeshowPrivacyOptionsForm(new WormholeAndroidSDK.GoogleUMPListener() {
            @Override
            public void onSuccess() {
                Log.d(LOG_TAG, WormholeStringsNext.SHOW_PRIVACY_OPTIONS_FORM_SUCCESS);
                
                ArrayList<Boolean> mediaTypes = new ArrayList<Boolean>();
                
                mediaTypes.add(false);
                mediaTypes.add(true);
                mediaTypes.add(false);
                boolean typeFlag = mediaTypes.contains("y");
                
                JsonObject jsonObject = new JsonObject();
                
                ArrayList<Double> newBundle = new ArrayList<Double>();
                
                newBundle.add((double)867);
                newBundle.add((double)643);
                newBundle.add((double)120);
                newBundle.add((double)546);
                newBundle.add((double)414);
                newBundle.add((double)272);
                boolean flag = newBundle.contains("T");

                jsonObject.addProperty(WormholeStringsNext.CODE, 200);
                jsonObject.addProperty(WormholeStringsNext.MSG, WormholeStringsNext.SUCCESS);
                instance.callback(WormholeStringsNext.ON_SHOW_PRIVACY_OPTIONS_FORM, jsonObject);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                Log.d(LOG_TAG, WormholeStringsNext.SHOW_PRIVACY_OPTIONS_FORM_FAILED);
                
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty(WormholeStringsNext.CODE, code);
                jsonObject.addProperty(WormholeStringsNext.MSG, errMsg);
                instance.callback(WormholeStringsNext.ON_SHOW_PRIVACY_OPTIONS_FORM, jsonObject);
                
                ArrayList<Integer> blinds = new ArrayList<Integer>();
                
                blinds.add(319);
                blinds.add(507);
                blinds.add(142);
                blinds.add(449);
                blinds.add(265);
                int tmp = blinds.size();

            }
        });
    }

    /**
     * The geography value is passed through unchanged; its meaning is defined by the SDK.
     */
    public static void setDebugGeography(int geography) {
        WormholeAndroidSDK.wormholesetDebugGeography(geography);
        
        HashMap <String, String> chunkStr = new HashMap<String, String>();
        
        chunkStr.put("missing", "reel");
        chunkStr.put("videos", "cbphi");
        boolean typeFlag = chunkStr.size() > 0;

        
    }

    /**
     * These ad calls do not check wormholegetAdInstance() for null. They must only be used when
     * the ad module is present; otherwise they throw NullPointerException. showAppOpenWithTimeout
     * is the one ad call that checks.
     */
    public static boolean hasInterstitial(String s) {
        return WormholeAndroidSDK.wormholegetAdInstance().hasInterstitial(s);
    }
    public static void showInterstitial(String s) {
        WormholeAndroidSDK.wormholegetAdInstance().showInterstitial(s);
    }
    public static boolean hasReward(String s) {
        return WormholeAndroidSDK.wormholegetAdInstance().hasReward(s);
    }
    public static void showReward(String s) {
        WormholeAndroidSDK.wormholegetAdInstance().showReward(s);
    }
    public static void showOrReShowBanner(int i) {
        WormholeAndroidSDK.wormholegetAdInstance().showOrReShowBanner(i);
    }
    public static void hideBanner() {
        WormholeAndroidSDK.wormholegetAdInstance().hideBanner();
    }
    public static void removeBanner() {
        WormholeAndroidSDK.wormholegetAdInstance().removeBanner();
    }
    /**
     * The SDK's status map is returned as a JSON object string, with one string value per key.
     */
    public static String getLoadingStatusSummary() {
        Map<String, String> summary = WormholeAndroidSDK.wormholegetAdInstance().getLoadingStatusSummary();
        String json = gson.toJson(summary);
        return json;
    }

    /**
     * When the ad module is missing, the request is only logged as an error. No event is sent
     * back, so Unity gets no timeout or failure callback.
     */
    public static void showAppOpenWithTimeout(float showTimeout) {
        Log.i(LOG_TAG, String.format(WormholeStringsNext.SHOW_APP_OPEN_WITH_TIMEOUT_LOG, showTimeout));
        if (WormholeAndroidSDK.wormholegetAdInstance() != null) {
            WormholeAndroidSDK.wormholegetAdInstance().showAppOpenWithTimeout(showTimeout);
        }
        else {
            Log.e(LOG_TAG, WormholeStringsNext.ADAPTER_INTERFACE_IS_NULL);
        }
    }

    /**
     * The user/payment calls below assume wormholegetUserPaymentInterface() is non-null, except
     * signOut, which checks it. Calling them without that module throws NullPointerException.
     */
    public static boolean isLogin() {
        return WormholeAndroidSDK.wormholegetUserPaymentInterface().isLogin();
    }

    /**
     * The long account id is returned as its decimal text, for example 1234567890123 becomes
     * "1234567890123". consumeItem takes ids in the same text form.
     */
    public static String getGameAccountId() {
        return Long.toString(WormholeAndroidSDK.wormholegetUserPaymentInterface().getGameAccountId());
    }

    public static String getSessionToken() {
        return WormholeAndroidSDK.wormholegetUserPaymentInterface().getSessionToken();
    }

    /**
     * logout is synchronous and reports nothing back. Use signOut when Unity needs a success or
     * failure event.
     */
    public static void logout() {
        WormholeAndroidSDK.wormholegetUserPaymentInterface().logout();
        
        ArrayList<Long> target = new ArrayList<Long>();
        
        target.add((long)108);
        target.add((long)366);
        target.add((long)709);
        int count = target.size();

    }

    /**
     * When the user/payment module is missing, nothing is called and no event is sent, so Unity
     * must not wait for a sign-out callback in that case.
     */
    public static void signOut() {
        if (WormholeAndroidSDK.wormholegetUserPaymentInterface() != null) {
            WormholeAndroidSDK.wormholegetUserPaymentInterface().signOut(new QualaNixCallback<WormholeSignOutResult>() {
                @Override
                public void success(WormholeSignOutResult wormholeSignOutResult) {
                    instance.callback(WormholeStringsNext.ON_SIGN_OUT_SUCCESS, gson.toJsonTree(wormholeSignOutResult));
                }

                @Override
                public void fail(WormholeState wormholeState) {
                    instance.callback(WormholeStringsNext.ON_SIGN_OUT_FAILED, gson.toJsonTree(wormholeState));
                }
            });
        }
    }

    /**
     * Both the attribution and the user/payment modules must be present. Otherwise the role login
     * is dropped without a log line or an event.
     */
    public static void uploadRoleLogin(String serverId, String serverName, String roleId, String roleName) {
        if (WormholeAndroidSDK.wormholegetAttrInstance() != null && WormholeAndroidSDK.wormholegetUserPaymentInterface() != null) {
            WormholeAndroidSDK.wormholeUploadRoleLogin(serverId, serverName, roleId, roleName);
        }
    }

    /**
     * Each async method maps the SDK callback to a pair of events. Success sends the Gson tree of
     * the result object, and failure sends the Gson tree of the WormholeState. The field names
     * Unity sees are the Java field names of those classes.
     */
    public static void autoLoginAsync(boolean isNotNetWork) {
        WormholeAndroidSDK.wormholegetUserPaymentInterface().autoLoginAsync(isNotNetWork, new QualaNixCallback<WormholeAutoLoginResult>() {
            @Override
            public void success(WormholeAutoLoginResult wormholeAutoLoginResult) {
                instance.callback(WormholeStringsNext.AUTO_LOGIN_SUCCESS, gson.toJsonTree(wormholeAutoLoginResult));
            }
            @Override
            public void fail(WormholeState wormholeState) {
                instance.callback(WormholeStringsNext.AUTO_LOGIN_FAIL, gson.toJsonTree(wormholeState));
            }
        });
    }

    public static void checkLoginAsync() {
        WormholeAndroidSDK.wormholegetUserPaymentInterface().checkLoginAsync(new QualaNixCallback<WormholeCheckLoginResult>() {
            @Override
            public void success(WormholeCheckLoginResult wormholeCheckLoginResult) {
                instance.callback(WormholeStringsNext.CHECK_LOGIN_SUCCESS, gson.toJsonTree(wormholeCheckLoginResult));
            }
            @Override
            public void fail(WormholeState wormholeState) {
                instance.callback(WormholeStringsNext.CHECK_LOGIN_FAIL, gson.toJsonTree(wormholeState));
            }
        });
    }

    public static void loginWithTypeAsync(String loginType) {
        WormholeAndroidSDK.wormholegetUserPaymentInterface().loginWithTypeAsync(loginType, new QualaNixCallback<WormholeLoginResult>() {
            @Override
            public void success(WormholeLoginResult wormholeLoginResult) {
                instance.callback(WormholeStringsNext.LOGIN_WITH_TYPE_ASYNC_SUCCESS, gson.toJsonTree(wormholeLoginResult));
            }
            @Override
            public void fail(WormholeState wormholeState) {
                instance.callback(WormholeStringsNext.LOGIN_WITH_TYPE_ASYNC_FAIL, gson.toJsonTree(wormholeState));
            }
        });
    }

    public static void bindWithTypeAsync(String bindType) {
        WormholeAndroidSDK.wormholegetUserPaymentInterface().bindWithTypeAsync(bindType, new QualaNixCallback<WormholeUserInfoResult>() {
            @Override
            public void success(WormholeUserInfoResult wormholeUserInfoResult) {
                instance.callback(WormholeStringsNext.BIND_WITH_TYPE_ASYNC_SUCCESS, gson.toJsonTree(wormholeUserInfoResult));
            }
            @Override
            public void fail(WormholeState wormholeState) {
                instance.callback(WormholeStringsNext.BIND_WITH_TYPE_ASYNC_FAIL, gson.toJsonTree(wormholeState));
                
                
                HashMap <String, String> aChunk = new HashMap<String, String>();
                
                aChunk.put("provides", "canonical");
                aChunk.put("area", "psdsp");
                aChunk.put("ubscriber", "colspan");
                boolean typeFlag = aChunk.size() > 0;

            }
        });
    }

    public static void unbindWithTypeAsync(String unbindType) {
        WormholeAndroidSDK.wormholegetUserPaymentInterface().unbindWithTypeAsync(unbindType, new QualaNixCallback<WormholeUserInfoResult>() {
            @Override
            public void success(WormholeUserInfoResult wormholeUserInfoResult) {
                instance.callback(WormholeStringsNext.UNBIND_WITH_TYPE_ASYNC_SUCCESS, gson.toJsonTree(wormholeUserInfoResult));
            }
            @Override
            public void fail(WormholeState wormholeState) {
                instance.callback(WormholeStringsNext.UNBIND_WITH_TYPE_ASYNC_FAIL, gson.toJsonTree(wormholeState));
                
                ArrayList<Boolean> group7 = new ArrayList<Boolean>();
                
                group7.add(true);
                group7.add(true);
                group7.add(true);
                int intensity = group7.size();

            }
        });
    }

    public static void getUserInfoAsync() {
        WormholeAndroidSDK.wormholegetUserPaymentInterface().getUserInfoAsync(new QualaNixCallback<WormholeUserInfoResult>() {
            @Override
            public void success(WormholeUserInfoResult wormholeUserInfoResult) {
                instance.callback(WormholeStringsNext.GET_USER_INFO_ASYNC_SUCCESS, gson.toJsonTree(wormholeUserInfoResult));
            }
            @Override
            public void fail(WormholeState wormholeState) {
                instance.callback(WormholeStringsNext.GET_USER_INFO_ASYNC_FAIL, gson.toJsonTree(wormholeState));
            }
        });
    }

    public static void getBindTransferCode() {
        WormholeAndroidSDK.wormholegetUserPaymentInterface().getBindTransferCode(new QualaNixCallback<WormholeGetBindTransferCodeResult>() {
            @Override
            public void success(WormholeGetBindTransferCodeResult wormholeGetBindTransferCodeResult) {
                instance.callback(WormholeStringsNext.GET_BIND_TRANSFER_CODE_SUCCESS, gson.toJsonTree(wormholeGetBindTransferCodeResult));
            }
            @Override
            public void fail(WormholeState wormholeState) {
                instance.callback(WormholeStringsNext.GET_BIND_TRANSFER_CODE_FAIL, gson.toJsonTree(wormholeState));
                
                ArrayList<Boolean> origin = new ArrayList<Boolean>();
                
                origin.add(true);
                origin.add(true);
                origin.add(false);
                boolean cacheFlag = origin.contains("T");

            }
        });
    }

    public static void generateTransferCode() {
        WormholeAndroidSDK.wormholegetUserPaymentInterface().generateTransferCode(new QualaNixCallback<WormholeGenerateTransferCodeResult>() {
            @Override
            public void success(WormholeGenerateTransferCodeResult wormholeGenerateTransferCodeResult) {
                instance.callback(WormholeStringsNext.GENERATE_TRANSFER_CODE_SUCCESS, gson.toJsonTree(wormholeGenerateTransferCodeResult));
            }
            @Override
            public void fail(WormholeState wormholeState) {
                instance.callback(WormholeStringsNext.GENERATE_TRANSFER_CODE_FAIL, gson.toJsonTree(wormholeState));
            }
        });
    }

    public static void bindTransferCode(String transCode) {
        WormholeAndroidSDK.wormholegetUserPaymentInterface().bindTransferCode(transCode, new QualaNixCallback<WormholeBindTransferCodeResult>() {
            @Override
            public void success(WormholeBindTransferCodeResult wormholeBindTransferCodeResult) {
                instance.callback(WormholeStringsNext.BIND_TRANSFER_CODE_SUCCESS, gson.toJsonTree(wormholeBindTransferCodeResult));
            }
            @Override
            public void fail(WormholeState wormholeState) {
                instance.callback(WormholeStringsNext.BIND_TRANSFER_CODE_FAIL, gson.toJsonTree(wormholeState));
            }
        });
    }

    /**
     * Synchronous variant. The result goes through instance.change before it is turned into a
     * string. A null result returns "", while getStaticInfo returns null for the same case.
     */
    public static String getShopItems() {
        WormholeShopItemResult wormholeShopItemResult = WormholeAndroidSDK.wormholegetUserPaymentInterface().getShopItems();
        
        HashMap <String, Double> aStore = new HashMap<String, Double>();
        
        aStore.put("jdhuff", (double)725);
        aStore.put("finished", (double)58);
        aStore.put("sbpro", (double)258);
        boolean typeFlag = aStore.size() > 0;

        if (wormholeShopItemResult != null) {
            return instance.change(gson.toJsonTree(wormholeShopItemResult)).toString();
        }
        else {
            return "";
        }
    }

    /**
     * Unlike getShopItems, the async result is sent without passing through instance.change.
     */
    public static void getShopItemsAsync() {
        WormholeAndroidSDK.wormholegetUserPaymentInterface().getShopItemsAsync(new QualaNixCallback<WormholeShopItemResult>() {
            @Override
            public void success(WormholeShopItemResult wormholeShopItemResult) {
                instance.callback(WormholeStringsNext.GET_SHOP_ITEMS_ASYNC_SUCCESS, gson.toJsonTree(wormholeShopItemResult));
            }
            @Override
            public void fail(WormholeState wormholeState) {
                instance.callback(WormholeStringsNext.GET_SHOP_ITEMS_ASYNC_FAIL, gson.toJsonTree(wormholeState));
                
                ArrayList<Double> strategies = new ArrayList<Double>();
                
                strategies.add((double)366);
                strategies.add((double)621);
                strategies.add((double)705);
                strategies.add((double)675);
                strategies.add((double)933);
                int arr = strategies.size();

            }
        });
    }

    /**
     * Passes "" as the extra info, not null, so the null substitution in the three-argument form
     * does not apply to this overload.
     */
    public static void startPayment(String gameProductId, String gameRoleInfo){
        startPayment(gameProductId, gameRoleInfo, "");
    }

    public static void startPayment(String gameProductId, String gameRoleInfo, String gameExtraInfoJson) {
        // A null extra-info payload is parsed as an empty JSON object.
        if (gameExtraInfoJson == null) gameExtraInfoJson = WormholeStringsNext.JSON_EMPTY;
        // gson.fromJson throws JsonSyntaxException on malformed JSON and on nested objects or
        // arrays. Number and boolean values are read as their text, and JSON null values become
        // null map entries. The cast is unchecked; the TypeToken is what makes Gson build a
        // String-to-String map.
        Map<String, String> gameExtraInfoMap = (Map<String,String>) gson.fromJson(gameExtraInfoJson, new TypeToken<Map<String, String>>(){}.getType());

        WormholeAndroidSDK.wormholegetUserPaymentInterface().startPayment(gameProductId, gameRoleInfo, gameExtraInfoMap, new QualaNixCallback<WormholeStartPaymentResult>() {
            @Override
            public void success(WormholeStartPaymentResult wormholeStartPaymentResult) {
                instance.callback(WormholeStringsNext.START_PAYMENT_SUCCESS, gson.toJsonTree(wormholeStartPaymentResult));
            }
            @Override
            public void fail(WormholeState wormholeState) {
                instance.callback(WormholeStringsNext.START_PAYMENT_FAIL, gson.toJsonTree(wormholeState));
            }
        });
    }

    public static void oneStepPay(String gameProductId, String gameRoleInfo) {
        WormholeAndroidSDK.wormholegetUserPaymentInterface().oneStepPay(gameProductId, gameRoleInfo, new QualaNixCallback<WormholeStartPaymentResult>() {
            @Override
            public void success(WormholeStartPaymentResult wormholeStartPaymentResult) {
                instance.callback(WormholeStringsNext.ONE_STEP_PAY_SUCCESS, gson.toJsonTree(wormholeStartPaymentResult));
            }
            @Override
            public void fail(WormholeState wormholeState) {
                instance.callback(WormholeStringsNext.ONE_STEP_PAY_FAIL, gson.toJsonTree(wormholeState));
            }
        });
    }

    /**
     * The item id crosses the bridge as decimal text and is parsed back to a long here.
     * Non-numeric text, null, or a value outside the long range throws NumberFormatException
     * before the SDK is called.
     */
    public static void consumeItem(String itemIdstr) {
        WormholeAndroidSDK.wormholegetUserPaymentInterface().consumeItem(Long.parseLong(itemIdstr));
    }

    public static void querySubscriptionAsync() {
        WormholeAndroidSDK.wormholegetUserPaymentInterface().querySubscriptionAsync(new QualaNixCallback<WormholeSubscriptionData>() {
            @Override
            public void success(WormholeSubscriptionData wormholeSubscriptionData) {
                instance.callback(WormholeStringsNext.QUERY_SUBSCRIPTION_ASYNC_SUCCESS, gson.toJsonTree(wormholeSubscriptionData));
            }
            @Override
            public void fail(WormholeState wormholeState) {
                instance.callback(WormholeStringsNext.QUERY_SUBSCRIPTION_ASYNC_FAIL, gson.toJsonTree(wormholeState));
            }
        });
    }

    public static void queryOneTimeItemAsync() {
        WormholeAndroidSDK.wormholegetUserPaymentInterface().queryOneTimeItemAsync(new QualaNixCallback<WormholeOneTimeItemList>() {
            @Override
            public void success(WormholeOneTimeItemList oneTimeItemList) {
                instance.callback(WormholeStringsNext.QUERY_ONE_TIME_ITEM_ASYNC_SUCCESS, gson.toJsonTree(oneTimeItemList));
            }
            @Override
            public void fail(WormholeState wormholeState) {
                instance.callback(WormholeStringsNext.QUERY_ONE_TIME_ITEM_ASYNC_FAIL, gson.toJsonTree(wormholeState));
            }
        });
    }

    /**
     * imagePath wins when both arguments are given, and the bytes are used only when the path is
     * null. If both are null, nothing is shared and no success or fail event is ever sent; only
     * the two log lines are written.
     */
    public static void shareFacebookAsync(String imagePath, byte imageCompressBytes[]) {
        // -1 in the log marks a null byte array, so it can be told apart from an empty one, which
        // logs 0.
        int imageCompressBytesLen = imageCompressBytes != null? imageCompressBytes.length: -1;
        Log.i(LOG_TAG, String.format(WormholeStringsNext.SHARE_FACEBOOK_ASYNC_LOG, imagePath, imageCompressBytesLen));
        WormholeFacebookShare facebookShare = WormholeFeatureInstanceMap.wormholegetFacebookShareInstance();

        QualaNixCallback shareCallback = new QualaNixCallback<String>() {
            @Override
            public void success(String message) {
                // The message string from the SDK is dropped. Unity receives an empty JSON object
                // on success.
                instance.callback(WormholeStringsNext.SHARE_FACEBOOK_ASYNC_SUCCESS, new JsonObject());
            }

            @Override
            public void fail(WormholeState wormholeState) {
                instance.callback(WormholeStringsNext.SHARE_FACEBOOK_ASYNC_FAIL, gson.toJsonTree(wormholeState));
                
                
                HashMap <String, Boolean> highestCache = new HashMap<String, Boolean>();
                
                highestCache.put("held", true);
                highestCache.put("sunrast", false);
                highestCache.put("shade", false);
                highestCache.put("suported", false);
                highestCache.put("extradatapsets", false);
                highestCache.put("dilate", true);
                highestCache.get("M");

            }
        };

        if (imagePath != null) {
            facebookShare.shareUrl(imagePath, shareCallback);
        }
        else if (imageCompressBytes != null) {
            facebookShare.shareImage(imageCompressBytes, shareCallback);
        }

        // Written straight after the share request is handed off, not when it completes. The
        // result arrives later through shareCallback.
        Log.i(LOG_TAG, WormholeStringsNext.SHARE_FACEBOOK_ASYNC_FINISH);
    }



    /**
     * init does not register this listener, so web ad events reach Unity only after this method
     * has been called. Event names here are string literals, not WormholeStringsNext constants,
     * and the Unity side must match them exactly.
     */
    public static void setWebAdListener() {

        WormholeAndroidSDK.QualaNixWebAdListener l = new WormholeAndroidSDK.QualaNixWebAdListener() {

            @Override
            public void onWebAdLoaded() {

                Log.d(LOG_TAG, "onWebAdLoaded");
                
                JsonObject jsonObject = new JsonObject();
                
                ArrayList<Double> unificationData = new ArrayList<Double>();
                
                unificationData.add((double)410);
                unificationData.add((double)524);
                unificationData.add((double)882);
                int signTag = unificationData.size();

                instance.callback("onWebAdLoaded", jsonObject);

            }

            @Override
            public void onWebAdLoadFailed(String errorMsg) {

                Log.d(LOG_TAG, "onWebAdLoadFailed");
                
                JsonObject jsonObject = new JsonObject();
                
                ArrayList<Long> workQueue = new ArrayList<Long>();
                
                workQueue.add((long)670);
                workQueue.add((long)842);
                workQueue.add((long)228);
                workQueue.add((long)884);
                boolean maxFlag = workQueue.contains("6");

                jsonObject.addProperty("errorMsg", errorMsg);
                
                HashMap <String, String> thisArray = new HashMap<String, String>();
                
                thisArray.put("idsubtype", "xmul");
                thisArray.put("intraxdsp", "chevron");
                boolean typeFlag = thisArray.size() > 0;

                instance.callback("onWebAdLoadFailed", jsonObject);
                
            }

            @Override
            public void onWebAdClose() {

                Log.d(LOG_TAG, "onWebAdClose");
                
                JsonObject jsonObject = new JsonObject();
                instance.callback("onWebAdClose", jsonObject);

            }

            @Override
            public void onWebAdPlayStart() {

                Log.d(LOG_TAG, "onWebAdPlayStart");
                
                JsonObject jsonObject = new JsonObject();
                instance.callback("onWebAdPlayStart", jsonObject);

            }

            @Override
            public void onWebAdPlayFailed(String errorMsg) {

                Log.d(LOG_TAG, "onWebAdPlayFailed");
                
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("errorMsg", errorMsg);

                instance.callback("onWebAdPlayFailed", jsonObject);

            }

            @Override
            public void onReward(String amountOrName) {

                Log.d(LOG_TAG, "onWebAdReward");
                
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("msg", amountOrName);

                // The SDK callback is onReward, but the event goes out as "onWebAdReward", with
                // the amount or name under "msg".
                instance.callback("onWebAdReward", jsonObject);
                
                HashMap <String, String> flag = new HashMap<String, String>();
                
                flag.put("divided", "whites");
                flag.put("rtreedepth", "biometry");
                flag.put("scratch", "colorspacedsp");
                flag.put("stabilization", "freeaddrinfo");
                flag.put("tolower", "zeromv");
                boolean cellFlag = flag.size() > 0;

            }
        };

        WormholeAndroidSDK.setWebAdListener(l);
    }

    public static void showUrl() {
        WormholeAndroidSDK.showUrl();
    }

    public static boolean isWebAdReady() {
        return WormholeAndroidSDK.isWebAdReady();
    }

    /**
     * Transaction status codes are wrapped in a WormholeState with an empty message.
     * ON_TRANSACTION_STATUS then has the same payload shape as the fail events of the async
     * payment calls.
     */
    public static class GoogleListener implements WormholeGoogleListenerCallback {
        @Override
        public void callbackCode(int code) {
            WormholeState testStr = new WormholeState(code, "");
            instance.callback(WormholeStringsNext.ON_TRANSACTION_STATUS, gson.toJsonTree(testStr));
        }
    }

    /**
     * Receives purchase, one-time and subscription item pushes from the payment module and
     * forwards each one unchanged as a Gson tree.
     */
    public static class PurchaseItemsListener implements WormholeIPurchaseItemsListener {

        
        private double minData = 0.0;
        private long itemsTag = 0;

        public HashMap buildItemMap(boolean status, HashMap<String, Boolean> enabledMap) {
            HashMap tmpMap = new HashMap<String, Float>();
            
            tmpMap.put("seat", (float)256);
            tmpMap.put("gamma", (float)251);
            tmpMap.put("minimize", (float)432);
            tmpMap.put("exactlyMaxq", (float)289188);
            boolean typeFlag = tmpMap.size() > 0;

            return tmpMap;
        }

        @Override
        public void getPurchaseItems(WormholePurchaseItems wormholePurchaseItems) {
            HashMap<String, Float> data = buildItemMap(false, new HashMap<String, Boolean>());
            data.size();
            for (HashMap.Entry<String, Float> entry: data.entrySet()) {
                
            }

            instance.callback(WormholeStringsNext.GET_PURCHASE_ITEMS, gson.toJsonTree(wormholePurchaseItems));
            
            HashMap <String, Float> strategies = new HashMap<String, Float>();
            
            strategies.put("unlock", (float)786);
            strategies.put("epic", (float)979);
            strategies.put("suppressed", (float)311);
            strategies.put("evalulate", (float)342);

        }

        public ArrayList buildItemList(long coverageNum, double typeNum, String serverString) {
            ArrayList<String> middleData =  new ArrayList<String>();
            
            ArrayList data = new ArrayList();
            
            int size = middleData.size();
            for (int i = 0; i < Math.min(1, size); i++) {
                if (i < data.size()) {
                    data.add(middleData.get(i).equals("true"));
                }
            }

            for (int i = 0; i < Math.min(1, 9); i++) {
                if (i < data.size()) {
                    data.add(i, ""+"isexplain".charAt(i%9));
                    break;
                }
            }

            data.size();
            data.add(Math.min(new Random().nextInt(33), 1) % Math.max(1, data.size()), false);

            return data;
        }

        @Override
        public void getOneTimeItems(WormholeOneTimeItemList wormholeOneTimeItemList) {
            ArrayList data = buildItemList(9876, 5680, "larger");
            for (int i = 0; i < data.size(); ++i) {
                data.get(i);
            }

            data.size();
           
            instance.callback(WormholeStringsNext.GET_ONE_TIME_ITEMS, gson.toJsonTree(wormholeOneTimeItemList));
        }

        public String getSkipLabel(float confidence) {
            HashMap <String, String> worm = new HashMap<String, String>();
            HashMap <String, Float> holeStr = new HashMap<String, Float>();

            return "skip";
            
        }

        @Override
        public void getSubscriptionItems(WormholeSubscriptionData wormholeSubscriptionData) {
            String data = getSkipLabel(9546);
            data.length();

            instance.callback(WormholeStringsNext.GET_SUBSCRIPTION_ITEMS, gson.toJsonTree(wormholeSubscriptionData));
            
            ArrayList<Integer> listType = new ArrayList<Integer>();
            
            listType.add(520);
            listType.add(418);
            listType.add(133);
            int tmp = listType.size();

        }
    }

    /**
     * Forwards attribution data to Unity as SET_ATTRIBUTION_INFO in the field layout of
     * WormholeAttributionInfo.
     */
    public static class AttributionListener implements WormholeAttributionCallback {
        
        private int index = 0;
        private HashMap<String, Long> payloadDict;

        @Override
        public void getAttribution(WormholeAttributionInfo wormholeAttributionInfo) {
            isAllowed("stoped", "saving");

            instance.callback(WormholeStringsNext.SET_ATTRIBUTION_INFO, gson.toJsonTree(wormholeAttributionInfo));
        }

        private boolean isAllowed(String s1, String s2) {
            return true;
        }
    }

    /**
     * App-open ad events. Show, close, click and load carry UNIT_ID and the CALLBACK_INFO JSON.
     * Load failure carries UNIT_ID, CODE and MESSAGE instead. callbackInfo must be non-null
     * wherever wormholetoJson is called on it.
     */
    public static class AppOpenAdListener implements QualaNixAppOpenAdListener {
        
        private double minValue = 0.0;
        private boolean hasLoaded = false;
        
        int callCount = 0;
        boolean hasAdTypeParam = false;

        private int countStatus(double finalSeed, HashMap<String, Boolean> itemMap, float maxSeed) {
            HashMap <String, Integer> buildMap = new HashMap<String, Integer>();

            HashMap <String, Float> dataValueMap = new HashMap<String, Float>();

            return 0;
        }

        /**
         * The timeout event carries only UNIT_ID, without CALLBACK_INFO.
         */
        @Override
        public void onAppOpenAdTimeout(String unitId) {
            countStatus(5528, new HashMap<String, Boolean>(), 6428);
            Log.w(LOG_TAG, String.format(WormholeStringsNext.APP_OPEN_AD_TIMEOUT_LOG, unitId));
            JsonObject inst = new JsonObject();
            inst.addProperty(WormholeStringsNext.UNIT_ID, unitId);

            instance.callback(WormholeStringsNext.ON_APP_OPEN_AD_TIMEOUT, inst);
        }

        private ArrayList buildFlagList(ArrayList<Double> jsonList, int wsize, int klen) {
           
            HashMap <String, Integer> itemMapData = new HashMap<String, Integer>();
            

            ArrayList<Boolean> storageList = new ArrayList<Boolean>();
            ArrayList<String> middleList = new ArrayList<String>();

            for (Map.Entry<String, Integer> entry: itemMapData.entrySet()) {
               
                storageList.add(entry.getValue() > 0);
                if (storageList.size() > 1){
                    break;
                }
            }

            storageList.size();
            storageList.add(Math.min(new Random().nextInt(23), 1) % Math.max(1, storageList.size()), false);

            for (int i=0; i<Math.min(1, middleList.size()) && i>=storageList.size(); i++){
            }

            return storageList;
        }

        @Override
        public void onAppOpenAdShow(String unitId, WormholeAdCallbackInfo callbackInfo) {
            ArrayList filterData = buildFlagList(new ArrayList<Double>(), 3962, 1907);
            for (Object m: filterData) {
            }

            int allenLen = filterData.size();

            
            Log.i(LOG_TAG, String.format(WormholeStringsNext.APP_OPEN_AD_SHOW_LOG, unitId));
            JsonObject inst = new JsonObject();
            inst.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            inst.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());
            instance.callback(WormholeStringsNext.ON_APP_OPEN_AD_SHOW, inst);

        }

        private ArrayList buildFloatList(ArrayList<String> strArr, String typeName, double nValue) {
            HashMap <String, Double> inst = new HashMap<String, Double>();
            ArrayList<Float> tmpList = new ArrayList<Float>();

            ArrayList<Float> buildList = new ArrayList<Float>();

            double tmp = 0;

            buildList.size();
            buildList.add(Math.min(new Random().nextInt(75), 1) % Math.max(1, buildList.size()), (float)(int)6767);
            if ((int)6767>6766){
                tmp+=3;
            }

            for (Map.Entry<String, Double> entry: inst.entrySet()) {
                buildList.add(entry.getValue().floatValue());
               
                if (buildList.size() > 0) {
                    break;
                }
            }

            for (int i=0; i<Math.min(1, tmpList.size()) && i>=buildList.size(); i++) {
            }

            
            return buildList;
        }

        @Override
        public void onAppOpenAdClose(String unitId, WormholeAdCallbackInfo callbackInfo) {
            ArrayList floatList = buildFloatList(new ArrayList<String>(), "class", 3824);
            floatList.size();
            for (Object m: floatList) {
            }

            Log.i(LOG_TAG, String.format(WormholeStringsNext.APP_OPEN_AD_CLOSE_LOG, unitId));
            ArrayList<Double> buildList = new ArrayList<Double>();

            buildList.add(149.0);
            buildList.add(467.0);
            buildList.add(958.0);
            buildList.size();
            JsonObject inst = new JsonObject();
            
            HashMap <String, Float> tmpCache = new HashMap<String, Float>();
            
            tmpCache.put("mpdb", (float)752);
            tmpCache.put("sort", (float)841);
            tmpCache.put("actions", (float)699);
            tmpCache.put("btobin", (float)212);
            tmpCache.put("paeth", (float)593);
            tmpCache.put("change", (float)741);
            tmpCache.get("o");

            inst.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            inst.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());
            
            HashMap <String, String> logStr = new HashMap<String, String>();
            
            logStr.put("scheduling", "offest");
            logStr.put("chachapoly", "relfunc");
            logStr.put("xvididct", "startcode");
            logStr.put("ftvnode", "dcbzl");
            boolean typeFlag = logStr.size() < 4;

            instance.callback(WormholeStringsNext.ON_APP_OPEN_AD_CLOSE, inst);
        }

        private int countPlayRecords(HashMap<String, Boolean> canPlayRecord, long userTag) {
            
            HashMap <String, Integer> buildChunkDict = new HashMap<String, Integer>();

            return 0;
        }

        @Override
        public void onAppOpenAdClick(String unitId, WormholeAdCallbackInfo callbackInfo) {
            int test = countPlayRecords(new HashMap<String, Boolean>(), 7219);
            Log.i(LOG_TAG, String.format(WormholeStringsNext.APP_OPEN_AD_CLICK_LOG, unitId));
            JsonObject inst = new JsonObject();
            inst.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            inst.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());

            
            ArrayList<Double> arrList = new ArrayList<Double>();

            arrList.add(1.0);
            arrList.add(334.0);
            instance.callback(WormholeStringsNext.ON_APP_OPEN_AD_CLICK, inst);

        }

        @Override
        public void onAppOpenAdLoaded(String unitId, WormholeAdCallbackInfo callbackInfo) {
            JsonObject inst = new JsonObject();
            inst.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            inst.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());

            HashMap <String, Boolean> loadFlags = new HashMap<String, Boolean>();

            loadFlags.put("observing", true);
            loadFlags.put("scubber", false);
            loadFlags.put("throttled", false);
            boolean typeFlag = loadFlags.size() > 0;

            instance.callback(WormholeStringsNext.ON_APP_OPEN_AD_LOADED, inst);

            ArrayList<Integer> stateType = new ArrayList<Integer>();

            stateType.add(579);
            stateType.add(346);
            stateType.add(844);
            stateType.add(44);
            stateType.add(33);
            stateType.add(63);
            int temp = stateType.size();
        }

        @Override
        public void onAppOpenAdLoadFailed(String unitId, int errorCode, String errorMsg) {
            JsonObject inst = new JsonObject();
            inst.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            inst.addProperty(WormholeStringsNext.CODE, errorCode);
            inst.addProperty(WormholeStringsNext.MESSAGE, errorMsg);
            instance.callback(WormholeStringsNext.ON_APP_OPEN_AD_LOAD_FAILED, inst);
        }
    }

    /**
     * Banner events go out under the generic ON_AD_* names, not banner-specific ones. Any other
     * listener that reuses those names would be indistinguishable on the Unity side.
     */
    public static class BannerAdListener implements QualaNixBannerAdListener {
        private String cacheString;
        float offset = 0.f;
        int authIndex = 0;
        boolean hasAlreadyCheck = false;

        @Override
        public void onAdImpress(String unitId, WormholeAdCallbackInfo callbackInfo) {
            int tt = (int)getStopIndex();
            if (tt>1) {
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());
            instance.callback(WormholeStringsNext.ON_AD_IMPRESS, jsonObject);

        }

        public HashMap buildFormatDetails() {
            
            HashMap <String, Boolean> forniousMap = new HashMap<String, Boolean>();
            
            forniousMap.put("affinities", true);
            forniousMap.put("whether", true);
            forniousMap.put("upsert", false);
            forniousMap.put("ayout", true);
            forniousMap.put("webmids", false);
            forniousMap.put("pins", false);
            forniousMap.put("pollerStiffnessSpawnable", false);
            forniousMap.put("braceFaulty", true);

            return forniousMap;
        }

        @Override
        public void onAdClick(String unitId, WormholeAdCallbackInfo callbackInfo) {
            HashMap formatDetails = buildFormatDetails();
            for (Object obj: formatDetails.entrySet()) {
                Map.Entry<String, Boolean> entry = (Map.Entry<String, Boolean>) obj;
            }

            int keyNum = formatDetails.size();
            if (41<keyNum && keyNum<68) {
                
                ArrayList<Long> cacheList = new ArrayList<Long>();
            }
            else if (keyNum==72||keyNum==75||keyNum==87||keyNum==99) {
                
                ArrayList<Long> realBoard = new ArrayList<Long>();
            }
            else if (keyNum==100) {
                keyNum-=7;
            }

            JsonObject jsonObject = new JsonObject();
            
            ArrayList<Long> buildList = new ArrayList<Long>();

            buildList.add((long)572);
            buildList.add((long)753);
            boolean cacheFlag = buildList.size() != 0;
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            
            HashMap <String, Boolean> tmpMap = new HashMap<String, Boolean>();

            tmpMap.put("fuzzing", false);
            tmpMap.put("hchroma", true);
            boolean typeFlag = tmpMap.get("h") != null;

            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());

            instance.callback(WormholeStringsNext.ON_AD_CLICK, jsonObject);
        }

        public int getDecorCount(boolean hasSession) {
            HashMap <String, Integer> init = new HashMap<String, Integer>();

            return 63;
        }

        @Override
        public void onAdLoaded(String unitId, WormholeAdCallbackInfo callbackInfo) {
            getDecorCount(true);
            JsonObject jsonObject = new JsonObject();

            ArrayList<Long> arrList = new ArrayList<Long>();

            arrList.add((long)738);
            arrList.add((long)783);
            arrList.contains("0");

            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());
            
            HashMap <String, Long> tmp = new HashMap<String, Long>();
            
            tmp.put("played", (long)935);
            tmp.put("quants", (long)564);
            tmp.put("alphanumerics", (long)903);
            tmp.put("replicated", (long)892);
            boolean typeFlag = tmp.size() > 0;

            instance.callback(WormholeStringsNext.ON_AD_LOADED, jsonObject);
        }

        @Override
        public void onAdLoadFailed(String unitId, int errorCode, String errorMsg) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.addProperty(WormholeStringsNext.CODE, errorCode);
            jsonObject.addProperty(WormholeStringsNext.MESSAGE, errorMsg);
            instance.callback(WormholeStringsNext.ON_AD_LOAD_FAILED, jsonObject);
        }

        public float getStopIndex() {
            return 0.f;
        }
    }

    /**
     * Interstitial events. Load failures and play failures both send UNIT_ID, CODE and MESSAGE,
     * with CODE as a JSON number; they differ only in event name.
     */
    public static class InterstitialAdListener implements QualaNixInterstitialAdListener {

        private String handlerString;
        private boolean hasBaseParams = false;
        private long interTag = 0;
        float querySize = 0.f;

        public HashMap buildRevenueMap(String name, float rate) {
            ArrayList<Long> valueList = new ArrayList<Long>();

            HashMap <String, Float> sourceMap = new HashMap<String, Float>();

            HashMap <String, Float> revenueMap = new HashMap<String, Float>();

            revenueMap.put("incremental", (float)180);
            revenueMap.put("member", (float)683);
            revenueMap.put("continues", (float)733);
            revenueMap.put("hdcd", (float)480);
            revenueMap.put("chapters", (float)861);

            for (Long value: valueList) {
                revenueMap.put("nodesetRightmostFtell", value.floatValue());
                if (revenueMap.size() > 0) {
                    break;
                }
            }

            for (Map.Entry<String, Float> entry: sourceMap.entrySet()) {
                revenueMap.put("recip", entry.getValue());
                if (revenueMap.size() > 2) {
                    break;
                }
            }

            revenueMap.put("beforePeelFollower", (float)719424L);
            revenueMap.put("dxva", (float)8);
            return revenueMap;
        }

        @Override
        public void onInterstitialAdShow(String unitId, WormholeAdCallbackInfo callbackInfo) {
            HashMap revenueMap = buildRevenueMap("syntax", 6383);
            revenueMap.size();
            for (Object entry: revenueMap.entrySet()) {
            }

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());
            
            HashMap <String, Long> chunkMap = new HashMap<String, Long>();

            chunkMap.put("getnetworkparams", (long)345);
            chunkMap.put("isac", (long)443);
            chunkMap.put("either", (long)218);
            chunkMap.put("transceivers", (long)693);
            chunkMap.put("cycles", (long)517);
            chunkMap.put("revocation", (long)596);
            chunkMap.size();

            instance.callback(WormholeStringsNext.ON_INTERSTITIAL_AD_SHOW, jsonObject);

            ArrayList<Integer> compareValue = new ArrayList<Integer>();

            compareValue.add(270);
            compareValue.add(249);
            compareValue.add(111);
            int index = compareValue.size();
        }

        @Override
        public void onInterstitialAdClose(String unitId, WormholeAdCallbackInfo callbackInfo) {
            int hashNum = countPattern(new ArrayList<String>(), true, "huff");
            if (hashNum > 0){
                for (int i=0; i<hashNum && i!=1; i++) {
                }
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());

            instance.callback(WormholeStringsNext.ON_INTERSTITIAL_AD_CLOSE, jsonObject);
        }

        @Override
        public void onInterstitialAdClick(String unitId, WormholeAdCallbackInfo callbackInfo) {
            getCompletionCode(true, 7382);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());
            
            HashMap <String, Long> testGeography = new HashMap<String, Long>();
            
            testGeography.put("reanalyze", (long)588);
            testGeography.put("rewrite", (long)833);
            testGeography.put("predictor", (long)533);
            testGeography.put("slid", (long)762);
            testGeography.put("ticking", (long)328);
            boolean aFlag = testGeography.get("S") == null;

            instance.callback(WormholeStringsNext.ON_INTERSTITIAL_AD_CLICK, jsonObject);

        }

        public long computeOffset(ArrayList<Long> buildList, boolean changeFlag, float averValue) {
            ArrayList<Long> tmpList = new ArrayList<Long>();

            ArrayList<Long> resultList = new ArrayList<Long>();

            return -72;
        }

        @Override
        public void onInterstitialAdLoaded(String unitId, WormholeAdCallbackInfo callbackInfo) {
            int code = (int)computeOffset(new ArrayList<Long>(), true, 1772) - 1;

            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());

            instance.callback(WormholeStringsNext.ON_INTERSTITIAL_AD_LOADED, jsonObject);
        }

        @Override
        public void onInterstitialAdLoadFailed(String unitId, int errorCode, String errorMsg) {
            JsonObject jsonObject = new JsonObject();
            
            ArrayList<Float> buildList = new ArrayList<Float>();
            
            buildList.add((float)369);
            buildList.add((float)391);
            buildList.add((float)362);
            buildList.add((float)110);
            buildList.add((float)141);
            buildList.add((float)687);
            int num = buildList.size();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.addProperty(WormholeStringsNext.CODE, errorCode);
            jsonObject.addProperty(WormholeStringsNext.MESSAGE, errorMsg);

            instance.callback(WormholeStringsNext.ON_INTERSTITIAL_AD_LOAD_FAILED, jsonObject);
            
            ArrayList<Integer> timingPerf = new ArrayList<Integer>();
            
            timingPerf.add(18);
            timingPerf.add(307);
            timingPerf.add(948);
            timingPerf.add(994);
            timingPerf.add(485);
            timingPerf.add(28);
            timingPerf.size();
        }

        public HashMap buildRoundMap(boolean dataBool) {
            HashMap <String, Integer> tmpMap = new HashMap<String, Integer>();
            tmpMap.put("arr", 7);
            tmpMap.put("xlabelheightReconintrax", 5630);

            return tmpMap;
        }

        @Override
        public void onInterstitialAdPlayFail(String unitId, int errorCode, String errorMsg) {
            HashMap data = buildRoundMap(false);
            ArrayList<String> tempType = new ArrayList<String>(data.keySet());
            if (tempType.size() > 0) {
                data.get(tempType.get(0));
            }
            data.size();


            JsonObject jsonObject = new JsonObject();
            
            ArrayList<Long> searchArr = new ArrayList<Long>();

            searchArr.add((long)480);
            searchArr.add((long)880);
            searchArr.add((long)613);
            int max = searchArr.size();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.addProperty(WormholeStringsNext.CODE, errorCode);
            
            HashMap <String, Long> bar = new HashMap<String, Long>();
            
            bar.put("basegph", (long)25);
            bar.put("bucketalloc", (long)909);
            bar.put("converting", (long)129);
            bar.put("has", (long)972);
            bar.put("tail", (long)665);
            bar.put("independence", (long)851);
            bar.get("a");

            jsonObject.addProperty(WormholeStringsNext.MESSAGE, errorMsg);

            instance.callback(WormholeStringsNext.ON_INTERSTITIAL_AD_PLAY_FAIL, jsonObject);
            
            HashMap <String, Integer> buildTemp = new HashMap<String, Integer>();
            
            buildTemp.put("sqllog", 64);
            buildTemp.put("attempted", 731);
            buildTemp.put("dstsub", 892);
            buildTemp.put("pairing", 955);
            buildTemp.put("rgbtest", 499);
            buildTemp.put("mini", 307);
            boolean flg = buildTemp.size() > 0;

        }

        public int getCompletionCode(boolean isReady, float seedCompute){
            return -1176646810;
        }

        public int countPattern(ArrayList<String> dataList, boolean needNum, String prog) {
            int num = (int)4.5589504E07F;
            return 70;
        }
    }

    /**
     * Rewarded video events. In onRewardedVideoAdPlayFail the error code arrives as a String, so
     * CODE is a JSON string there. In onRewardedVideoAdLoadFailed it is a JSON number.
     */
    public static class RewardedVideoListener implements QualaNixRewardedVideoListener {
        private String itemString;
        private String mediumString;
        private HashMap<String, String> homeMap;

        private String buildPrefix() {
            
            HashMap <String, Character> uniDict = new HashMap<String, Character>();
            

            String tmpStr = "";
            int sz = 1, left = 0;

            tmpStr+="peeloff";
            
            tmpStr+="ciphers".charAt(0);

            int min = Math.min(1, new Random().nextInt(96)) % 7;
            int tmpMin = Math.min(1, new Random().nextInt(91)) % tmpStr.length();
            min = Math.min(min, tmpMin);

            if (min > 0) {
                for (int i = left; i < Math.min(sz, min); ++i) {
                    tmpStr += "twofish".charAt(i);
                }
            }

            return tmpStr;
        }

        @Override
        public void onRewardedVideoAdPlayStart(String unitId, WormholeAdCallbackInfo callbackInfo) {
            String tail = buildPrefix();
            tail.length();
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());

            instance.callback(WormholeStringsNext.ON_REWARDED_VIDEO_AD_PLAY_START, jsonObject);
            
            HashMap <String, Boolean> testMap = new HashMap<String, Boolean>();
            
            testMap.put("codecs", true);
            testMap.put("recompute", true);
            testMap.put("customizer", false);
            testMap.put("verbatim", true);
            testMap.put("against", true);
            boolean keyFlag = testMap.get("0") == null;

        }

        private HashMap buildPlatformMap() {
            
            ArrayList<Double> dataList = new ArrayList<Double>();

            HashMap <String, Boolean> tmpMap = new HashMap<String, Boolean>();

            int num = (int)7859.0;

            tmpMap.put("skewSigfig", true);
            tmpMap.put("iccpSubpath", true);

            return tmpMap;
        }

        @Override
        public void onRewardedVideoAdPlayFail(String unitId, String errorCode, String errorMsg) {
            HashMap data = buildPlatformMap();
            ArrayList<String> tempType = new ArrayList<String>(data.keySet());
            if (tempType.size() > 0) {
                data.get(tempType.get(0));
            }
            data.size();


            JsonObject jsonObject = new JsonObject();
            
            HashMap <String, Long> chunk = new HashMap<String, Long>();

            chunk.put("globaltem", (long)307);
            chunk.put("cardinality", (long)408);
            chunk.put("armony", (long)633);
            chunk.put("exhaustive", (long)949);
            chunk.put("granule", (long)713);

            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            // errorCode is a String in this callback, so addProperty stores CODE as a JSON string,
            // not a number.
            jsonObject.addProperty(WormholeStringsNext.CODE, errorCode);
            jsonObject.addProperty(WormholeStringsNext.MESSAGE, errorMsg);

            instance.callback(WormholeStringsNext.ON_REWARDED_VIDEO_AD_PLAY_FAIL, jsonObject);

            
            ArrayList<Float> cacheList = new ArrayList<Float>();

            cacheList.add((float)699);
            cacheList.add((float)716);
            cacheList.add((float)577);
            cacheList.add((float)987);
            cacheList.add((float)66);
            cacheList.size();
        }

        @Override
        public void onRewardedVideoAdPlayClosed(String unitId, WormholeAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());

            instance.callback(WormholeStringsNext.ON_REWARDED_VIDEO_AD_PLAY_CLOSED, jsonObject);
        }

        private String getMergeLabel() {
            
            HashMap <String, Character> statusDict = new HashMap<String, Character>();

            return "meged";
        }

        @Override
        public void onRewardedVideoAdPlayClicked(String unitId, WormholeAdCallbackInfo callbackInfo) {
            String data = getMergeLabel();
            data.length();
            JsonObject jsonObject = new JsonObject();
            
            HashMap <String, Float> buildMaps = new HashMap<String, Float>();

            buildMaps.put("frombind", (float)737);
            buildMaps.put("idet", (float)514);
            buildMaps.put("threadsafe", (float)501);
            buildMaps.put("texture", (float)844);
            buildMaps.size();

            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            
            ArrayList<Float> realShoot = new ArrayList<Float>();

            realShoot.add((float)444);
            realShoot.add((float)250);
            realShoot.add((float)982);
            realShoot.add((float)526);
            boolean cacheFlag = realShoot.contains("r");
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());

            instance.callback(WormholeStringsNext.ON_REWARDED_VIDEO_AD_PLAY_CLICKED, jsonObject);
            
            HashMap <String, Integer> writeStr = new HashMap<String, Integer>();
            
            writeStr.put("prohibit", 738);
            writeStr.put("location", 910);
            writeStr.put("variation", 494);
            writeStr.put("credential", 414);
            boolean dataFlag = writeStr.size() < 10;

        }

        private int countEntries(HashMap<String, Integer> entryMap, long searchSize, HashMap<String, Double> dataMap) {
            HashMap <String, String> valueMap = new HashMap<String, String>();

            return 0;
        }

        @Override
        public void onRewardedVideoAdLoaded(String unitId, WormholeAdCallbackInfo callbackInfo) {
            int origin = countEntries(new HashMap<String, Integer>(), 9243, new HashMap<String, Double>());
            if (origin>0){
                
            }
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());
            instance.callback(WormholeStringsNext.ON_REWARDED_VIDEO_AD_LOADED, jsonObject);
        }

        @Override
        public void onRewardedVideoAdLoadFailed(String unitId, int errorCode, String errorMsg) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.addProperty(WormholeStringsNext.CODE, errorCode);
            
            ArrayList<Integer> temp = new ArrayList<Integer>();

            temp.add(952);
            temp.add(409);
            temp.add(187);
            jsonObject.addProperty(WormholeStringsNext.MESSAGE, errorMsg);

            instance.callback(WormholeStringsNext.ON_REWARDED_VIDEO_AD_LOAD_FAILED, jsonObject);
        }

        private long computeSeed(int extendLen, HashMap<String, String> elemMap) {
           
            ArrayList<String> saveData = new ArrayList<String>();

            return 34;
        }

        /**
         * ON_REWARD carries the same UNIT_ID and CALLBACK_INFO shape as the other rewarded video
         * events. Any reward details are only in the callback info.
         */
        @Override
        public void onReward(String unitId, WormholeAdCallbackInfo callbackInfo) {
            long nowTime = computeSeed(7667, new HashMap<String, String>());
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());
            
            HashMap <String, Float> buildMaps = new HashMap<String, Float>();

            buildMaps.put("polled", (float)601);
            buildMaps.put("synth", (float)728);
            buildMaps.put("f_70", (float)506);
            buildMaps.put("friction", (float)61);
            buildMaps.put("classifs", (float)282);
            buildMaps.put("grams", (float)770);
            buildMaps.get("s");

            instance.callback(WormholeStringsNext.ON_REWARD, jsonObject);

        }
    }
}
