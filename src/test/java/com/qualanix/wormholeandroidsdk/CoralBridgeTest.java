/*
 * Starts the SDK with a web ad URL and checks that the coral_init log carries the attribution
 * network as its channel and the URL as its app_id.
 */
package com.qualanix.wormholeandroidsdk;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class CoralBridgeTest {
    @Test
    public void coralStartsAtOnceWithTheKnownAttribution() {
        Sdk.start(c -> c.adUrl = "https://" + Sdk.server().host() + "/webad");
        JsonObject log = Sdk.awaitLog("coral_init");
        String network = WormholeAndroidSDK.wormholegetAttrInstance().getAttributionInfo().network;
        assertEquals(network, log.get("channel").getAsString());
        assertEquals("https://" + Sdk.server().host() + "/webad", log.get("app_id").getAsString());
    }
}
