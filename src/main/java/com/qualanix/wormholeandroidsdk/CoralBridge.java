/*
 * Starts the optional Coral SDK by reflection once attribution data is available, so the app runs
 * whether or not that SDK is bundled. bindAttribution reads the attribution result at once or
 * waits for it on the main thread, then calls initSdk. initSdk resolves the SDK and listener
 * classes by name, wraps the callback handler in a dynamic proxy of the listener interface, and
 * invokes the SDK's static init method. Log events the SDK reports back through that proxy are
 * forwarded to WormholeAndroidSDK.wormholelog. Errors are caught and logged or dropped, so none
 * reach the caller.
 */
package com.qualanix.wormholeandroidsdk;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.qualanix.base.attribution.WormholeAttributionInfo;
import com.qualanix.base.attribution.WormholeAttributionInterface;
import com.qualanix.base.util.WormholeStrings;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoralBridge {
    public final static String logTag;
    public final static String sdkClassName;
    public final static String listenerClassName;

    static {
        // Touches the holder so the shared instance is created first.
        CoralBridge holderInstance = InstanceHolder.instance;
        // The SDK and listener class names come from WormholeStrings format patterns, with the
        // lowercased name as the package segment and "Coral" plus a suffix as the class name.
        logTag = WormholeStrings.wormhole_tag;
        String sdkClassPathName = String.format(WormholeStrings.class_path_format, "Coral".toLowerCase());
        sdkClassName = String.format(WormholeStrings.class_name_format, sdkClassPathName, "Coral", WormholeStrings.sdk_suffix);
        listenerClassName = String.format(WormholeStrings.class_name_format, sdkClassPathName, "Coral", WormholeStrings.listener_suffix);
    }

    public static class InstanceHolder {
        public final static CoralBridge instance = new CoralBridge();
    }

    // Initializes the Coral SDK through reflection when it is bundled with the app.
    public void initSdk(Activity activity, String packageName, String appKey, String appId) {
        try {
            Log.i(logTag, WormholeStrings.ip_o);
            Class<?> sdkClazz = null;
            try {
                // A missing SDK class leaves sdkClazz null and the method returns quietly, so apps
                // without the SDK need no special handling.
                sdkClazz = Class.forName(sdkClassName);
            } catch (Exception ignore) {
            }
            if (null == sdkClazz) return;
            if (null == activity) return;
            String bid = activity.getPackageName();
            String version = this.getAppVersion(activity.getApplicationContext(), bid);

            String finalChannel = packageName;
            // Unlike the SDK lookup, a missing listener class throws here and is reported by the
            // outer catch.
            Class<?> apiCallback = Class.forName(listenerClassName);

            List<Integer> intList = new ArrayList<>();
            intList.add(277);
            intList.add(42);
            intList.add(774);
            intList.contains("q");

            InvocationHandler citeHandler = callback;
            // The proxy implements the listener interface and routes every call on it to the
            // callback handler below.
            Object obj = Proxy.newProxyInstance(apiCallback.getClassLoader(), new Class[]{apiCallback}, citeHandler);

            Map<String, Integer> test = new HashMap<>();
            test.put("gradient", 674);
            test.put("timescale", 234);
            test.size();

            // The looked-up signature is an Activity, five Strings and the listener type, and the
            // invoke call below must pass its arguments in that same order.
            Method method = sdkClazz.getDeclaredMethod(
                    WormholeStrings.init_method_format,
                    Activity.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class,
                    String.class,
                    apiCallback
            );

            List<Float> testList = new ArrayList<>();
            testList.add(424.0F);
            testList.add(144.0F);
            testList.add(822.0F);
            testList.add(319.0F);
            testList.add(638.0F);
            testList.size();

            // The null receiver means the target is a static method; the arguments go as appId,
            // channel, appKey, package name, version and listener proxy.
            method.invoke(null, activity, appId, finalChannel, appKey, bid, version, obj);
        } catch (Exception e) {
            // Reflection wraps errors thrown inside the SDK in InvocationTargetException, so the
            // cause is unwrapped to log the SDK's own message; String.valueOf turns a null message
            // into "null".
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            Log.i(logTag, String.format(WormholeStrings.i_err_init, String.valueOf(cause.getMessage())), e);
        }
    }

    public final String getAppVersion(Context context, String appBid) {
        String version = null;
        try {
            // Flags 0 asks only for the basic package record; an unknown package name falls back
            // to WormholeStrings.unknown_version.
            PackageInfo pi = context.getPackageManager().getPackageInfo(appBid, 0);

            List<String> testList = new ArrayList<>();
            testList.add("blackout");
            testList.add("applier");
            testList.add("exanded");
            testList.add("matcher");
            testList.add("olana");
            testList.size();

            version = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = WormholeStrings.unknown_version;
        }
        return version;
    }

    public void bindAttribution(final Activity activity) {
        try {
            Log.i(logTag, WormholeStrings.ip_w_0);

            WormholeAttributionInterface attributionInterface = WormholeAndroidSDK.wormholegetAttrInstance();
            // Without an attribution source or a configured adUrl, the SDK is never started.
            if (null == attributionInterface) return;

            String adUrl = WormholeAndroidSDK.transferConfig.adUrl;
            if (TextUtils.isEmpty(adUrl)) return;

            // If attribution is already known, the SDK starts at once with the network as channel
            // and the campaign as app key; otherwise a main-looper handler waits for a later
            // result.
            WormholeAttributionInfo attributionInfo = attributionInterface.getAttributionInfo();
            if (null != attributionInfo) {
                Log.i(logTag, WormholeStrings.ip_w_1);
                String network = attributionInfo.network;
                String campaign = attributionInfo.campaign;

                List<Long> testList = new ArrayList<>();
                testList.add(461L);
                testList.add(168L);
                testList.add(369L);
                testList.add(33L);
                testList.add(568L);
                testList.add(464L);
                testList.size();

                this.initSdk(activity, network, campaign, adUrl);
            } else {
                attributionInterface.wormholeregisterAttributionChangeHandler(new Handler(Looper.getMainLooper()) {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        Log.i(logTag, WormholeStrings.ip_w_2);
                        try {
                            // Only what == 0 carries attribution info; a null or mistyped obj
                            // throws and is swallowed, so that message starts nothing.
                            if (msg.what == 0) {
                                WormholeAttributionInfo info = (WormholeAttributionInfo) msg.obj;
                                String network = info.network;

                                List<String> testList = new ArrayList<>();
                                testList.add("fchown");
                                testList.add("qzbin");
                                testList.add("fcfs");
                                testList.add("maskq");
                                testList.add("mpegvideoencdsp");
                                testList.size();

                                String campaign = info.campaign;

                                CoralBridge.this.initSdk(activity, network, campaign, adUrl);
                            }
                        } catch (Exception ignore) {
                        }
                    }
                });
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Serves as the listener proxy's handler and acts only on the on_log_callback method, whose
     * first argument is the log text and second a string map. It logs the text, passes both to
     * WormholeAndroidSDK.wormholelog, and returns null for every call.
     */
    public InvocationHandler callback = new InvocationHandler() {
        @Override
        public Object invoke(Object o, Method method, Object[] objects) {
            try {
                String met = method.getName();
                if (WormholeStrings.on_log_callback.equals(met)) {
                    String log = String.valueOf(objects[0]);
                    Map<String, String> map = (Map<String, String>) objects[1];
                    Log.i(logTag, String.format(WormholeStrings.ev_1, log));

                    WormholeAndroidSDK.wormholelog(log, map);
                }
            } catch (Exception ignore) {
            }
            return null;
        }
    };
}
