/*
 * Connects a Unity game to the Wormhole Android SDK. Static entry points take strings, numbers and
 * JSON text from the game and pass them to the SDK's ad, attribution, user/payment, logging,
 * consent and sharing modules, then return plain strings or booleans. Asynchronous results and
 * SDK-pushed events come back through anonymous callbacks and the nested listener classes. Each of
 * these turns its data into a Gson JSON tree and hands it, with an event name, to the shared
 * handler held in instance. That handler also supplies the Activity, so setActivity has to run
 * before init, onPause and onResume. init attaches listeners only for the modules that exist,
 * while many later calls dereference their module directly and so assume it is present.
 */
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

import java.util.HashMap;
import java.util.Map;

public class WormholeUnityBridge {

    /**
     * Tag used by every log line in this class and in its nested listeners. It is a static field,
     * not a constant, so it can be reassigned at run time.
     */
    static String LOG_TAG = WormholeStringsNext.WORMHOLE_BASE_BRIDGE_LOG_TAG;
    /**
     * Every event posted from this class goes through this handler. Callbacks read the field when
     * they fire, not when they are created, so replacing the handler after init still redirects
     * events that arrive later. Its protected static access lets code in the package or a subclass
     * swap it.
     */
    protected static UnityBridgeHandler instance = new DefaultUnityBridgeHandler();
    /**
     * One Gson instance serves all conversions. toJsonTree turns a null result into JsonNull, so a
     * null SDK result reaches the handler as JSON null rather than being dropped.
     */
    private static Gson gson = new Gson();
    /**
     * Shared parser for the JSON strings the game sends to the logging entry points.
     */
    private static JsonParser jsonParser = new JsonParser();
    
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
        // Each module getter is called again for every use instead of being cached, so each set
        // call relies on the getter still returning the same non-null module.
        if (WormholeAndroidSDK.wormholegetAdInstance() != null) {
            WormholeAndroidSDK.wormholegetAdInstance().setQualaNixAppOpenAdListener(new AppOpenAdListener());

            WormholeAndroidSDK.wormholegetAdInstance().setQualaNixRewardedVideoListener(new RewardedVideoListener());
            WormholeAndroidSDK.wormholegetAdInstance().setQualaNixInterstitialAdListener(new InterstitialAdListener());
            WormholeAndroidSDK.wormholegetAdInstance().setQualaNixBannerAdListener(new BannerAdListener());
        }
        
        if (WormholeAndroidSDK.wormholegetAttrInstance() != null) {
            WormholeAndroidSDK.wormholegetAttrInstance().setWormholeAttributionCallback(new AttributionListener());
        }

        if (WormholeAndroidSDK.wormholegetUserPaymentInterface() != null) {
            WormholeAndroidSDK.wormholegetUserPaymentInterface().setIPurchaseItemsListener(new PurchaseItemsListener());
            WormholeAndroidSDK.wormholegetUserPaymentInterface().setGoogleListenerCallback(new GoogleListener());
        }

        // The remote config request starts before qualanixInit and completes on its own.
        // ONLINE_CONFIG_COMPLETE and SDK_INIT_SUCCESS can therefore arrive in either order, and
        // receivers must not depend on one coming first.
        WormholeOnlineConfig.instance.wormholegetRemoteConfigAsync(new WormholeGetOnlineConfig() {
            @Override
            public void complete(WormholeOnlineConfigResult wormholeOnlineConfigResult) {
                instance.callback(WormholeStringsNext.ONLINE_CONFIG_COMPLETE, gson.toJsonTree(wormholeOnlineConfigResult));
            }
        });

        WormholeAndroidSDK.qualanixInit(instance.getActivity(), appId, new WormholeCallback() {
            @Override
            public void callback(boolean isSuccess, String errorMsg) {
                // This line is logged for every outcome. The isSuccess flag in the payload below
                // is the only thing that separates success from failure.
                Log.d(LOG_TAG, WormholeStringsNext.INIT_SUCCESS);
                
                JsonObject result = new JsonObject();
                // The payload is an object holding IS_SUCCESS and MSG. If errorMsg is null,
                // addProperty stores JSON null under MSG instead of leaving the key out.
                result.addProperty(WormholeStringsNext.IS_SUCCESS, isSuccess);
                
                result.addProperty(WormholeStringsNext.MSG, errorMsg);
                instance.callback(WormholeStringsNext.SDK_INIT_SUCCESS, result);
            }
        });
    }

    /**
     * Forwards the pause to the SDK with the handler's current Activity. Call it from the game's
     * pause hook so the SDK sees the same lifecycle as the Activity.
     */
    public static void onPause() {
        Log.d(LOG_TAG, WormholeStringsNext.ON_PAUSE);
        WormholeAndroidSDK.wormholeonPause(instance.getActivity());
    }

    /**
     * Resume counterpart of onPause, again using the Activity the handler returns at this moment.
     */
    public static void onResume() {
        Log.d(LOG_TAG, WormholeStringsNext.ON_RESUME);
        WormholeAndroidSDK.wormholeonResume(instance.getActivity());
    }

    /**
     * Serialises the SDK's static info object to JSON text. When the SDK has no info, this returns
     * Java null, not an empty string or "null".
     */
    public static String getStaticInfo() {
        WormholeStaticInfo info = WormholeAndroidSDK.wormholegetWormholeStaticInfo();
        
        if (info != null) {
            return gson.toJson(info);
        }
        else {
            return null;
        }
    }

    /**
     * rawToken must be a JSON object that holds a string under EVENT_NAME and an object under
     * PARAMS. If either key is missing, get returns null and the call throws. Malformed text makes
     * the parser throw before anything is logged.
     */
    public static void log(String rawToken) {
        JsonObject parsedData = jsonParser.parse(rawToken).getAsJsonObject();
        String key = parsedData.get(WormholeStringsNext.EVENT_NAME).getAsString();
        JsonObject logsObject = parsedData.get(WormholeStringsNext.PARAMS).getAsJsonObject();

        // Each param value is flattened with getAsString, so the number 3 becomes "3" and true
        // becomes "true". A nested object, an array of more than one element, or a JSON null value
        // throws instead. HashMap does not keep the JSON key order.
        Map<String, String> logs = new HashMap<String, String>();
        for (Map.Entry<String, JsonElement> node : logsObject.entrySet()) {
            String nKey = node.getKey();
            String val = node.getValue().getAsString();
           
            logs.put(nKey, val);
        }
        
        // The event goes to the SDK's main log call. logThirdEvent parses the same shape but sends
        // it to the third-party upload logger.
        WormholeAndroidSDK.wormholelog(key, logs);
    }
    
    /**
     * Passes the level number to the third-party upload logger unchanged. This class does not
     * check its range.
     */
    public static void logThirdLevel(int level) {
        WormholeThirdUploadLoggerService.wormholelevel(level);
    }
    
    /**
     * Uses the same input rules as log: EVENT_NAME and PARAMS are required, and each param value
     * must be a single scalar.
     */
    public static void logThirdEvent(String rawToken) {
        JsonObject parsedData = jsonParser.parse(rawToken).getAsJsonObject();
    
        String key = parsedData.get(WormholeStringsNext.EVENT_NAME).getAsString();
        
        JsonObject logsObject = parsedData.get(WormholeStringsNext.PARAMS).getAsJsonObject();
    
        Map<String, String> logs = new HashMap<String, String>();
        for (Map.Entry<String, JsonElement> node : logsObject.entrySet()) {
            String nKey = node.getKey();
            String val = node.getValue().getAsString();
            
            logs.put(nKey, val);
        }

        // The only difference from log is the destination, the third-party logger's custom-event
        // call.
        WormholeThirdUploadLoggerService.wormholelogCustom(key, logs);
    }

    /**
     * Unlike log and logThirdEvent, every key here is optional. Missing strings default to "" and
     * missing objects to an empty object, so input like {} still builds and sends an event whose
     * fields are all empty.
     */
    public static void logThirdEventWithCustomEvent(String rawToken) {
        JsonObject parsedData = jsonParser.parse(rawToken).getAsJsonObject();
    
        String eventName = "";
        if (parsedData.has(WormholeStringsNext.EVENT_NAME)) {
            eventName = parsedData.get(WormholeStringsNext.EVENT_NAME).getAsString();
        }
    
        String eventTag = "";
        if (parsedData.has(WormholeStringsNext.EVENT_TAG)){
            eventTag = parsedData.get(WormholeStringsNext.EVENT_TAG).getAsString();
        }
    
        // The empty object is the default so that the loop below runs zero times when LOGS is
        // absent. The same pattern repeats for partner parameters, callback parameters and
        // revenue.
        JsonObject logsObject = new JsonObject();
        if (parsedData.has(WormholeStringsNext.LOGS)){
            // getAsJsonObject casts the value. A LOGS key that is present but holds a string,
            // number or array throws ClassCastException instead of falling back to the default.
            logsObject = parsedData.getAsJsonObject(WormholeStringsNext.LOGS);
        }
        // The map is typed Object, but this method only ever puts Strings into it, because each
        // value goes through getAsString.
        Map<String, Object> logs = new HashMap<String, Object>();
        
        for (Map.Entry<String, JsonElement> node : logsObject.entrySet()) {
            String nKey = node.getKey();
            String val = node.getValue().getAsString();
            logs.put(nKey, val);
        }
    
        // Partner parameters follow the same rules: optional, must be an object if present, and
        // values flattened to strings.
        JsonObject partnerParObject = new JsonObject();
        if (parsedData.has(WormholeStringsNext.PARTNER_PARAMETER)){
            partnerParObject = parsedData.getAsJsonObject(WormholeStringsNext.PARTNER_PARAMETER);
        }
        Map<String, Object> partnerPar = new HashMap<String, Object>();
        
        for (Map.Entry<String, JsonElement> node : partnerParObject.entrySet()) {
            String nKey = node.getKey();
            
            String val = node.getValue().getAsString();
            
            partnerPar.put(nKey, val);
        }
    
        // Callback parameters are parsed the same way as partner parameters, into their own map.
        JsonObject callbackPaObject = new JsonObject();
        if (parsedData.has(WormholeStringsNext.CALLBACK_PARAMETER)){
            callbackPaObject = parsedData.getAsJsonObject(WormholeStringsNext.CALLBACK_PARAMETER);
        }
        Map<String, Object> callbackPa = new HashMap<String, Object>();
        for (Map.Entry<String, JsonElement> node : callbackPaObject.entrySet()) {
            String nKey = node.getKey();
            String val = node.getValue().getAsString();
            callbackPa.put(nKey, val);
        }
    
        // Revenue values are also flattened to text. A revenue object holding the number 1.99
        // yields the map entry with the string "1.99", because Gson returns the number's original
        // text.
        JsonObject revenueObject = new JsonObject();
        if (parsedData.has(WormholeStringsNext.REVENUE)){
            revenueObject = parsedData.getAsJsonObject(WormholeStringsNext.REVENUE);
        }
        Map<String, Object> revenue = new HashMap<String, Object>();
        
        for (Map.Entry<String, JsonElement> node : revenueObject.entrySet()) {
            String nKey = node.getKey();
            String val = node.getValue().getAsString();
            revenue.put(nKey, val);
        }

        // The four identifier fields are read as scalars with getAsString, and each defaults to ""
        // when its key is absent.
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

        // The builder gets the untouched rawToken as well as the parsed fields, so the logger can
        // see keys this method does not extract.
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
        
        WormholeThirdUploadLoggerService.wormholelogCustomWithEvent(theEvent);
    }

    /**
     * Returns the SDK's consent parameters string exactly as the SDK gives it.
     */
    public static String getUMPParameters() {
        return WormholeAndroidSDK.wormholegetUMPParameters();
    }

    /**
     * Reports whether the SDK says a privacy options entry point is needed. The game would check
     * this before offering showPrivacyOptionsForm.
     */
    public static boolean isPrivacyOptionsRequired() {
        return WormholeAndroidSDK.wormholeisPrivacyOptionsRequired();
    }

    /**
     * Success and failure both post ON_SHOW_PRIVACY_OPTIONS_FORM. The receiver tells them apart by
     * CODE: success always sends 200 with the SUCCESS message, and failure sends the SDK's own
     * code and message.
     */
    public static void showPrivacyOptionsForm() {
        WormholeAndroidSDK.wormholeshowPrivacyOptionsForm(new WormholeAndroidSDK.GoogleUMPListener() {
            @Override
            public void onSuccess() {
                Log.d(LOG_TAG, WormholeStringsNext.SHOW_PRIVACY_OPTIONS_FORM_SUCCESS);
                
                JsonObject jsonObject = new JsonObject();
                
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
            }
        });
    }

    /**
     * Passes the debug geography number to the SDK without checking it.
     */
    public static void setDebugGeography(int geography) {
        WormholeAndroidSDK.wormholesetDebugGeography(geography);
    }

    /**
     * This and the banner and reward calls below read the ad module without a null check. They can
     * only be used when the ad module exists.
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
    /**
     * The banner position or slot number goes to the ad module as given.
     */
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
     * Serialises the ad module's status map as a flat JSON object. A map with one entry from key k
     * to value v becomes {"k":"v"}, and a null map becomes the text "null".
     */
    public static String getLoadingStatusSummary() {
        Map<String, String> summary = WormholeAndroidSDK.wormholegetAdInstance().getLoadingStatusSummary();
        String json = gson.toJson(summary);
        return json;
    }

    /**
     * The timeout is logged first. This is the one ad call here that checks the ad module and logs
     * an error when it is absent instead of dereferencing it.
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
     * The synchronous user/payment getters below read the module directly and require it to be
     * present.
     */
    public static boolean isLogin() {
        return WormholeAndroidSDK.wormholegetUserPaymentInterface().isLogin();
    }

    /**
     * The account id is a long converted to decimal text, so 12345 becomes "12345" and the game
     * receives all 64 bits as a string.
     */
    public static String getGameAccountId() {
        return Long.toString(WormholeAndroidSDK.wormholegetUserPaymentInterface().getGameAccountId());
    }

    public static String getSessionToken() {
        return WormholeAndroidSDK.wormholegetUserPaymentInterface().getSessionToken();
    }

    /**
     * logout gives no result event. signOut is the variant that reports success or failure.
     */
    public static void logout() {
        WormholeAndroidSDK.wormholegetUserPaymentInterface().logout();
    }

    /**
     * When the user/payment module is absent, signOut does nothing and neither sign-out event is
     * posted.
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
     * The call is sent only when both the attribution and user/payment modules exist. Otherwise it
     * is dropped without a log or an event.
     */
    public static void uploadRoleLogin(String serverId, String serverName, String roleId, String roleName) {
        if (WormholeAndroidSDK.wormholegetAttrInstance() != null && WormholeAndroidSDK.wormholegetUserPaymentInterface() != null) {
            WormholeAndroidSDK.wormholeUploadRoleLogin(serverId, serverName, roleId, roleName);
        }
    }

    /**
     * The asynchronous user/payment calls from here on share one pattern. The SDK result or
     * WormholeState is turned into a JSON tree and posted under a SUCCESS or FAIL event name that
     * belongs to that call alone, so the receiver can tell the requests apart.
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

    /**
     * Posts CHECK_LOGIN_SUCCESS or CHECK_LOGIN_FAIL with the serialised result or state.
     */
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

    /**
     * loginType is passed through as text. This class does not check it against any list.
     */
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

    /**
     * Binding and unbinding both report a user-info result, each under its own event pair.
     */
    public static void bindWithTypeAsync(String bindType) {
        WormholeAndroidSDK.wormholegetUserPaymentInterface().bindWithTypeAsync(bindType, new QualaNixCallback<WormholeUserInfoResult>() {
            @Override
            public void success(WormholeUserInfoResult wormholeUserInfoResult) {
                instance.callback(WormholeStringsNext.BIND_WITH_TYPE_ASYNC_SUCCESS, gson.toJsonTree(wormholeUserInfoResult));
            }
            @Override
            public void fail(WormholeState wormholeState) {
                instance.callback(WormholeStringsNext.BIND_WITH_TYPE_ASYNC_FAIL, gson.toJsonTree(wormholeState));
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
            }
        });
    }

    /**
     * Fetches the current user info and posts it under the GET_USER_INFO_ASYNC event pair.
     */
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

    /**
     * The three transfer-code calls each have their own event pair. Only bindTransferCode takes
     * input, the code entered by the player.
     */
    public static void getBindTransferCode() {
        WormholeAndroidSDK.wormholegetUserPaymentInterface().getBindTransferCode(new QualaNixCallback<WormholeGetBindTransferCodeResult>() {
            @Override
            public void success(WormholeGetBindTransferCodeResult wormholeGetBindTransferCodeResult) {
                instance.callback(WormholeStringsNext.GET_BIND_TRANSFER_CODE_SUCCESS, gson.toJsonTree(wormholeGetBindTransferCodeResult));
            }
            @Override
            public void fail(WormholeState wormholeState) {
                instance.callback(WormholeStringsNext.GET_BIND_TRANSFER_CODE_FAIL, gson.toJsonTree(wormholeState));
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
     * The synchronous shop list goes through instance.change before being turned into text.
     * getShopItemsAsync posts its tree without that step. A null result returns "", unlike
     * getStaticInfo, which returns null.
     */
    public static String getShopItems() {
        WormholeShopItemResult wormholeShopItemResult = WormholeAndroidSDK.wormholegetUserPaymentInterface().getShopItems();
        
        if (wormholeShopItemResult != null) {
            return instance.change(gson.toJsonTree(wormholeShopItemResult)).toString();
        }
        else {
            return "";
        }
    }

    /**
     * Async shop list. The raw serialised result is posted without passing through
     * instance.change.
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
            }
        });
    }

    /**
     * The two-argument form forwards "" as the extra-info text.
     */
    public static void startPayment(String gameProductId, String gameRoleInfo){
        startPayment(gameProductId, gameRoleInfo, "");
    }

    public static void startPayment(String gameProductId, String gameRoleInfo, String gameExtraInfoJson) {
        // A null extra-info payload is parsed as an empty JSON object.
        if (gameExtraInfoJson == null) gameExtraInfoJson = WormholeStringsNext.JSON_EMPTY;
        // The extra info must be a flat JSON object. Number and boolean values are read as
        // strings, for example 5 becomes "5", and a nested object makes Gson throw before the
        // payment starts.
        Map<String, String> gameExtraInfoMap = gson.fromJson(gameExtraInfoJson, new TypeToken<Map<String, String>>(){}.getType());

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

    /**
     * Sends no extra-info map and reports under its own ONE_STEP_PAY event pair, separate from
     * startPayment.
     */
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
     * The item id comes in as decimal text and is parsed to a long, so "42" becomes 42. Text that
     * is not a number throws NumberFormatException before the SDK is called.
     */
    public static void consumeItem(String itemIdstr) {
        WormholeAndroidSDK.wormholegetUserPaymentInterface().consumeItem(Long.parseLong(itemIdstr));
    }

    /**
     * Both query calls post the SDK's data object as it is serialised, or the failure state.
     */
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
     * The byte length is logged as -1 when no bytes are given, so a log line can tell a missing
     * array from an empty one. A 2048-byte image logs 2048.
     */
    public static void shareFacebookAsync(String imagePath, byte imageCompressBytes[]) {
        int imageCompressBytesLen = imageCompressBytes != null? imageCompressBytes.length: -1;
        Log.i(LOG_TAG, String.format(WormholeStringsNext.SHARE_FACEBOOK_ASYNC_LOG, imagePath, imageCompressBytesLen));
        // The share module comes from the feature map, not from WormholeAndroidSDK like the other
        // modules.
        WormholeFacebookShare facebookShare = WormholeFeatureInstanceMap.wormholegetFacebookShareInstance();

        // On success the SDK's message string is dropped and an empty JSON object is posted. Only
        // the failure event carries details.
        QualaNixCallback shareCallback = new QualaNixCallback<String>() {
            @Override
            public void success(String message) {
                instance.callback(WormholeStringsNext.SHARE_FACEBOOK_ASYNC_SUCCESS, new JsonObject());
            }

            @Override
            public void fail(WormholeState wormholeState) {
                instance.callback(WormholeStringsNext.SHARE_FACEBOOK_ASYNC_FAIL, gson.toJsonTree(wormholeState));
            }
        };

        // imagePath wins when both inputs are given. When both are null, no share starts and no
        // success or failure event is ever posted.
        if (imagePath != null) {
            facebookShare.shareUrl(imagePath, shareCallback);
        }
        else if (imageCompressBytes != null) {
            facebookShare.shareImage(imageCompressBytes, shareCallback);
        }

        // The finish line is logged whichever branch ran, including when neither did. It does not
        // mean the share has completed.
        Log.i(LOG_TAG, WormholeStringsNext.SHARE_FACEBOOK_ASYNC_FINISH);
    }

    /**
     * init does not attach web ad listeners. The game must call this to receive web ad events.
     * Unlike the rest of the class, these event names and payload keys are inline literals rather
     * than shared constants.
     */
    public static void setWebAdListener() {

        WormholeAndroidSDK.QualaNixWebAdListener l = new WormholeAndroidSDK.QualaNixWebAdListener() {

            @Override
            public void onWebAdLoaded() {

                Log.d(LOG_TAG, "onWebAdLoaded");
                
                JsonObject jsonObject = new JsonObject();
                
                // A load carries no details, so an empty object is posted.
                instance.callback("onWebAdLoaded", jsonObject);

            }

            @Override
            public void onWebAdLoadFailed(String errorMsg) {

                Log.d(LOG_TAG, "onWebAdLoadFailed");
                
                JsonObject jsonObject = new JsonObject();
                
                // Failure payloads here use the literal key "errorMsg", not the CODE and MESSAGE
                // keys the other ad listeners use.
                jsonObject.addProperty("errorMsg", errorMsg);
                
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

            // Posts "onWebAdReward", not "onReward", and puts the amount-or-name text under "msg".
            @Override
            public void onReward(String amountOrName) {

                Log.d(LOG_TAG, "onWebAdReward");
                
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("msg", amountOrName);

                instance.callback("onWebAdReward", jsonObject);
            }
        };

        WormholeAndroidSDK.setWebAdListener(l);
    }

    /**
     * Shows the web ad. Check isWebAdReady first to see whether one is loaded.
     */
    public static void showUrl() {
        WormholeAndroidSDK.showUrl();
    }

    public static boolean isWebAdReady() {
        return WormholeAndroidSDK.isWebAdReady();
    }

    /**
     * The SDK reports transaction status only as an int. The code is wrapped in a WormholeState
     * with an empty message, so the game gets the same shape as other failure payloads.
     */
    public static class GoogleListener implements WormholeGoogleListenerCallback {
        @Override
        public void callbackCode(int code) {
            WormholeState state = new WormholeState(code, "");
            instance.callback(WormholeStringsNext.ON_TRANSACTION_STATUS, gson.toJsonTree(state));
        }
    }

    /**
     * These three callbacks come from the SDK without any request from this bridge. Each posts the
     * SDK's item data under its own event name.
     */
    public static class PurchaseItemsListener implements WormholeIPurchaseItemsListener {

        @Override
        public void getPurchaseItems(WormholePurchaseItems wormholePurchaseItems) {
            instance.callback(WormholeStringsNext.GET_PURCHASE_ITEMS, gson.toJsonTree(wormholePurchaseItems));
        }

        @Override
        public void getOneTimeItems(WormholeOneTimeItemList wormholeOneTimeItemList) {
            instance.callback(WormholeStringsNext.GET_ONE_TIME_ITEMS, gson.toJsonTree(wormholeOneTimeItemList));
        }

        @Override
        public void getSubscriptionItems(WormholeSubscriptionData wormholeSubscriptionData) {
            instance.callback(WormholeStringsNext.GET_SUBSCRIPTION_ITEMS, gson.toJsonTree(wormholeSubscriptionData));
        }
    }

    /**
     * Posts attribution info under SET_ATTRIBUTION_INFO whenever the attribution module delivers
     * it.
     */
    public static class AttributionListener implements WormholeAttributionCallback {
        
        @Override
        public void getAttribution(WormholeAttributionInfo wormholeAttributionInfo) {
            instance.callback(WormholeStringsNext.SET_ATTRIBUTION_INFO, gson.toJsonTree(wormholeAttributionInfo));
        }
    }

    /**
     * Timeout, show, close and click are logged with the unit id. Loaded and load-failed are only
     * posted, not logged.
     */
    public static class AppOpenAdListener implements QualaNixAppOpenAdListener {
        
        @Override
        public void onAppOpenAdTimeout(String unitId) {
            Log.w(LOG_TAG, String.format(WormholeStringsNext.APP_OPEN_AD_TIMEOUT_LOG, unitId));
            JsonObject inst = new JsonObject();
            inst.addProperty(WormholeStringsNext.UNIT_ID, unitId);

            // A timeout payload carries only the unit id, with no callback info.
            instance.callback(WormholeStringsNext.ON_APP_OPEN_AD_TIMEOUT, inst);
        }

        @Override
        public void onAppOpenAdShow(String unitId, WormholeAdCallbackInfo callbackInfo) {
            Log.i(LOG_TAG, String.format(WormholeStringsNext.APP_OPEN_AD_SHOW_LOG, unitId));
            JsonObject inst = new JsonObject();
            inst.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            // The callback info must be non-null because its JSON form is read without a check.
            // The same holds for every listener method below that takes callbackInfo.
            inst.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());
            instance.callback(WormholeStringsNext.ON_APP_OPEN_AD_SHOW, inst);

        }

        @Override
        public void onAppOpenAdClose(String unitId, WormholeAdCallbackInfo callbackInfo) {
            Log.i(LOG_TAG, String.format(WormholeStringsNext.APP_OPEN_AD_CLOSE_LOG, unitId));
            JsonObject inst = new JsonObject();
            
            inst.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            inst.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());
            
            instance.callback(WormholeStringsNext.ON_APP_OPEN_AD_CLOSE, inst);
        }

        @Override
        public void onAppOpenAdClick(String unitId, WormholeAdCallbackInfo callbackInfo) {
            Log.i(LOG_TAG, String.format(WormholeStringsNext.APP_OPEN_AD_CLICK_LOG, unitId));
            JsonObject inst = new JsonObject();
            inst.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            inst.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());

            instance.callback(WormholeStringsNext.ON_APP_OPEN_AD_CLICK, inst);

        }

        @Override
        public void onAppOpenAdLoaded(String unitId, WormholeAdCallbackInfo callbackInfo) {
            JsonObject inst = new JsonObject();
            inst.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            inst.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());

            instance.callback(WormholeStringsNext.ON_APP_OPEN_AD_LOADED, inst);
        }

        /**
         * Failure payloads share one shape across the app-open, banner and interstitial listeners:
         * UNIT_ID, a numeric CODE and MESSAGE.
         */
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
     * Banner events use the general ON_AD_* names, so the receiver must know that these refer to
     * banners.
     */
    public static class BannerAdListener implements QualaNixBannerAdListener {

        @Override
        public void onAdImpress(String unitId, WormholeAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());
            instance.callback(WormholeStringsNext.ON_AD_IMPRESS, jsonObject);

        }

        @Override
        public void onAdClick(String unitId, WormholeAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();
            
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());

            instance.callback(WormholeStringsNext.ON_AD_CLICK, jsonObject);
        }

        @Override
        public void onAdLoaded(String unitId, WormholeAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();

            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());
            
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
    }

    /**
     * Interstitial events keep their own names. A play failure is reported separately from a load
     * failure, with the same payload shape.
     */
    public static class InterstitialAdListener implements QualaNixInterstitialAdListener {

        @Override
        public void onInterstitialAdShow(String unitId, WormholeAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());
            
            instance.callback(WormholeStringsNext.ON_INTERSTITIAL_AD_SHOW, jsonObject);
        }

        @Override
        public void onInterstitialAdClose(String unitId, WormholeAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());

            instance.callback(WormholeStringsNext.ON_INTERSTITIAL_AD_CLOSE, jsonObject);
        }

        @Override
        public void onInterstitialAdClick(String unitId, WormholeAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());
            
            instance.callback(WormholeStringsNext.ON_INTERSTITIAL_AD_CLICK, jsonObject);

        }

        @Override
        public void onInterstitialAdLoaded(String unitId, WormholeAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());

            instance.callback(WormholeStringsNext.ON_INTERSTITIAL_AD_LOADED, jsonObject);
        }

        @Override
        public void onInterstitialAdLoadFailed(String unitId, int errorCode, String errorMsg) {
            JsonObject jsonObject = new JsonObject();
            
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.addProperty(WormholeStringsNext.CODE, errorCode);
            jsonObject.addProperty(WormholeStringsNext.MESSAGE, errorMsg);

            instance.callback(WormholeStringsNext.ON_INTERSTITIAL_AD_LOAD_FAILED, jsonObject);
        }

        /**
         * Raised when an interstitial fails while showing, as opposed to while loading. The
         * payload has the same three keys as the load-failed event.
         */
        @Override
        public void onInterstitialAdPlayFail(String unitId, int errorCode, String errorMsg) {
            JsonObject jsonObject = new JsonObject();
            
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.addProperty(WormholeStringsNext.CODE, errorCode);
            
            jsonObject.addProperty(WormholeStringsNext.MESSAGE, errorMsg);

            instance.callback(WormholeStringsNext.ON_INTERSTITIAL_AD_PLAY_FAIL, jsonObject);
        }
    }

    /**
     * Rewarded video events. Reward delivery has its own ON_REWARD event, separate from close, so
     * the game should grant rewards on ON_REWARD.
     */
    public static class RewardedVideoListener implements QualaNixRewardedVideoListener {

        @Override
        public void onRewardedVideoAdPlayStart(String unitId, WormholeAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());

            instance.callback(WormholeStringsNext.ON_REWARDED_VIDEO_AD_PLAY_START, jsonObject);
        }

        /**
         * The SDK gives errorCode as a String here, so CODE holds a JSON string. In the
         * load-failed events it holds a JSON number.
         */
        @Override
        public void onRewardedVideoAdPlayFail(String unitId, String errorCode, String errorMsg) {
            JsonObject jsonObject = new JsonObject();
            
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.addProperty(WormholeStringsNext.CODE, errorCode);
            jsonObject.addProperty(WormholeStringsNext.MESSAGE, errorMsg);

            instance.callback(WormholeStringsNext.ON_REWARDED_VIDEO_AD_PLAY_FAIL, jsonObject);
        }

        @Override
        public void onRewardedVideoAdPlayClosed(String unitId, WormholeAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());

            instance.callback(WormholeStringsNext.ON_REWARDED_VIDEO_AD_PLAY_CLOSED, jsonObject);
        }

        @Override
        public void onRewardedVideoAdPlayClicked(String unitId, WormholeAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();
            
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());

            instance.callback(WormholeStringsNext.ON_REWARDED_VIDEO_AD_PLAY_CLICKED, jsonObject);
        }

        @Override
        public void onRewardedVideoAdLoaded(String unitId, WormholeAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());
            instance.callback(WormholeStringsNext.ON_REWARDED_VIDEO_AD_LOADED, jsonObject);
        }

        /**
         * Load failure uses a numeric code, matching the app-open, banner and interstitial
         * listeners.
         */
        @Override
        public void onRewardedVideoAdLoadFailed(String unitId, int errorCode, String errorMsg) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.addProperty(WormholeStringsNext.CODE, errorCode);
            
            jsonObject.addProperty(WormholeStringsNext.MESSAGE, errorMsg);

            instance.callback(WormholeStringsNext.ON_REWARDED_VIDEO_AD_LOAD_FAILED, jsonObject);
        }

        /**
         * The reward payload has the same shape as the other success events, UNIT_ID and
         * CALLBACK_INFO, with no separate amount field.
         */
        @Override
        public void onReward(String unitId, WormholeAdCallbackInfo callbackInfo) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty(WormholeStringsNext.UNIT_ID, unitId);
            jsonObject.add(WormholeStringsNext.CALLBACK_INFO, callbackInfo.wormholetoJson());
            
            instance.callback(WormholeStringsNext.ON_REWARD, jsonObject);

        }
    }
}
