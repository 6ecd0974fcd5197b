/*
 * Exercises WormholeUnityBridge's static calls on an SDK already started through Unity.start. Each
 * test checks both the values the bridge returns directly and the JSON messages it sends to the
 * Unity handler. Asynchronous answers are read with Unity.await, which gives the latest message of
 * a name. Logs uploaded to the game server are read back with Sdk.awaitLog. Every test needs
 * initState 2, so @Before calls Unity.start, which runs the init only on its first call in the
 * JVM.
 */
package com.qualanix.wormholeunitybridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.qualanix.base.log.WormholeLogEvents;
import com.qualanix.base.util.WormholeStrings;
import com.qualanix.base.util.WormholeStringsNext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class BridgeCallsTest {
    @Before
    public void start() throws Exception {
        // The empty configure keeps Sdk.config's defaults; in later tests of the same JVM this
        // call only waits for initState 2.
        Unity.start(c -> { });
    }

    @Test
    public void consentOutsideTheEea() {
        // Expects is_european false and no privacy options required; showing the form anyway must
        // still answer asynchronously, with code 3.
        assertFalse(JsonParser.parseString(WormholeUnityBridge.getUMPParameters()).getAsJsonObject().get(WormholeStrings.is_european).getAsBoolean());
        assertFalse(WormholeUnityBridge.isPrivacyOptionsRequired());
        WormholeUnityBridge.showPrivacyOptionsForm();
        assertEquals(3, JsonParser.parseString(Unity.await(WormholeStringsNext.ON_SHOW_PRIVACY_OPTIONS_FORM)).getAsJsonObject().get("code").getAsInt());
    }

    @Test
    public void accountAndPaymentEvents() {
        // isLogin must already be true when the call returns, while the gameAccountId in the async
        // success message must equal the bridge's own getGameAccountId.
        WormholeUnityBridge.loginWithTypeAsync("guest");
        assertTrue(WormholeUnityBridge.isLogin());
        assertEquals(WormholeUnityBridge.getGameAccountId(), JsonParser.parseString(Unity.await(WormholeStringsNext.LOGIN_WITH_TYPE_ASYNC_SUCCESS))
                .getAsJsonObject().get("gameAccountId").getAsString());
        // The payment for "gem" answers with two messages, both code 4; only the fail message
        // names the product.
        WormholeUnityBridge.startPayment("gem", "role", null);
        assertEquals("{\"code\":4,\"msg\":\"unpaid: gem\"}", Unity.await(WormholeStringsNext.START_PAYMENT_FAIL));
        assertEquals("{\"code\":4,\"msg\":\"\"}", Unity.await(WormholeStringsNext.ON_TRANSACTION_STATUS));
        // The shop list is empty when read directly, and the async one-time item query answers
        // with the same empty list.
        assertEquals("{\"items\":[]}", WormholeUnityBridge.getShopItems());
        WormholeUnityBridge.queryOneTimeItemAsync();
        assertEquals("{\"items\":[]}", Unity.await(WormholeStringsNext.GET_ONE_TIME_ITEMS));
        WormholeUnityBridge.signOut();
        assertEquals("{\"loginType\":\"guest\"}", Unity.await(WormholeStringsNext.ON_SIGN_OUT_SUCCESS));
    }

    @Test
    public void shareAnswersWhetherTheImageExistsOrNothing() throws Exception {
        File image = File.createTempFile("score", ".png");
        WormholeUnityBridge.shareFacebookAsync(image.getPath(), null);
        assertEquals("{}", Unity.await(WormholeStringsNext.SHARE_FACEBOOK_ASYNC_SUCCESS));
        WormholeUnityBridge.shareFacebookAsync(image.getPath() + ".missing", null);
        assertEquals(1, JsonParser.parseString(Unity.await(WormholeStringsNext.SHARE_FACEBOOK_ASYNC_FAIL)).getAsJsonObject().get("code").getAsInt());
        // The count is compared right after the call, so this checks only that a null path had
        // added no message by the time shareFacebookAsync returned.
        int before = Unity.events.size();
        WormholeUnityBridge.shareFacebookAsync(null, null);
        assertEquals(before, Unity.events.size());
    }

    @Test
    public void logsFlattenTheirParamsAndMalformedJsonThrows() {
        // Every param value is uploaded as a string: 3 becomes "3", 1.5 becomes "1.5" and true
        // becomes "true".
        WormholeUnityBridge.log("{\"eventName\":\"level_up\",\"params\":{\"s\":\"a\",\"n\":3,\"d\":1.5,\"b\":true}}");
        assertEquals(JsonParser.parseString("{\"s\":\"a\",\"n\":\"3\",\"d\":\"1.5\",\"b\":\"true\"}"), Sdk.awaitLog("level_up"));
        // Truncated JSON makes the call throw JsonSyntaxException, and a JSON array where an
        // object is read makes Gson throw IllegalStateException.
        assertThrows(JsonSyntaxException.class, () -> WormholeUnityBridge.log("{\"eventName\":"));
        assertThrows(IllegalStateException.class, () -> WormholeUnityBridge.logThirdEvent("[]"));

        // The price 2 comes back in the upload as "2.000000", with six decimals, and the product
        // id "gem" is unchanged.
        WormholeUnityBridge.logThirdEventWithCustomEvent("{\"eventName\":\"cart\",\"eventTag\":\"" + WormholeLogEvents.wormholeADD_TO_CART
                + "\",\"logs\":{\"price\":2,\"currency\":\"USD\",\"aliyun_product_id_key\":\"gem\"}}");
        JsonObject cart = Sdk.awaitLog(WormholeLogEvents.wormholeADD_TO_CART);
        assertEquals("2.000000 gem", cart.get(WormholeStrings.aliyun_price_key).getAsString() + " " + cart.get(WormholeStrings.aliyun_product_id_key).getAsString());
    }
}
