package com.qualanix.wormholeunitybridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.qualanix.base.log.WUnconsumeRemote;
import com.qualanix.base.util.WormholeStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class BridgeLogTest {
    @Test
    public void logsFlattenTheirParamsAndMalformedJsonThrows() throws Exception {
        Unity.start();
        WormholeUnityBridge.log("{\"eventName\":\"level_up\",\"params\":{\"s\":\"a\",\"n\":3,\"d\":1.5,\"b\":true}}");
        assertEquals(JsonParser.parseString("{\"s\":\"a\",\"n\":\"3\",\"d\":\"1.5\",\"b\":\"true\"}"), Sdk.awaitLog("level_up"));
        assertThrows(JsonSyntaxException.class, () -> WormholeUnityBridge.log("{\"eventName\":"));
        assertThrows(IllegalStateException.class, () -> WormholeUnityBridge.logThirdEvent("[]"));

        WormholeUnityBridge.logThirdEventWithCustomEvent("{\"eventName\":\"cart\",\"eventTag\":\"" + WUnconsumeRemote.wormholeADD_TO_CART
                + "\",\"logs\":{\"price\":2,\"currency\":\"USD\",\"aliyun_product_id_key\":\"gem\"}}");
        JsonObject cart = Sdk.awaitLog(WUnconsumeRemote.wormholeADD_TO_CART);
        assertEquals("2.000000 gem", cart.get(WormholeStrings.aliyun_price_key).getAsString() + " " + cart.get(WormholeStrings.aliyun_product_id_key).getAsString());
    }
}
