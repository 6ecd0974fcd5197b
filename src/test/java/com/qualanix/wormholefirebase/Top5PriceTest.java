/*
 * Feeds a top5price value of only two numbers and checks that no thresholds are kept. With none
 * kept, an ad revenue of 1 logs exactly two Analytics events.
 */
package com.qualanix.wormholefirebase;

import static org.junit.Assert.assertEquals;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.qualanix.base.log.WormholeThirdUploadLoggerService;
import com.qualanix.base.other.WormholeOnlineConfig;
import com.qualanix.base.util.WormholeStringsNext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class Top5PriceTest {
    @Test
    public void top5PriceOfOtherThanFiveNumbersLeavesNoThresholds() {
        Sdk.start(c -> FirebaseRemoteConfig.remote.put(WormholeStringsNext.top5price, "0.05,0.1"));
        // Waits for the remote-config result before clearing logged events, so setup events are
        // not counted.
        Sdk.await(() -> WormholeOnlineConfig.instance.result != null);
        FirebaseAnalytics.logged.clear();
        WormholeThirdUploadLoggerService.wormholeadShow("max", "applovin", "src", "INTER", "unit", 1);
        assertEquals(List.of(), WormholeFirebaseUploadLogger.instance.top5Prices);
        assertEquals(2, FirebaseAnalytics.logged.size());
    }
}
