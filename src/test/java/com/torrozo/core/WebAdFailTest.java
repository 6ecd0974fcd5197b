/*
 * Checks failed web ad loads after one load that succeeded at init. Reloads go through WebAdBridge
 * to a refused port, to a route answering 500, and to a config that is disabled. Each reload adds
 * one onWebAdLoadFailed event, recorded through WebAdTest.listen, and leaves isWebAdReady false. A
 * showUrl call after a failed load starts no activity.
 */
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

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class WebAdFailTest {
    @Test
    public void failedLoadsReportTheirErrorAndShowNothing() throws Exception {
        List<String> events = WebAdTest.listen();
        AtomicInteger errorRequests = new AtomicInteger();
        // A response length of -1 sends a 500 with no body; the counter shows how many requests
        // one load makes.
        Sdk.server().route("/webad/error", e -> { errorRequests.incrementAndGet(); e.sendResponseHeaders(500, -1); e.close(); });
        Sdk.server().route("/webad/off", e -> {
            // A config with enabled false but one entry must still fail, with "web ad disabled or
            // empty".
            byte[] body = "{\"enabled\":false,\"entries\":[{\"url\":\"https://localhost/\"}]}".getBytes(StandardCharsets.UTF_8);
            e.sendResponseHeaders(200, body.length);
            e.getResponseBody().write(body);
            e.close();
        });
        Activity activity = Sdk.start(c -> c.adUrl = "https://" + Sdk.server().host() + "/webad/config");
        Sdk.await(() -> events.contains("onWebAdLoaded"));
        int refused;
        // Binding port 0 picks a free port, and closing the socket leaves nothing listening there,
        // so a connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            refused = socket.getLocalPort();
        }
        WebAdBridge.instance.initWebAdSdk(activity, "network", "campaign", "https://localhost:" + refused + "/webad/config");
        // Index 0 is the onWebAdLoaded from init, so a size of 2 means the failed reload added its
        // one event.
        Sdk.await(() -> events.size() == 2);
        assertEquals("onWebAdLoadFailed 500 response_error - Connection refused", events.get(1));
        assertFalse(WormholeAndroidSDK.isWebAdReady());
        WormholeAndroidSDK.showUrl();
        assertNull(shadowOf(activity).getNextStartedActivity());

        WebAdBridge.instance.initWebAdSdk(activity, "network", "campaign", "https://" + Sdk.server().host() + "/webad/error");
        Sdk.await(() -> events.size() == 3);
        // Three requests after one initWebAdSdk call mean this load tries the error route three
        // times before it reports the failure.
        assertEquals(3, errorRequests.get());
        WebAdBridge.instance.initWebAdSdk(activity, "network", "campaign", "https://" + Sdk.server().host() + "/webad/off");
        Sdk.await(() -> events.size() == 4);
        // The 500 route fails with "response_empty", while the refused port gave "response_error"
        // with the connection message.
        assertEquals("[onWebAdLoadFailed 500 response_empty, onWebAdLoadFailed web ad disabled or empty]", events.subList(2, 4).toString());
        assertFalse(WormholeAndroidSDK.isWebAdReady());
    }
}
