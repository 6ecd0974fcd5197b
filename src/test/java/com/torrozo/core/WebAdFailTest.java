package com.torrozo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.qualanix.wormholeandroidsdk.WebAdBridge;
import com.qualanix.wormholeandroidsdk.WormholeAndroidSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class WebAdFailTest {
    @Test
    public void serverErrorAndDisabledConfigFailAndShowNothing() {
        List<String> events = WebAdTest.listen();
        Sdk.server().route("/webad/error", e -> { e.sendResponseHeaders(500, -1); e.close(); });
        Sdk.server().route("/webad/off", e -> {
            byte[] body = "{\"enabled\":false,\"entries\":[{\"url\":\"https://localhost/\"}]}".getBytes(StandardCharsets.UTF_8);
            e.sendResponseHeaders(200, body.length);
            e.getResponseBody().write(body);
            e.close();
        });
        Activity activity = Sdk.start(c -> c.adUrl = "https://" + Sdk.server().host() + "/webad/error");
        Sdk.await(() -> events.contains("onWebAdLoadFailed"));
        assertFalse(WormholeAndroidSDK.isWebAdReady());
        WormholeAndroidSDK.showUrl();
        assertNull(shadowOf(activity).getNextStartedActivity());

        WebAdBridge.instance.initWebAdSdk(activity, "network", "campaign", "https://" + Sdk.server().host() + "/webad/off");
        Sdk.await(() -> events.size() == 2);
        assertEquals("[onWebAdLoadFailed, onWebAdLoadFailed]", events.toString());
        assertFalse(WormholeAndroidSDK.isWebAdReady());
    }
}
