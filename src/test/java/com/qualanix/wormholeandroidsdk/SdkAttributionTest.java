/*
 * Covers attribution and event forwarding. A saved attribution is read back from preferences
 * before any start. After start, a registered handler receives one message with what 0, and the
 * ATTR_ON log carries the same network. The test then checks the DMA sharing options sent to
 * Adjust, a purchase that reaches Adjust with the configured token and order id, and a role login
 * that saves the role name in the default preferences.
 */
package com.qualanix.wormholeandroidsdk;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.qualanix.base.attribution.WormholeAttributionInfo;
import com.qualanix.base.attribution.WormholeAttributionInterface;
import com.qualanix.base.log.WormholeLogEvents;
import com.qualanix.base.log.WormholeThirdUploadLoggerService;
import com.qualanix.base.util.WormholeStrings;
import com.qualanix.base.util.WormholeStringsNext;
import com.qualanix.wormholeadjust.WormholeAdjust;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class SdkAttributionTest {
    @Test
    public void attributionIsUploadedHandedOnAndEventsReachAdjust() {
        // After a restart the saved attribution answers before Adjust has one.
        WormholeAdjust saved = new WormholeAdjust();
        // commit writes synchronously, so readAttrData sees the value straight away.
        Sdk.activity().getSharedPreferences(WormholeAdjust.FILENAME, 0).edit().putString(WormholeAdjust.key, "{\"network\":\"Saved\"}").commit();
        saved.readAttrData(Sdk.activity());
        assertEquals("Saved", saved.getAttributionInfo().network);

        Sdk.start(c -> c.androidAdjustPurchase = "purchasetoken");
        WormholeAttributionInterface attribution = WormholeAndroidSDK.wormholegetAttrInstance();
        List<String> messages = new ArrayList<>();
        attribution.wormholeregisterAttributionChangeHandler(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                messages.add(msg.what + " " + ((WormholeAttributionInfo) msg.obj).network);
            }
        });
        List<String> callbacks = new ArrayList<>();
        attribution.setWormholeAttributionCallback(info -> callbacks.add(info.network));
        Sdk.await(() -> messages.size() == 1);
        String network = attribution.getAttributionInfo().network;
        assertEquals("0 " + network, messages.get(0));
        assertEquals(network, Sdk.awaitLog(WormholeLogEvents.wormholeATTR_ON).get(WormholeStrings.network).getAsString());
        // After the second registration, the list must still hold exactly one network.
        attribution.setWormholeAttributionCallback(info -> callbacks.add(info.network));
        assertEquals(1, callbacks.size());
        assertEquals("{eea=0, ad_personalization=1, ad_user_data=1}",
                Adjust.thirdPartySharings.get(0).granularOptions.get(WormholeStringsNext.google_dma).toString());

        WormholeThirdUploadLoggerService.wormholepurchase(4.99, "USD", "gem", "order1");
        AdjustEvent event = Adjust.trackedEvents.get(Adjust.trackedEvents.size() - 1);
        assertEquals("purchasetoken order1", event.eventToken + " " + event.orderId);
        assertEquals("gem", Sdk.awaitLog(WormholeLogEvents.wormholePURCHASE).get(WormholeStrings.aliyun_product_id_key).getAsString());

        WormholeAndroidSDK.wormholeUploadRoleLogin("s1", "Server", "r1", "Hero");
        // The key is built from the SDK's log tag and the role-name constant, in the same format
        // the SDK uses.
        String key = String.format(WormholeStringsNext.log_Double_s, WormholeAndroidSDK.logTag, WormholeStringsNext.log_roleName);
        assertEquals("Hero", PreferenceManager.getDefaultSharedPreferences(Sdk.activity()).getString(key, null));
    }
}
