/*
 * Starts and runs an Android SDK that loads its ad, attribution, payment and review modules by
 * reflection, fetches a server init answer, shows a consent form and reports one start result to
 * the host. The public init methods decrypt or parse a config and pass it to initWithConfig, which
 * records the activity, config and callback, builds staticInfo and calls requestInit;
 * requestInit's answer sets clientIp and the EEA flag for initUMP. initSDK starts each module, and
 * each module writes a status string; checkStart runs startAfterAllFinish when all four status
 * strings are non-empty, which logs the start event, starts the heartbeat and sets initState to 2.
 * Most public methods other than init check that initState is 2 before acting, and all shared
 * state lives in static fields.
 */
package com.qualanix.wormholeandroidsdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.gson.Gson;
import com.qualanix.base.WormholeUtils;
import com.qualanix.base.SGLTransferRead;
import com.qualanix.base.WormholeCallback;
import com.qualanix.base.WormholeStaticInfo;
import com.qualanix.base.attribution.WormholeAttributionInfo;
import com.qualanix.base.attribution.WormholeAttributionInterface;
import com.qualanix.base.googlereview.CServerFacebook;
import com.qualanix.base.log.WormholeLogger;
import com.qualanix.base.log.WormholeLogEvents;
import com.qualanix.base.userpayment.WormholeUserPaymentInterface;
import com.qualanix.base.util.WormholeStrings;
import com.qualanix.base.util.WormholeStringsNext;
import com.qualanix.base.wormholesdkad.WormholeAdapterInterface;

import java.io.IOException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class WormholeAndroidSDK {
    /**
     * Tag used for every Log call here and as the prefix of the SharedPreferences keys written in
     * wormholeUploadRoleLogin.
     */
    public static final String logTag = WormholeStrings.log_tag;
    /**
     * Built in initWithConfig from the current activity and the config's game name; later read by
     * the attribution and payment init calls and by the start log.
     */
    public static WormholeStaticInfo staticInfo;
    /**
     * Config parsed by Gson from the host's JSON; initWithConfig stores it here only after the
     * channel check may have forced debug to true.
     */
    public static SGLTransferRead transferConfig;
    /**
     * Activity handed to every module; set by initWithConfig and replaced by
     * wormholetoggleActivity.
     */
    public static Activity currentActivity;
    /**
     * Init progress: 0 before init, 1 once initWithConfig has started, 2 after
     * startAfterAllFinish; volatile so a write on one thread is seen by reads on another.
     */
    public static volatile int initState = 0;
    /**
     * Host callback kept by initWithConfig; initSDK, initUMP and startAfterAllFinish report
     * through it.
     */
    public static WormholeCallback initCallback;
    public static Gson gson = new Gson();
    /**
     * Shared HTTP client for requestInit, with 10-second connect, read and write timeouts.
     */
    public static OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();
    /**
     * Handler on the main looper, used to move OkHttp background callbacks and retries back onto
     * the UI thread.
     */
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Tries each adapter class name in array order and returns the first one that loads, has a
     * usable no-argument constructor and casts to WormholeAdapterInterface; because the cast is
     * inside the try, a class of the wrong type is skipped like a missing one. Returns null and
     * logs an error when no name works or the array is empty.
     */
    private static WormholeAdapterInterface wormholegetAdapterInterface() {
        String[] adapterInterfaceClass = AdapterInterfaceHolder.adapterInterfaceClass;

        Map<String, Object> moduleInstances = new HashMap<>();
        List<String> initializationErrors = new ArrayList<>();

        for (String moduleClass : adapterInterfaceClass) {
            try {
                Class<?> clazz = Class.forName(moduleClass);
                Map<String, Float> moduleWeights = new HashMap<>();
                moduleWeights.put("framequeue", 330.0F);
                moduleWeights.put("coding", 604.0F);
                moduleWeights.put("pascal", 775.0F);
                moduleWeights.put("mbpair", 824.0F);
                int weightCount = moduleWeights.size();
                Object mod = clazz.newInstance();

                Log.d(logTag, WormholeStrings.adapter_interface_found_class + moduleClass);
                return (WormholeAdapterInterface) mod;
            } catch (Exception e) {
                continue;
            }
        }

        Log.e(logTag, WormholeStrings.adapter_interface_not_found);
        return null;
    }

    /**
     * Resolved once when the class is initialized; null means no ad module, and initAd then marks
     * the ad status as skipped.
     */
    public static WormholeAdapterInterface adInterface = wormholegetAdapterInterface();

    /**
     * Loads the single payment class named in UserPaymentConfig; any failure, including a wrong
     * type, logs at info level and yields null because the payment module is optional.
     */
    private static WormholeUserPaymentInterface lookupUserPaymentInterface() {
        String userPaymentFactoryClassName = UserPaymentConfig.userPaymentClassName;
        Map<String, Boolean> userPaymentFactoryReadyMap = new HashMap<>();
        try {
            Class<?> clazz = Class.forName(userPaymentFactoryClassName);
            Object instance = clazz.newInstance();
            userPaymentFactoryReadyMap.put("strikethrough", true);
            userPaymentFactoryReadyMap.put("adjustment", false);
            userPaymentFactoryReadyMap.put("dove", true);
            userPaymentFactoryReadyMap.put("attribute", true);
            Boolean quirky = userPaymentFactoryReadyMap.get("i");
            Log.d(logTag, WormholeStrings.user_payment_factory_class_found + userPaymentFactoryClassName);
            return (WormholeUserPaymentInterface) instance;
        } catch (Exception e3) {
            Log.i(logTag, WormholeStrings.user_payment_factory_class_not_found + UserPaymentConfig.userPaymentClassName);
            return null;
        }
    }

    /**
     * Null disables payment: initUserPayment marks it skipped, and lifecycle forwarding and role
     * login leave it out.
     */
    public static WormholeUserPaymentInterface userPaymentInterface = lookupUserPaymentInterface();

    /**
     * Same single-name reflective lookup as the payment module, for the review class in
     * GoogleReviewHolder; returns null on any exception.
     */
    private static CServerFacebook  lookupGoogleReviewInterface() {
        String googleReviewClassName = GoogleReviewHolder.googleReviewClassName;
        Map<String, List<String>> googleReviewReadyMap = new HashMap<>();
        List<String> ovenAutomaticityList = new ArrayList<>();
        String shallowExibition = "tool";
        int iliaLousewort = Math.min(Math.min(1, new Random().nextInt(49)) % 8, Math.min(1, new Random().nextInt(68)) % 4);
        if (iliaLousewort > 0) {
            for (int j1 = 0; j1 < Math.min(1, iliaLousewort); j1++) {
                shallowExibition += "latitude".charAt(j1);
            }
        }
        int exibitionShallow = shallowExibition.length();
        try {
            Class<?> clazz = Class.forName(googleReviewClassName);
            Object instance = clazz.newInstance();
            Log.d(logTag, WormholeStrings.google_review_class_found + googleReviewClassName);
            return (CServerFacebook) instance;
        } catch (Exception e) {
            Log.i(logTag, WormholeStrings.google_review_class_not_found + GoogleReviewHolder.googleReviewClassName);
            return null;
        }
    }

    /**
     * Only its null-ness matters during init: initGoogleReview picks the review status string from
     * it.
     */
    public static CServerFacebook  googleReviewInterface =  lookupGoogleReviewInterface();

    /**
     * Same first-match loop as the ad adapter lookup, over the attribution class names; logs an
     * error and returns null when none loads.
     */
    private static WormholeAttributionInterface wormholegetAttrInterface() {
        String[] attributionInterfaceClass = AttributionInterfaceHolder.attributionInterfaceClass;

        List<String> initializationErrors = new ArrayList<>();
        Map<Object, Integer> moduleInstances = new HashMap<>();

        for (String moduleClass : attributionInterfaceClass) {
            try {
                Class<?> clazz = Class.forName(moduleClass);
                Object mod = clazz.newInstance();

                Log.d(logTag, WormholeStrings.attribution_interface_found_class + moduleClass);
                return (WormholeAttributionInterface) mod;
            } catch (Exception e) {
                continue;
            }
        }

        Log.e(logTag, WormholeStrings.attribution_interface_not_found);
        return null;
    }

    /**
     * Attribution module used for consent settings, web ad targeting and role login extras; null
     * skips all of these.
     */
    public static WormholeAttributionInterface    attributionInterface = wormholegetAttrInterface();

    /**
     * Copied from the ad module in initAd; stays empty without one and is sent as-is in the start
     * event.
     */
    public static String mediationType = "";

    public static String mediationVersion = "";

    /**
     * Each of the four start status strings stays empty until its step finishes; checkStart waits
     * until all four are non-empty.
     */
    public static String adStartStatus = "";

    public static String paymentStartStatus = "";

    public static String reviewStartStatus = "";

    /**
     * Set to WormholeStrings.ok only after initSDK's module inits return without throwing.
     */
    public static String initStatus = "";

    // 从服务器获取的IP
    public static String clientIp = "";

    // WebView获取的UserAgent
    public static String userAgent = "";

    /**
     * 接收网页弹窗事件
     */
    public interface QualaNixWebAdListener {
        void onWebAdLoadFailed(String msg);
        void onWebAdLoaded();
        void onWebAdPlayStart();
        void onWebAdPlayFailed(String msg);
        void onWebAdClose();
        /**
         * Gets the reward string exactly as WebAdBridge hands it over.
         */
        void onReward(String rewardInfo);
    }

    /**
     * Null by default; the bridge callback checks it at every event, so events that arrive while
     * it is null are dropped.
     */
    public static QualaNixWebAdListener webAdListener = null;

    /**
     * 设置接收网页弹窗事件
     */
    public static void setWebAdListener(QualaNixWebAdListener listener) {
        webAdListener = listener;
    }

    /**
     * Connects WebAdBridge events to webAdListener, then starts the web ad when an attribution
     * module and a non-empty adUrl exist. If attribution info is already known, its network and
     * campaign go straight to initWebAdSdk; otherwise an AttributionHandler is registered to start
     * it when attribution changes. Every exception, including a null transferConfig, is swallowed,
     * so a failure here never stops initSDK.
     */
    private static void chooseStoreFormatBindAdaptiveEvent() {
        WebAdBridge webAdBridge = WebAdBridge.instance;
        // The forwarding callback reads the static field on each event, so a listener set after
        // binding still receives later events.
        webAdBridge.callback = new WebAdBridge.WebAdCallback() {
            @Override
            public void onWebAdLoadFailed(String msg) {
                if (webAdListener != null) {
                    webAdListener.onWebAdLoadFailed(msg);
                }
            }

            @Override
            public void onWebAdLoaded() {
                if (webAdListener != null) {
                    webAdListener.onWebAdLoaded();
                }
            }

            @Override
            public void onWebAdPlayStart() {
                if (webAdListener != null) {
                    webAdListener.onWebAdPlayStart();
                }
            }

            @Override
            public void onWebAdPlayFailed(String msg) {
                if (webAdListener != null) {
                    webAdListener.onWebAdPlayFailed(msg);
                }
            }

            @Override
            public void onWebAdClose() {
                if (webAdListener != null) {
                    webAdListener.onWebAdClose();
                }
            }

            @Override
            public void onReward(String rewardInfo) {
                if (webAdListener != null) {
                    webAdListener.onReward(rewardInfo);
                }
            }
        };
        // The activity is captured now so a later attribution change starts the web ad on the
        // activity that was current at bind time.
        Activity learnPhotoUnduly = currentActivity;
        try {
            Log.i("Wormhole","pro - w - 0");
            WormholeAttributionInterface attrInstance = wormholegetAttrInstance();
            if (attrInstance != null) {
                String adUrl = transferConfig.adUrl;
                // An empty or null adUrl means no web ad, and no attribution handler is
                // registered.
                if (!TextUtils.isEmpty(adUrl)) {
                    WormholeAttributionInfo attrInfo = attrInstance.getAttributionInfo();
                    if (attrInfo != null) {
                        Log.i("Wormhole","pro - w - 1");
                        webAdBridge.initWebAdSdk(learnPhotoUnduly, attrInfo.network, attrInfo.campaign, adUrl);

                    } else {
                        // Start the web ad once attribution becomes available
                        attrInstance.wormholeregisterAttributionChangeHandler(
                                new AttributionHandler(webAdBridge, Looper.getMainLooper(), learnPhotoUnduly, adUrl));
                    }
                }
            }
        }catch (Exception e) {}
    }

    /**
     * Runs the module inits in order: attribution first, so consent settings reach it before the
     * others, then ad, review and payment, then ModuleLoader, the coral bridge and the web ad
     * binding. Any exception reports false with the exception message through initCallback, so
     * initCallback must already be set by initWithConfig.
     */
    static void initSDK() {
        try {
            initAttribution();
            initAd();
            initGoogleReview();
            initUserPayment();

            ModuleLoader.initModules(currentActivity, transferConfig, staticInfo);

            // initGoogleReview's checkStart ran before this assignment, so it could not finish
            // start; the checkStart below is the first that can pass.
            initStatus = WormholeStrings.ok;

            CoralBridge coralBridge = CoralBridge.InstanceHolder.instance;
            coralBridge.bindAttribution(currentActivity);

            chooseStoreFormatBindAdaptiveEvent();
            // Finishes start here only when the ad and payment callbacks have already come back;
            // otherwise their own callbacks call checkStart later.
            checkStart();
            Log.i(logTag, WormholeStrings.init_with_config_end);
        } catch (Exception e) {
            Log.d(logTag, WormholeStrings.catch_unknown_exception, e);
            initCallback.callback(false, WormholeStrings.sdk_start_error + e.getMessage());
        }
    }

    /**
     * Stores the EEA flag on the consent manager before showing the form, so the manager and
     * wormholeisPrivacyOptionsRequired use the server's answer. Success uploads an ump_upload
     * event with the readable status and message; failure logs the status and message and reports
     * false through initCallback when one is set.
     */
    private static void initUMP(boolean eea) {
        UmpConsentManager.instance.inEea = eea;
        UmpConsentManager.showConsentForm(currentActivity, new UmpConsentCallback() {
            @Override
            public void onSuccess(int status, String message) {
                // For example, status 1 becomes pop_and_true and status 7 becomes unknown.
                String statusDesc = statusToString(status);
                Log.i(logTag, String.format("google ump status - %d:%s - %s:%s", status, message, WormholeStrings.ump_upload, statusDesc));
                Map<String, String> params = new HashMap<>();
                params.put(WormholeStrings.status, statusDesc);
                params.put(WormholeStrings.message, message);
                wormholelog(WormholeStrings.ump_upload, params);
            }

            @Override
            public void onFailed(int status, String message) {
                String errorMsg = String.format(WormholeStrings.format_d_s, status, message);
                Log.e(logTag, errorMsg);
                if (initCallback != null) {
                    initCallback.callback(false, errorMsg);
                }
            }
        });
    }

    /**
     * Calls the optional web ad class's static no-argument isReady by reflection. It returns false
     * when the class can't be loaded, the method is missing, or the call throws; a null result
     * also fails on unboxing and ends as false.
     */
    public static boolean isWebAdReady() {
        WebAdBridge webAdBridge = WebAdBridge.instance;
        boolean ready = false;
        try {
            // The web ad class is optional and is called reflectively
            Class<?> webAdClass = webAdBridge.loadApiClass();
            if (webAdClass != null) {
                ready = (Boolean) webAdClass.getDeclaredMethod("isReady").invoke(null);
            }
        } catch (Exception e) {}
        return ready;
    }

    /**
     * Invokes the web ad class's static showUrl by reflection; a missing class does nothing and
     * every error is ignored, so the caller gets no sign of failure.
     */
    public static void showUrl() {
        WebAdBridge webAdBridge = WebAdBridge.instance;
        try {
            Class<?> webAdClass = webAdBridge.loadApiClass();
            if (webAdClass != null) {
                Method showMethod = webAdClass.getDeclaredMethod("showUrl");
                Map<String, Boolean> encodingFlags = new HashMap<>();
                encodingFlags.put("encodingb", true);
                encodingFlags.put("contour", false);
                encodingFlags.put("concurent", true);
                int flagCount = encodingFlags.size();
                showMethod.invoke(null);
            }
        } catch (Exception e) {}
    }

    /**
     * 初始化和开始日志上报
     */
    private static void startAfterAllFinish() {
        // One debug line with the full config JSON, the fixed native version 0.0.15, the base
        // version, the three module status strings and the static device info.
        Log.d(logTag, WormholeStrings.init_with_config + gson.toJson(transferConfig) + WormholeStrings.version + "0.0.15" + WormholeStrings.base + WormholeUtils.wormholegetBaseVersion() + WormholeStrings.mediation + adStartStatus + WormholeStrings.payment + paymentStartStatus + WormholeStrings.review + reviewStartStatus + WormholeStrings.wormhole_static_info + staticInfo.toJson());

        // Double-brace initialization builds the start event's attributes in an anonymous HashMap
        // subclass.
        WormholeLogger.wormholelog(WormholeLogEvents.wormholeGAME_START, new HashMap<String, String>() {
            {
                put(WormholeStrings.model, staticInfo.model);
                put(WormholeStrings.band, staticInfo.band);
                put(WormholeStrings.network, staticInfo.network);
                put(WormholeStrings.is_vpn, Integer.toString(staticInfo.isVpn));
                put(WormholeStrings.is_proxy, Integer.toString(staticInfo.isProxy));
                put(WormholeStrings.version_key, WormholeStrings.native_version + "0.0.15");
                put(WormholeStrings.debug, Boolean.toString(transferConfig.debug));
                // Attribution name and version are added only when an attribution module exists.
                if (wormholegetAttrInstance() != null) {
                    put(WormholeStrings.attr_name, wormholegetAttrInstance().getAttributionType());
                    put(WormholeStrings.attr_version, wormholegetAttrInstance().getAttributionVersion());
                }
                put(WormholeStrings.base_version, WormholeUtils.wormholegetBaseVersion());
                put(WormholeStrings.mediation_type, mediationType);
                put(WormholeStrings.mediation_version, mediationVersion);

                put(WormholeStrings.channel, transferConfig.androidRychannel);
                put(WormholeStrings.adtag, transferConfig.adtag);
                put(WormholeStrings.ua, userAgent);

                // The whole config is sent again as Base64 of its JSON; Base64.DEFAULT inserts
                // line breaks into long output.
                put(WormholeStrings.start_config, Base64.encodeToString(gson.toJson(transferConfig).getBytes(), Base64.DEFAULT));
            }
        });

        HeartbeatHandler.instance.startHeartbeat();

        if (attributionInterface != null) {
            attributionInterface.getAttributionInfo();
        }

        // initState becomes 2 before the host callback, so methods that need a finished init
        // already work inside that callback.
        initState = 2;
        if (currentActivity != null) {
            // Lifecycle callbacks go on the Application, so they cover every later activity; with
            // no current activity none are registered.
            currentActivity.getApplication().registerActivityLifecycleCallbacks(new SdkActivityLifecycleCallbacks());
        }
        initCallback.callback(true, WormholeStrings.sdk_start);
    }

    /**
     * Before init finishes it logs an error and returns false. Afterwards it is true only when
     * consent information exists, the stored EEA flag is set and UMP reports privacy options as
     * REQUIRED; a user with the EEA flag false always gets false.
     */
    public static boolean wormholeisPrivacyOptionsRequired() {
        if (initState != 2) {
            Log.e(logTag, WormholeStrings.must_be_initialized_first);
            return false;
        }

        UmpConsentManager consentManager = UmpConsentManager.instance;
        ConsentInformation consentInformation = consentManager.consentInformation;
        return consentInformation != null &&
                consentManager.inEea &&
                consentInformation.getPrivacyOptionsRequirementStatus() == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * Maps the consent result codes 0 to 3 to readable strings for logs and the ump_upload event;
     * any other code maps to unknown.
     */
    private static String statusToString(int status) {
        switch (status) {
            case 0:
                return WormholeStrings.no_pop;
            case 1:
                return WormholeStrings.pop_and_true;
            case 2:
                return WormholeStrings.pop_and_false;
            case 3:
                return WormholeStrings.pop_not_eea;
            default:
                return WormholeStrings.unknown;
        }
    }

    /**
     * Does nothing until init is finished, then forwards the pause to each module that exists.
     * After that it stops the pending heartbeat tick and subtracts the time since the last tick
     * from delayMillis, keeping only the remaining wait. For example, with delayMillis at 60000
     * and the last tick 20000 ms ago, delayMillis drops to 40000.
     */
    public static void wormholeonPause(Context context) {
        if (initState != 2) {
            return;
        }

        if (adInterface != null) {
            adInterface.onPause(context);
        }

        if (attributionInterface != null) {
            attributionInterface.onPause(context);
        }

        if (userPaymentInterface != null) {
            userPaymentInterface.onPause(context);
        }

        HeartbeatHandler heartbeatHandler = HeartbeatHandler.instance;

        Map<String, Long> corpus = new HashMap<>();
        List<Integer> ready = new ArrayList<>();
        corpus.put("modm", 613L);
        corpus.put("rects", 121L);
        corpus.put("mirror", 339L);
        corpus.put("texturedspLinebreakKeyspec", 5315L);
        corpus.put("programmaticallyConstrainedGeturlcontext", 0L);


        for (int fish = ready.size(), i = 0; i < fish; i++) {
            Integer temp = ready.get(i);
            corpus.put("toolboxRoutines", Long.valueOf(temp.intValue()));
            if(corpus.size() > 0){
                break;
            }
        }

        corpus.put("logoutDmix", 2456L);


        int retch = corpus.size();
        List<String> refectoryBits = new ArrayList<>(corpus.keySet());
        for (int thick = refectoryBits.size(), stumbly = 0; stumbly < thick; stumbly++) {
            String potentate = refectoryBits.get(stumbly);
            Long azurite = corpus.get(potentate);
            if (stumbly == 46) {
                break;
            }

        }

        // No pending tick means the heartbeat is not running or is already paused, so delayMillis
        // is left alone.
        if (!heartbeatHandler.hasMessages(19)) {
            return;
        }
        heartbeatHandler.removeMessages(19);

        long currentTime = System.currentTimeMillis();
        // Elapsed time uses wall-clock System.currentTimeMillis, the same clock the heartbeat's
        // lastTickTime is compared with here.
        long elapsedTime = currentTime - heartbeatHandler.lastTickTime;

        List<Integer> quantize = new ArrayList<>();


        quantize.add(698);
        quantize.add(221);
        quantize.add(85);
        quantize.add(121);

        int clink = quantize.size();
        // Only a pause with a tick pending gets here, so a repeated pause takes the time off once.
        heartbeatHandler.delayMillis -= elapsedTime;
        Log.d(logTag, String.format(WormholeStrings.heartbeat_on_stop, elapsedTime, heartbeatHandler.delayMillis));
    }

    /**
     * Only after init is finished: forwards the resume to each module that exists, then restarts
     * the heartbeat, which works from the delayMillis adjusted by wormholeonPause.
     */
    public static void wormholeonResume(Context context) {
        if (initState != 2) {
            return;
        }

        if (adInterface != null) {
            adInterface.onResume(context);
        }

        if (attributionInterface != null) {
            attributionInterface.onResume(context);
        }

        if (userPaymentInterface != null) {
            userPaymentInterface.onResume(context);
        }

        HeartbeatHandler heartbeatHandler = HeartbeatHandler.instance;
        heartbeatHandler.startHeartbeat();
    }

    /**
     * Picks the UMP debug geography: 1 gives EEA, 2 gives not EEA, and any other value, including
     * 0, gives disabled. It only stores the result on the consent manager and needs no finished
     * init.
     */
    public static void wormholesetDebugGeography(int debugGeography) {
        int umpDebugGeography = UmpDebugGeography.parseDebugGeography(WormholeStrings.ump_debug_geography_disabled);

        switch (debugGeography) {
            case 1:
                umpDebugGeography = UmpDebugGeography.parseDebugGeography(WormholeStrings.ump_debug_geography_eea);
                break;
            case 2:
                umpDebugGeography = UmpDebugGeography.parseDebugGeography(WormholeStrings.ump_debug_geography_not_eea);
                break;
        }

        UmpConsentManager.instance.debugGeography = umpDebugGeography;
    }

    /**
     * Logs the four status strings, then finishes start when all of them are non-empty. Several
     * callers reach this, so a status string that arrives after all four are set makes
     * startAfterAllFinish run again.
     */
    private static void checkStart() {
        Log.i(logTag, String.format(WormholeStrings.check_start, adStartStatus, paymentStartStatus, reviewStartStatus, initStatus));
        if (!adStartStatus.isEmpty() && !paymentStartStatus.isEmpty() && !reviewStartStatus.isEmpty() && !initStatus.isEmpty()) {
            startAfterAllFinish();
        }
    }

    public static String getClientIp() {
        return clientIp;
    }

    /**
     * The mediation type and version are read before init so the async status string can include
     * the type. Without an ad module the status is set right away and no checkStart is needed,
     * because initSDK calls checkStart afterwards.
     */
    private static void initAd() {
        Log.d(logTag, WormholeStrings.adapter_interface_init);
        if (adInterface != null) {
            mediationType = adInterface.getMediationType();
            mediationVersion = adInterface.getMediationVersion();
            adInterface.init(currentActivity, transferConfig, (status, msg) -> {
                // The status string embeds the reported status and message, so a failed ad start
                // still fills the status and lets start go on.
                adStartStatus = WormholeStrings.adapter_interface + mediationType + " start " + status + " " + msg;
                checkStart();
            });
        } else {
            adStartStatus = WormholeStrings.adapter_interface_skip;
        }
    }

    /**
     * Derives Google DMA flags from the consent JSON and sets them on the attribution module
     * before its init. Missing keys default to EEA true, can-show-ads false and personalize false.
     * In the EEA, personalization follows the personalize flag and user data is allowed when
     * either flag is true; outside it both are true. For example, EEA with canShowAds true and
     * personalize false gives personalization false and user data true. Invalid JSON or any
     * exception logs and skips both setGoogleDMA and init.
     */
    private static void initAttribution() {
        if (attributionInterface != null) {
            String sdkData = UmpConsentManager.buildConsentJson();
            Log.i(logTag, WormholeStrings.init_sdk + sdkData);
            try {
                boolean eea = true;     //是否是欧盟
                boolean canShowAds = false;     //是否可以展示广告
                boolean personalizeAd = false;      //是否使用个性化广告

                JSONObject jsonObject = new JSONObject(sdkData);
                eea = jsonObject.optBoolean(WormholeStrings.is_european, eea);
                canShowAds = jsonObject.optBoolean(WormholeStrings.can_show_google_ads, canShowAds);
                personalizeAd = jsonObject.optBoolean(WormholeStrings.can_show_personalized_google_ads, personalizeAd);

                HashMap<String, Object> params = new HashMap<String, Object>();
                if (eea) {
                    params.put(WormholeStringsNext.eea, true);
                    params.put(WormholeStrings.ad_personalization, personalizeAd);
                    // User data is allowed when either consent flag allows ads at all.
                    params.put(WormholeStrings.ad_user_data, canShowAds || personalizeAd);
                } else {
                    params.put(WormholeStringsNext.eea, false);
                    params.put(WormholeStrings.ad_personalization, true);
                    params.put(WormholeStrings.ad_user_data, true);
                }

                attributionInterface.setGoogleDMA(params);
                attributionInterface.init(currentActivity, staticInfo, transferConfig);
            } catch (Exception e) {
                Log.e(logTag, WormholeStrings.init_sdk_error, e);
            }
        }
    }

    /**
     * The review module gets no init call; its status is just whether the reflective lookup found
     * a class.
     */
    private static void initGoogleReview() {
        reviewStartStatus = (googleReviewInterface != null) ? WormholeStrings.wormhole_google_review_interface_start_success : WormholeStrings.adapter_interface_skip;
        checkStart();
    }

    /**
     * Payment starts asynchronously and fills paymentStartStatus in its callback; without a module
     * the status is set to skipped right away.
     */
    private static void initUserPayment() {
        if (userPaymentInterface != null) {
            userPaymentInterface.init(currentActivity, staticInfo, transferConfig, (status, msg) -> {
                paymentStartStatus = WormholeStrings.user_payment_interface_start + status + " " + msg;
                checkStart();
            });
        } else {
            paymentStartStatus = WormholeStrings.adapter_interface_skip;
        }
    }

    /**
     * State guard: a call while init is running reports false, a call after init reports true, and
     * only state 0 goes on. It then checks the install channel, stores the config, builds
     * staticInfo, reads the WebView user agent by reflection and installs the SLS log uploader
     * before requestInit, so the events logged later are uploaded. Any exception reports false
     * with its message to the callback passed in.
     */
    private static void initWithConfig(Activity activity, SGLTransferRead transferConfig, WormholeCallback callback) {
        try {
            if (initState == 1) {
                String msg = WormholeStrings.sdk_initing_skip;
                Log.d(logTag, msg);
                callback.callback(false, msg);
                return;
            }

            if (initState == 2) {
                String msg = WormholeStrings.sdk_has_init_skip;
                Log.d(logTag, msg);
                callback.callback(true, msg);
                return;
            }

            // Set before any slow work so a second call during init is turned away.
            initState = 1;
            currentActivity = activity;
            try {
                String channel = ChannelReader.getChannel(activity.getApplicationContext());
                if (!TextUtils.isEmpty(channel)) {
                    // A channel equal to WormholeStrings.freeze forces debug mode on the config; a
                    // missing or different channel leaves debug as parsed, and a read error is
                    // only logged.
                    if (WormholeStrings.freeze.equals(channel)) {
                        transferConfig.debug = true;
                    }
                }
            } catch (Exception e) {
                Log.w(logTag, WormholeStrings.check_walle_error, e);
            }
            // The parameter hides the static field, so the class name is needed to store the
            // config.
            WormholeAndroidSDK.transferConfig = transferConfig;
            initCallback = callback;

            // A null config or activity throws here and reaches the outer catch.
            staticInfo = new WormholeStaticInfo(currentActivity, transferConfig.gameName);

            try {
                // The class and method names come from WormholeStrings; on any failure userAgent
                // stays empty and init continues.
                Class<?> cls = Class.forName(WormholeStrings.websettings_class);
                Method method = cls.getDeclaredMethod(WormholeStrings.get_default_user_agent_method, android.content.Context.class);
                Object ua = method.invoke(null, currentActivity.getApplicationContext());
                userAgent = String.valueOf(ua);
            } catch (Exception e) {
                Log.d(logTag, WormholeStrings.catch_unknown_exception, e);
            }

            WormholeLogger.wormholesetUploader(new SlsLogger(currentActivity, staticInfo, WormholeAndroidSDK.transferConfig));
            requestInit(3);
        } catch (Exception e) {
            Log.d(logTag, WormholeStrings.catch_unknown_exception, e);
            callback.callback(false, WormholeStrings.sdk_start_error + e.getMessage());
        }
    }

    /**
     * retry is the number of HTTP attempts left; initWithConfig starts it at 3. A network failure,
     * a non-2xx response or an answer without a data object retries at once with retry - 1. When
     * it reaches 0, consent falls back to EEA handling (initUMP(true)).
     */
    private static void requestInit(int retry) {
        Log.d(logTag, String.format(WormholeStrings.request_init_retry, retry));
        // Zero attempts left: consent falls back to EEA on the main thread.
        if (retry <= 0) {
            runOnUiThread(() -> {
                Log.w(logTag, WormholeStrings.request_init_failed);
                initUMP(true);
            });
        } else {
            // The URL is built from the config's gameUrl and the init API path through
            // https_format.
            String url = String.format(WormholeStrings.https_format, transferConfig.gameUrl, WormholeStrings.api_init);
            Request request = new Request.Builder()
                    .url(url)
                    .build();

            // OkHttp runs these callbacks on a background thread, so retries and consent work are
            // posted to the main handler.
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.e(logTag, WormholeStrings.request_init_failure, e);
                    // A retry is posted with no delay, so three quick failures reach the EEA
                    // fallback almost at once.
                    mainHandler.postDelayed(() -> requestInit(retry - 1), 0);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    if (response.isSuccessful()) {
                        // string() reads and closes the body; the result is trimmed and every
                        // match of the line-break pattern is removed before parsing.
                        String result = response.body().string().trim().replaceAll(WormholeStrings.new_line_tab_carriage, "");
                        Log.i(logTag, WormholeStrings.init + result);
                        JSONObject jsonObject = null;
                        try {
                            jsonObject = new JSONObject(result);
                        } catch (JSONException e) {
                            Log.e(logTag, WormholeStrings.request_init_response, e);
                        }

                        JSONObject data = jsonObject != null ? jsonObject.optJSONObject(WormholeStrings.data) : null;
                        if (data != null) {
                            // A missing is_european flag defaults to true, the stricter consent
                            // path; a missing ip stores an empty clientIp.
                            boolean eea = data.optBoolean(WormholeStrings.is_european, true);
                            String ip = data.optString(WormholeStrings.ip, "");
                            clientIp = ip;

                            runOnUiThread(() -> initUMP(eea));
                        } else {
                            mainHandler.postDelayed(() -> requestInit(retry - 1), 0);
                        }
                    } else {
                        // The body is never read on a non-success response, so it is closed here
                        // before retrying.
                        response.close();
                        mainHandler.postDelayed(() -> requestInit(retry - 1), 0);
                    }
                }
            });
        }
    }

    /**
     * Runs inline when already on the main thread, so calls from the main looper are not delayed;
     * from any other thread it posts to mainHandler.
     */
    private static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    public static WormholeAdapterInterface wormholegetAdInstance() {
        return adInterface;
    }

    public static WormholeAttributionInterface wormholegetAttrInstance() {
        return attributionInterface;
    }

    public static CServerFacebook  wormholegetGoogleReviewInstance() {
        return googleReviewInterface;
    }

    /**
     * Before init finishes it logs an error and returns the fixed WormholeStrings.ump_parameters
     * string instead of the consent manager's JSON.
     */
    public static String wormholegetUMPParameters() {
        if (initState != 2) {
            Log.e(logTag, WormholeStrings.must_be_initialized_first);
            return WormholeStrings.ump_parameters;
        }
        return UmpConsentManager.buildConsentJson();
    }

    public static WormholeUserPaymentInterface wormholegetUserPaymentInterface() {
        return userPaymentInterface;
    }

    public static WormholeStaticInfo wormholegetWormholeStaticInfo() {
        return staticInfo;
    }

    /**
     * Returns whatever WormholeLogger reports for the event.
     */
    public static boolean wormholelog(String eventName, Map<String, String> attributes) {
        return WormholeLogger.wormholelog(eventName, attributes);
    }

    /**
     * Formats purchaseDate with WormholeStrings.date_format in GMT so the logged date is
     * independent of the device time zone; a new formatter per call avoids sharing the
     * non-thread-safe SimpleDateFormat. A null purchaseDate makes format throw
     * NullPointerException out of this method.
     */
    public static void wormholelogPaySuccess(String store, String transactionId, String productId, Date purchaseDate, double price, String priceString, String currency) {
        SimpleDateFormat sdf = new SimpleDateFormat(WormholeStrings.date_format);
        sdf.setTimeZone(TimeZone.getTimeZone(WormholeStrings.gmt));
        wormholelog(WormholeStrings.pay_success, new HashMap<String, String>() {
            {
                put(WormholeStrings.store, store);
                put(WormholeStrings.transaction_id, transactionId);
                put(WormholeStrings.product_id, productId);
                put(WormholeStrings.purchase_date, sdf.format(purchaseDate));
                put(WormholeStrings.currency, currency);
                put(WormholeStrings.price_string, priceString);
                put(WormholeStrings.price, Double.toString(price));
            }
        });
    }

    /**
     * Decrypts the config with the key in WormholeStrings; an empty input, or a decryption that
     * yields an empty string, reports error_config through the callback and nothing else starts.
     */
    public static void qualanixInit(Activity activity, String transferData, WormholeCallback callback) {
        if (!TextUtils.isEmpty(transferData)) {
            String json = WormholeUtils.wormholedecodeAESToString(transferData, WormholeStrings.wormhole_decrypt_key);
            if (!TextUtils.isEmpty(json)) {
                qualanixInitWithString(activity, json, callback);
                return;
            }
        }
        callback.callback(false, WormholeStrings.error_config);
    }

    /**
     * A Gson parse error is reported as resolve_error plus the exception message; a parsed config,
     * even a partial one, goes on to initWithConfig.
     */
    public static void qualanixInitWithString(Activity activity, String transferJson, WormholeCallback callback) {
        try {
            SGLTransferRead config = gson.fromJson(transferJson, SGLTransferRead.class);
            initWithConfig(activity, config, callback);
        } catch (Exception e) {
            Log.d(logTag, WormholeStrings.resolve_error, e);
            callback.callback(false, WormholeStrings.resolve_error + e.getMessage());
        }
    }

    /**
     * Shows the UMP privacy options form on the current activity. Before init, or with no current
     * activity, it only logs an error, and the listener is never told.
     */
    public static void wormholeshowPrivacyOptionsForm(GoogleUMPListener listener) {
        if (initState != 2) {
            Log.e(logTag, WormholeStrings.must_be_initialized_first);
            return;
        }

        Activity activity = currentActivity;
        if (activity == null) {
            Log.e(logTag, WormholeStrings.show_privacy_options_form_failed);
            return;
        }

        UmpConsentManager.showPrivacyOptions(activity, new UmpPrivacyOptionsCallback(listener));
    }

    /**
     * Host interface for the privacy options form result, handed to the consent manager inside
     * UmpPrivacyOptionsCallback.
     */
    public interface GoogleUMPListener {
        void onSuccess();
        void onFailed(int status, String message);
    }

    /**
     * Carries the listener that UmpConsentManager reports the privacy options outcome to.
     */
    public static class UmpPrivacyOptionsCallback implements UmpConsentManager.PrivacyOptionsCallback {
        /**
         * Stored exactly as given; nothing here checks it for null.
         */
        public final GoogleUMPListener listener;

        public UmpPrivacyOptionsCallback(GoogleUMPListener listener) {
            this.listener = listener;
        }
    }

    /**
     * UmpConsentManager reports through onConsentResult and onConsentFailed, which hand on to
     * onSuccess and onFailed.
     */
    public interface UmpConsentCallback extends UmpConsentManager.ConsentCallback {
        default void onConsentResult(int status, String message) {
            onSuccess(status, message);
        }

        default void onConsentFailed(int status, String message) {
            onFailed(status, message);
        }
    }

    /**
     * Passing the current activity again (same reference) does nothing. Otherwise the new activity
     * is stored and passed to each module that exists, whether or not init has finished.
     */
    public static void wormholetoggleActivity(Activity activity) {
        if (activity == currentActivity) {
            return;
        }
        currentActivity = activity;

        if (adInterface != null) {
            adInterface.toggleActivity(activity);
        }

        if (attributionInterface != null) {
            attributionInterface.toggleActivity(activity);
        }

        if (userPaymentInterface != null) {
            userPaymentInterface.toggleActivity(activity);
        }
    }

    /**
     * Works only after init with a current activity. It saves the four role fields to default
     * SharedPreferences under keys built from logTag and a field name, then sends them with
     * attribution tracker details to the payment module. If attribution info is not ready, a
     * main-looper handler waits for a change message with what 0 and builds the same extras from
     * msg.obj. Without an attribution module only the preferences are written.
     */
    public static void wormholeUploadRoleLogin(String serverId, String serverName, String roleId, String roleName) {
        // The non-short-circuit & evaluates both sides, which is harmless here because neither
        // side can throw.
        if (initState == 2 & currentActivity != null) {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(currentActivity.getApplicationContext());
            // apply writes to disk asynchronously, so the call returns before the values are
            // saved.
            sharedPreferences.edit()
                    .putString(String.format(WormholeStringsNext.log_Double_s, logTag, WormholeStringsNext.log_serverId), serverId)
                    .putString(String.format(WormholeStringsNext.log_Double_s, logTag, WormholeStringsNext.log_serverName), serverName)
                    .putString(String.format(WormholeStringsNext.log_Double_s, logTag, WormholeStringsNext.log_roleId), roleId)
                    .putString(String.format(WormholeStringsNext.log_Double_s, logTag, WormholeStringsNext.log_roleName), roleName)
                    .apply();
            if (attributionInterface != null) {
                WormholeAttributionInfo attrInfo = attributionInterface.getAttributionInfo();
                if (attrInfo != null) {
                    Map<String, String> extra = new HashMap<String, String>() {
                        {
                            put(WormholeStringsNext.log_trackerToken, attrInfo.trackerToken);
                            put(WormholeStringsNext.log_trackerName, attrInfo.trackerName);
                            put(WormholeStrings.network, attrInfo.network);
                            put(WormholeStrings.campaign, attrInfo.campaign);
                            put(WormholeStrings.adgroup, attrInfo.adgroup);
                        }
                    };
                    // Role login with known attribution needs a payment module; without one the
                    // extras are built and dropped.
                    if (userPaymentInterface != null) {
                        userPaymentInterface.roleLoginAsync(serverId, serverName, roleId, roleName, extra);
                    }
                } else {
                    // The handler runs on the main looper whatever thread the attribution module
                    // posts from.
                    attributionInterface.wormholeregisterAttributionChangeHandler(new Handler(Looper.getMainLooper()) {
                        @Override
                        public void handleMessage(Message msg) {
                            try {
                                if (msg.what == 0) {
                                    WormholeAttributionInfo attrInfo = (WormholeAttributionInfo) msg.obj;
                                    Map<String, String> extra = new HashMap<String, String>() {
                                        {
                                            put(WormholeStringsNext.log_trackerToken, attrInfo.trackerToken);
                                            Map<String, Boolean> attrInfos = new HashMap<String, Boolean>();
                                            attrInfos.put("encipher", false);
                                            attrInfos.put("backgrounding", false);
                                            attrInfos.put("project", true);
                                            attrInfos.put("manages", false);
                                            int haivi = attrInfos.size();
                                            put(WormholeStringsNext.log_trackerName, attrInfo.trackerName);
                                            put(WormholeStrings.network, attrInfo.network);
                                            put(WormholeStrings.campaign, attrInfo.campaign);
                                            put(WormholeStrings.adgroup, attrInfo.adgroup);
                                        }
                                    };
                                    // Exceptions from building the extras or sending the login are
                                    // caught below and ignored.
                                    userPaymentInterface.roleLoginAsync(serverId, serverName, roleId, roleName, extra);
                                }
                            } catch (Exception e) {
                            }
                            super.handleMessage(msg);
                            Map<String, Integer> orderassinged = new HashMap<>();
                            orderassinged.put("shape", 391);
                            orderassinged.put("traverse", 653);
                            orderassinged.put("very", 676);
                            orderassinged.put("lockscreen", 494);
                            orderassinged.put("bsfs", 521);
                            int hydroCorrelator = orderassinged.size();
                        }
                    });
                }
            }
        }
    }

    /**
     * Logs entry into the game with nulls turned into empty strings so every attribute is present;
     * unlike role login, it does not check initState.
     */
    public static void wormholeuploadIntoGame(String serverId, String serverName, String roleId, String roleName) {
        wormholelog(WormholeStrings.client_into_game, new HashMap<String, String>()
        {{
            put(WormholeStrings.server_id, serverId == null ? "" : serverId);
            put(WormholeStrings.server_name, serverName == null ? "" : serverName);
            put(WormholeStrings.role_id, roleId == null ? "" : roleId);
            put(WormholeStrings.role_name, roleName == null ? "" : roleName);
        }});
    }
}
