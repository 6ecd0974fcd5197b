/*
 * Checks what the bridge sends while the SDK starts: an init success carrying sdk_start, an online
 * config answer whose data begins with a key entry, an attribution message with network Organic,
 * and static info whose sessionId matches WormholeAndroidSDK.staticInfo.
 */
package com.qualanix.wormholeunitybridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.qualanix.base.util.WormholeStrings;
import com.qualanix.base.util.WormholeStringsNext;
import com.qualanix.wormholeandroidsdk.WormholeAndroidSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BridgeInitTest {
    @Test
    public void initReportsItsOutcomeAttributionAndStaticInfo() throws Exception {
        // This class runs in its own JVM, so this call performs the init, and the messages awaited
        // below are its own.
        Unity.start(c -> { });
        assertEquals("{\"isSuccess\":true,\"msg\":\"" + WormholeStrings.sdk_start + "\"}", Unity.await(WormholeStringsNext.SDK_INIT_SUCCESS));
        assertTrue(Unity.await(WormholeStringsNext.ONLINE_CONFIG_COMPLETE).startsWith("{\"success\":true,\"data\":[{\"key\":"));
        assertEquals("Organic", JsonParser.parseString(Unity.await(WormholeStringsNext.SET_ATTRIBUTION_INFO))
                .getAsJsonObject().get("network").getAsString());
        assertEquals(WormholeAndroidSDK.staticInfo.sessionId, JsonParser.parseString(WormholeUnityBridge.getStaticInfo())
                .getAsJsonObject().get("sessionId").getAsString());
    }
}
