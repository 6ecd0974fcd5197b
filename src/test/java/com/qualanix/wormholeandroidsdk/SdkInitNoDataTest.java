/*
 * Serves an init answer whose body is an empty JSON object. The SDK is expected to ask three
 * times, then start with EEA consent assumed and with no attribution module.
 */
package com.qualanix.wormholeandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualanix.base.util.WormholeStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class SdkInitNoDataTest {
    @Test
    public void anInitAnswerWithoutDataIsRetriedAndAStartNeedsNoAttributionModule() {
        AtomicInteger requests = new AtomicInteger();
        Sdk.server().route("/nodata", e -> {
            requests.incrementAndGet();
            // Length 2 matches the two bytes of "{}" written next.
            e.sendResponseHeaders(200, 2);
            e.getResponseBody().write("{}".getBytes());
            e.close();
        });
        // A null attribution interface shows that start does not depend on one.
        WormholeAndroidSDK.attributionInterface = null;
        Sdk.start(c -> c.gameUrl = Sdk.server().host() + "/nodata");
        assertEquals(3, requests.get());
        assertTrue(UmpConsentManager.instance.inEea);
        assertEquals("[true " + WormholeStrings.sdk_start + "]", Sdk.initResults.toString());
    }
}
