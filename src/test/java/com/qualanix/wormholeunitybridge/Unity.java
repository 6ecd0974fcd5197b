/*
 * Each bridge message is stored by callback as "name json" in the shared static events list, and
 * change hands its input back unchanged. start sets this handler as the bridge instance before
 * WormholeUnityBridge.init, and init gets the encrypted config. await then polls that list until a
 * message of the name appears.
 */
package com.qualanix.wormholeunitybridge;

import android.app.Activity;

import com.google.gson.JsonElement;
import com.qualanix.base.SGLTransferRead;
import com.qualanix.wormholeandroidsdk.WormholeAndroidSDK;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import testsupport.Sdk;

/** Captures what the bridge sends to Unity; starts the SDK through the bridge once per JVM. */
public class Unity implements UnityBridgeHandler {
    /**
     * A copy-on-write list lets await stream over it while callbacks keep appending.
     */
    public static final List<String> events = new CopyOnWriteArrayList<>();
    private Activity activity;

    public void setActivity(Activity activity) { this.activity = activity; }
    public Activity getActivity() { return activity; }
    public void callback(String name, JsonElement data) { events.add(name + " " + data); }
    public JsonElement change(JsonElement input) { return input; }

    static void start(Consumer<SGLTransferRead> configure) throws Exception {
        if (WormholeAndroidSDK.initState == 0) {
            // The handler is set before init, so messages sent during the init reach this list.
            WormholeUnityBridge.instance = new Unity();
            WormholeUnityBridge.setActivity(Sdk.activity());
            SGLTransferRead config = Sdk.config();
            configure.accept(config);
            WormholeUnityBridge.init(Sdk.encrypt(WormholeAndroidSDK.gson.toJson(config)));
        }
        Sdk.await(() -> WormholeAndroidSDK.initState == 2);
    }

    /** Waits for the event and returns its JSON (the latest one of that name). */
    static String await(String name) {
        String[] last = {null};
        Sdk.await(() -> {
            // Each poll scans the whole list and keeps the last match, so a newer message of the
            // name replaces an older one; the trailing space stops "A" from matching "AB".
            events.stream().filter(e -> e.startsWith(name + " ")).forEach(e -> last[0] = e.substring(name.length() + 1));
            return last[0] != null;
        });
        return last[0];
    }
}
