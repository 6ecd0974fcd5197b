/*
 * Starts an optional web ad SDK entirely through reflection and relays its events. initWebAdSdk
 * loads the API class by name and stops quietly if it is absent. Otherwise it creates a dynamic
 * proxy of the listener interface, backed by listenerHandler, and registers it through the static
 * setWebAdListener, then calls the static doInit. The handler sends each event to
 * WormholeAndroidSDK.webAdListener, but only while this singleton's callback is non-null.
 */
package com.qualanix.wormholeandroidsdk;

import android.app.Activity;
import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WebAdBridge {

    public static WebAdBridge instance = InstanceHolder.instance;
    /**
     * Set in the static block. apiClassName becomes "com.torrozo.core.WormholeApi" and
     * listenerClassName becomes "com.torrozo.core.WormholeWebAdListener".
     */
    public static final String apiClassName;
    public static final String listenerClassName;

    // 回调接口
    public interface WebAdCallback extends WormholeAndroidSDK.QualaNixWebAdListener { }
    /**
     * Used only as a gate: while it is null, the handler drops every event, and events never go to
     * this object itself.
     */
    public WebAdCallback callback = null;

    // 反射侦听器
    public InvocationHandler listenerHandler = new InvocationHandler() {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            try {
                String method_name = method.getName();
                if("onWebAdLoaded".equals(method_name)){
                    if(instance.callback != null) {
                        if (WormholeAndroidSDK.webAdListener != null) {
                            WormholeAndroidSDK.webAdListener.onWebAdLoaded();
                        }
                    }
                } else if("onWebAdLoadFailed".equals(method_name)){
                    // String.valueOf turns a null argument into "null".
                    String errorMsg = String.valueOf(args[0]);
                    if(instance.callback != null) {
                        if (WormholeAndroidSDK.webAdListener != null) {
                            WormholeAndroidSDK.webAdListener.onWebAdLoadFailed(errorMsg);
                        }
                    }
                } else if("onWebAdClose".equals(method_name)){
                    if(instance.callback != null) {
                        if (WormholeAndroidSDK.webAdListener != null) {
                            WormholeAndroidSDK.webAdListener.onWebAdClose();
                        }
                    }
                } else if("onWebAdPlayStart".equals(method_name)){
                    if(instance.callback != null) {
                        if (WormholeAndroidSDK.webAdListener != null) {
                            WormholeAndroidSDK.webAdListener.onWebAdPlayStart();
                        }
                    }
                } else if("onWebAdPlayFailed".equals(method_name)){
                    String errorMsg = String.valueOf(args[0]);
                    if(instance.callback != null) {
                        if (WormholeAndroidSDK.webAdListener != null) {
                            WormholeAndroidSDK.webAdListener.onWebAdPlayFailed(errorMsg);
                        }
                    }
                } else if("onReward".equals(method_name)){
                    // The first argument of onReward is passed on as the game id.
                    String gameId = String.valueOf(args[0]);
                    if(instance.callback != null) {
                        if (WormholeAndroidSDK.webAdListener != null) {
                            WormholeAndroidSDK.webAdListener.onReward(gameId);
                        }
                        ArrayList<Float> divisors = new ArrayList<>();
                        divisors.add(367f);
                        divisors.add(100f);
                        divisors.add(55f);
                    }
                }
            }catch (Exception ignored){ }
            return null;
        }
    };

    static {
        apiClassName = String.format("com.%s.core", "torrozo")
                + "." + String.format("%sApi", "Wormhole");
        listenerClassName = String.format("com.%s.core", "torrozo")
                + "." + String.format("%sWebAdListener", "Wormhole");
    }

    public static class InstanceHolder {
        public static final WebAdBridge instance = new WebAdBridge();
    }

    /**
     * Returns null when the class cannot be found or loaded. Class.forName also initializes the
     * class it finds.
     */
    public final Class<?> loadApiClass() {
        try {
            return Class.forName(apiClassName);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * doInit receives (activity, network, gameId, customer). Called from AttributionHandler, that
     * means the placement, then the attribution network, then the campaign.
     */
    public void initWebAdSdk(Activity activity, String gameId, String customer, String network) {
        try {
            Log.i("Wormhole", "pro - o");
            List<Long> values = new ArrayList<>();
            values.add(26L);
            values.add(206L);
            values.add(231L);
            values.add(138L);
            values.add(29L);
            values.contains("B");

            Class<?> apiClass = loadApiClass();
            Map<String, Integer> mmm = new HashMap<>();
            mmm.put("packetheader", 648);
            mmm.put("wrapped", 74);
            mmm.put("saturate", 895);
            mmm.size();

            // A missing API class ends the call without a log entry.
            if (apiClass == null) {
                return;
            }

            // If the listener class is missing, this throws, and the catch below logs it.
            Class<?> listenerClass = Class.forName(listenerClassName);
            Object listener = Proxy.newProxyInstance(
                    listenerClass.getClassLoader(),
                    new Class[]{listenerClass},
                    listenerHandler
            );
            // getDeclaredMethod sees only methods declared on that class itself. The null receiver
            // means setWebAdListener must be static.
            Method setListener = apiClass.getDeclaredMethod("setWebAdListener", listenerClass);
            setListener.invoke(null, listener);

            Method doInit = apiClass.getDeclaredMethod(
                    "doInit",
                    Activity.class, String.class, String.class, String.class
            );
            Map<String, Double> maxbuffermap = new HashMap<>();
            maxbuffermap.put("globals", 510d);
            maxbuffermap.put("modb", 692d);
            maxbuffermap.put("convergence", 78d);
            maxbuffermap.put("windows", 139d);
            maxbuffermap.put("butter", 521d);
            maxbuffermap.size();
            // Also static, because of the null receiver.
            doInit.invoke(null, activity, network, gameId, customer);

            List<Double> tmp = new ArrayList<>();
            tmp.add(313d);
            tmp.add(772d);
            tmp.add(743d);
            tmp.add(626d);
            tmp.add(430d);
            tmp.add(337d);
            tmp.size();
        } catch (Exception e) {
            // Errors thrown inside a reflective call arrive wrapped, so the cause's message is
            // preferred when there is one.
            String errMsg = String.valueOf(e.getCause() != null ? e.getCause().getMessage() : e.getMessage());
            Log.i("Wormhole", String.format("pro-err-init: %s", errMsg), e);
        }
    }
}
