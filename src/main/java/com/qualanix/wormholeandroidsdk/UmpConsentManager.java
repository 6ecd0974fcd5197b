/*
 * Runs the Google UMP consent flow through one shared singleton and turns the stored IAB TCF
 * strings into ad permissions. showConsentForm stores the activity and callback, then
 * requestConsent either reports non-EEA at once or builds the request parameters, and after that
 * requestConsentInfo, loadConsentForm and the form callbacks report a status code through the
 * stored callback. Whichever branch finishes the flow calls initSdkOnce, except when a form error
 * is reported. Consent checks read the default SharedPreferences of the stored activity, so that
 * activity must be set before any of them runs. buildConsentJson packs the results and every TCF
 * preference into a JSON string.
 */
package com.qualanix.wormholeandroidsdk;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.gson.JsonObject;
import com.qualanix.base.util.WormholeStrings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class UmpConsentManager {

    /**
     * Shared singleton, taken from the holder class, so it is created when that class is first
     * used.
     */
    public static UmpConsentManager instance = InstanceHolder.instance;
    public static final String logTag = WormholeStrings.ump_tag;
    public static final String firstRunKey = WormholeStrings.is_first_run;

    /**
     * Flipped to true by the first initSdkOnce call and never cleared.
     */
    public final AtomicBoolean sdkInitialized = new AtomicBoolean(false);
    /**
     * Context for every SharedPreferences read. showConsentForm and showPrivacyOptions set it.
     */
    public Activity activity;
    /**
     * Replaced on each requestConsent, and read by the callbacks without a null check at some call
     * sites.
     */
    public ConsentInformation consentInformation;
    /**
     * Each report casts this to WormholeAndroidSDK.UmpConsentCallback, so it must be that type.
     */
    public ConsentCallback consentCallback;
    public PrivacyOptionsCallback privacyOptionsCallback;

    // 内置调试配置
    public final ArrayList<String> testDeviceIds = new ArrayList<>();
    // 1 = 关闭调试地区, 2 = EEA, 3 = 非 EEA
    public int debugGeography = 1;
    /**
     * While false, requestConsent skips UMP entirely and reports status 3. Its value is also sent
     * as the is_european JSON field.
     */
    public boolean inEea = false;

    /**
     * Returns true only when every purpose id has its consent bit set and vendor 755 has consent,
     * and each purpose also passes the consent-or-legitimate-interest loop. It returns null if any
     * step throws, for example when the stored activity cannot supply preferences.
     */
    public final Boolean hasAllConsents(List<Integer> consentIds) {
        try {
            SharedPreferences prefs =
                    PreferenceManager.getDefaultSharedPreferences(activity);

            String purposeConsents = prefs.getString(
                    WormholeStrings.iab_tcf_purpose_consents, "");

            Map<String, Double> purposeMinLength = new HashMap<>();
            purposeMinLength.put("cid", 739.0);
            purposeMinLength.put("achieved", 848.0);
            purposeMinLength.put("reductions", 90.0);
            purposeMinLength.put("fraps", 38.0);
            purposeMinLength.size();

            String vendorConsents = prefs.getString(
                    WormholeStrings.iab_tcf_vendor_consents, "");
            String vendorLI = prefs.getString(
                    WormholeStrings.iab_tcf_vendor_li, "");
            String purposeLI = prefs.getString(
                    WormholeStrings.iab_tcf_purpose_li, "");

            List<Integer> googleVendors = new ArrayList<>();
            googleVendors.add(485);
            googleVendors.add(322);
            googleVendors.size();

            // 供应商 755 的合法利益与同意位
            boolean googleLI = hasConsentAt(vendorLI, 755);
            boolean googleConsent = hasConsentAt(vendorConsents, 755);

            // This gate already requires the purpose consent bit and the vendor consent for every
            // id, before the loop below runs.
            if (!checkVendorConsents(consentIds, purposeConsents, googleConsent)) {
                return false;
            }

            // A purpose passes through legitimate interest (its LI bit plus the vendor LI bit) or
            // through consent (its consent bit plus the vendor consent bit).
            for (int id : consentIds) {
                boolean hasLI = hasConsentAt(purposeLI, id) && googleLI;
                boolean hasPC = hasConsentAt(purposeConsents, id) && googleConsent;

                if (!hasLI && !hasPC) {
                    return false;
                }
            }

            return true;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * TCF bit strings are 1-based, so index 3 in "1101" reads the character '0' and gives false. A
     * string shorter than the index gives false, and index 0 would throw.
     */
    public final boolean hasConsentAt(String data, int index) {
        return data.length() >= index &&
                "1".equals(data.substring(index - 1, index));
    }

    /**
     * With ids [1,2] and "1011", id 2 reads '0' and the result is false. If every id passes, the
     * result equals googleConsent.
     */
    public final boolean checkVendorConsents(List<Integer> consentIds,
                                             String purposeConsents,
                                             boolean googleConsent) {
        for (int id : consentIds) {
            if (!hasConsentAt(purposeConsents, id)) {
                return false;
            }
        }
        return googleConsent;
    }

    /**
     * Requires purposes 1, 2, 3, 4, 7, 9 and 10, while canShowAds below drops 3 and 4.
     */
    public final Boolean canShowPersonalizedAds() {
        return hasAllConsents(Arrays.asList(1, 2, 3, 4, 7, 9, 10));
    }

    public final Boolean canShowAds() {
        return hasAllConsents(Arrays.asList(1, 2, 7, 9, 10));
    }

    /**
     * True only when the stored GDPR-applies value is the integer 1, false when it is absent, and
     * null if the read throws, for example on a value that is not an integer.
     */
    public final Boolean gdprApplies() {
        try {
            return PreferenceManager
                    .getDefaultSharedPreferences(activity)
                    .getInt(WormholeStrings.iab_tcf_gdpr_applies, 0) == 1;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only the first call does anything. If consentCallback is null on that call, the flag is
     * still set, so later calls never run initSDK.
     */
    public static void initSdkOnce() {
        if (!instance.sdkInitialized.getAndSet(true)) {
            if (instance.consentCallback != null) {
                WormholeAndroidSDK.initSDK();
            }
        }
    }

    /**
     * Null results from the consent checks become false through Boolean.TRUE.equals.
     */
    public static String buildConsentJson() {
        JsonObject json = new JsonObject();

        json.addProperty(WormholeStrings.is_european, instance.inEea);

        json.addProperty(WormholeStrings.is_gdpr,
                Boolean.TRUE.equals(instance.gdprApplies()));

        json.addProperty(WormholeStrings.can_show_personalized_google_ads,
                Boolean.TRUE.equals(instance.canShowPersonalizedAds()));

        json.addProperty(WormholeStrings.can_show_google_ads,
                Boolean.TRUE.equals(instance.canShowAds()));

        // The limited set is the canShowAds set without purpose 1.
        Boolean limited = instance.hasAllConsents(
                Arrays.asList(2, 7, 9, 10));
        json.addProperty(WormholeStrings.can_show_limited_google_ads,
                Boolean.TRUE.equals(limited));

        // A failure partway through this copy is swallowed, so the JSON returned holds only the
        // fields added before the failure.
        try {
            SharedPreferences sp =
                    PreferenceManager.getDefaultSharedPreferences(instance.activity);

            // Copies each preference whose key starts with the TCF prefix under its own key,
            // keeping the integer, boolean, float and long types.
            for (Map.Entry<String, ?> entry : sp.getAll().entrySet()) {
                String key = entry.getKey();
                if (key == null || !key.startsWith(WormholeStrings.iab_tcf_prefix)) {
                    continue;
                }

                Object v = entry.getValue();
                if (v instanceof Integer) {
                    json.addProperty(key, (Integer) v);
                } else if (v instanceof Boolean) {
                    json.addProperty(key, (Boolean) v);
                } else if (v instanceof Float) {
                    json.addProperty(key, (Float) v);
                } else if (v instanceof Long) {
                    json.addProperty(key, (Long) v);
                } else {
                    // Strings and any other value types are stored through String.valueOf.
                    json.addProperty(key, String.valueOf(v));
                }
            }
        } catch (Exception ignored) {}

        return json.toString();
    }


    /**
     * Status codes sent: 0 on a form error, 2 when ads cannot be requested or no ad permission
     * holds, and 1 when the personalized or the basic ad check passes.
     */
    public static void onGatherConsentResult(FormError formError) {
        if (formError != null) {
            int code = formError.getErrorCode();
            String message = formError.getMessage();
            String tip = String.format(WormholeStrings.consent_show_failed, code, message);
            Log.e(logTag,tip);
            if(instance.consentCallback != null) {
                ((WormholeAndroidSDK.UmpConsentCallback) instance.consentCallback).onConsentResult(0, tip);
                ((WormholeAndroidSDK.UmpConsentCallback) instance.consentCallback).onConsentFailed(code, message);
            }
            // After a form error the SDK is not initialized here.
            return;
        }

        if(!instance.consentInformation.canRequestAds()){
            String tip = WormholeStrings.ump_gather_success_but_not_can_request_ads;
            Log.w(logTag, tip);
            if(instance.consentCallback != null) {
                ((WormholeAndroidSDK.UmpConsentCallback) instance.consentCallback).onConsentResult(2, tip);
            }
        }else if (instance.consentCallback != null) {
            if (instance.canShowPersonalizedAds() || instance.canShowAds()) {
                ((WormholeAndroidSDK.UmpConsentCallback) instance.consentCallback).onConsentResult(1, WormholeStrings.success);
            } else {
                ((WormholeAndroidSDK.UmpConsentCallback) instance.consentCallback).onConsentResult(2, WormholeStrings.success);
            }
            Log.i(WormholeAndroidSDK.logTag, WormholeStrings.ump_gather_success);
        }
        // Initialization depends on UMP allowing ad requests, not on the TCF purpose checks above.
        boolean canRequestAds = instance.consentInformation != null && instance.consentInformation.canRequestAds();
        if(canRequestAds) {
            initSdkOnce();
        }
    }

    /**
     * A failed consent info update still initializes the SDK after it reports status 0 and the
     * error.
     */
    public static void onConsentUpdateFailed(FormError formError){
        int code = formError.getErrorCode();
        String message = formError.getMessage();
        String tip = String.format(WormholeStrings.consent_update_failed, code, message);
        Log.w(logTag, tip);
        if (instance.consentCallback != null) {
            ((WormholeAndroidSDK.UmpConsentCallback) instance.consentCallback).onConsentResult(0, tip);
            ((WormholeAndroidSDK.UmpConsentCallback) instance.consentCallback).onConsentFailed(code, message);
        }
        initSdkOnce();
    }

    // 拉取权限表单
    public static void loadAndShowForm(Activity activity) {
        // UMP shows the form only when consent is required, and in either case calls
        // onGatherConsentResult.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, UmpConsentManager::onGatherConsentResult);
    }

    // 尝试加载权限表单
    public static void loadConsentForm(Activity activity) {
        // If no form is available, the flow reports status 0 and goes on to initialize the SDK.
        if (instance.consentInformation.isConsentFormAvailable()) {
            loadAndShowForm(activity);
        } else {
            String tip = WormholeStrings.consent_form_non_available;
            Log.w(logTag, tip);
            if(instance.consentCallback != null){
                ((WormholeAndroidSDK.UmpConsentCallback) instance.consentCallback).onConsentResult(0, tip);
            }
            initSdkOnce();
        }
    }

    // 请求权限
    public static void requestConsentInfo(Activity activity, ConsentRequestParameters params) {
        // The update is asynchronous: on success it goes on to loadConsentForm, and on failure it
        // goes to onConsentUpdateFailed.
        instance.consentInformation.requestConsentInfoUpdate(activity, params,
                () -> loadConsentForm(activity),
                UmpConsentManager::onConsentUpdateFailed
        );
    }

    /**
     * 请求权限
     * @param activity 当前活动
     * @param callback 请求结果回调
     */
    public static void requestConsent(ConsentCallback callback,Activity activity) {

        // This callback is cast directly, so it must be a WormholeAndroidSDK.UmpConsentCallback
        // even here.
        if (!instance.inEea) {
            String tip = WormholeStrings.non_eea;
            Log.w(logTag, tip);
            ((WormholeAndroidSDK.UmpConsentCallback) callback).onConsentResult(3, tip);
            initSdkOnce();
            return;
        }

        // Android 第一次运行时 重置同意状态
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(instance.activity);
        // The first-run key is written once. After that, a consent object that already exists is
        // reset, clearing the UMP consent it held.
        boolean first = !prefs.contains(firstRunKey);
        if (first) {
            prefs.edit().putInt(firstRunKey, 1).apply();
            if (first && instance.consentInformation != null) {
                instance.consentInformation.reset();
            }
        }

        // 位于 EEA 地区 构建 ConsentRequestParameters
        ConsentDebugSettings.Builder debugBuilder = null;

        // Debug settings are added only when test devices are listed or a debug geography other
        // than 1 is chosen.
        boolean needDebug =
                !instance.testDeviceIds.isEmpty()
                        || instance.debugGeography != 1;

        if (needDebug) {
            debugBuilder = new ConsentDebugSettings.Builder(activity);

            for (String tid : instance.testDeviceIds) {
                debugBuilder.addTestDeviceHashedId(tid);
            }

            // UMP 调试地区: 1 = EEA, 2 = 非 EEA
            if (instance.debugGeography == 2) {
                // Internal 2 (EEA) maps to the UMP value 1, and internal 3 (non-EEA) maps to 2.
                debugBuilder.setDebugGeography(1);
            } else if (instance.debugGeography == 3) {
                debugBuilder.setDebugGeography(2);
            }
        }

        // Every request declares the user as not under the age of consent.
        ConsentRequestParameters.Builder paramsBuilder = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false);
        if (debugBuilder != null) {
            paramsBuilder.setConsentDebugSettings(debugBuilder.build());
        }
        ConsentRequestParameters params = paramsBuilder.build();

        // The consent object is fetched again here, after the first-run reset above has run on the
        // previous one.
        instance.consentInformation = UserMessagingPlatform.getConsentInformation(activity);
        requestConsentInfo(activity, params);
        // This runs right after the asynchronous update starts, so it sees consent state already
        // stored from earlier runs.
        if (Boolean.TRUE.equals(instance.gdprApplies())) {
            boolean canRequestAds = instance.consentInformation != null && instance.consentInformation.canRequestAds();
            if (canRequestAds) {
                initSdkOnce();
            }
        }
    }

    // 展示隐私设置
    public static void showPrivacyOptions(Activity activity, PrivacyOptionsCallback callback){
        // Without an activity, the failure is reported through the listener of the callback with
        // code 400, and the callback must be a WormholeAndroidSDK.UmpPrivacyOptionsCallback.
        if(activity == null){
            String tip = WormholeStrings.show_ump_privacy_options_failed;
            Log.e(logTag, tip);
            WormholeAndroidSDK.GoogleUMPListener listener =
                    ((WormholeAndroidSDK.UmpPrivacyOptionsCallback) callback).listener;
            if (listener != null) {
                listener.onFailed(400, tip);
            }
            return;
        }
        instance.activity = activity;
        instance.privacyOptionsCallback = callback;
        // The UMP form is shown on the UI thread, and its result comes back through
        // onPrivacyOptionsClosed.
        activity.runOnUiThread(() ->
                UserMessagingPlatform.showPrivacyOptionsForm(
                        activity,
                        UmpConsentManager::onPrivacyOptionsClosed
                )
        );
    }

    // 表单关闭
    public static void onPrivacyOptionsClosed(FormError error) {
        // The stored privacy callback's listener gets onFailed with the UMP error code and
        // message, or onSuccess when there is no error.
        if (error != null) {
            int code = error.getErrorCode();
            String message = error.getMessage();
            if (instance.privacyOptionsCallback != null) {
                WormholeAndroidSDK.GoogleUMPListener listener =
                        ((WormholeAndroidSDK.UmpPrivacyOptionsCallback) instance.privacyOptionsCallback).listener;
                if (listener != null) {
                    listener.onFailed(code, message);
                }
            }
        } else {
            if (instance.privacyOptionsCallback != null) {
                WormholeAndroidSDK.GoogleUMPListener listener =
                        ((WormholeAndroidSDK.UmpPrivacyOptionsCallback) instance.privacyOptionsCallback).listener;
                if (listener != null) {
                    listener.onSuccess();
                }
            }
        }
    }

    // 弹出权限请求页面
    public static void showConsentForm(Activity activity, ConsentCallback callback){
        // A missing activity is reported as status 0 and then as failure code 400.
        if(activity == null){
            String tip = WormholeStrings.show_ump_failed_missing_activity;
            Log.e(logTag, tip);
            ((WormholeAndroidSDK.UmpConsentCallback) callback).onConsentResult(0, tip);
            ((WormholeAndroidSDK.UmpConsentCallback) callback).onConsentFailed(400, tip);
            return;
        }
        instance.activity = activity;
        instance.consentCallback = callback;
        // The activity and callback are stored before the UI-thread task runs, because
        // requestConsent and the callbacks read them from the singleton.
        activity.runOnUiThread(() -> requestConsent(callback, activity));
    }

    public interface PrivacyOptionsCallback {
    }

    // 结果状态: 0 失败, 1 可展示广告, 2 不可展示广告, 3 非 EEA
    public interface ConsentCallback {
        void onSuccess(int status, String message);
        void onFailed(int status, String message);
    }

    /**
     * Lazy holder: the JVM creates the single instance when this class is first initialized.
     */
    public static class InstanceHolder {
        public static final UmpConsentManager instance = new UmpConsentManager();
    }
}
