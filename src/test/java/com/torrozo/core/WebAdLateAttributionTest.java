/*
 * Replaces Adjust.getAttribution with a shadow returning null. The web ad must then load only when
 * the attribution listener fires. Adjust.onCreate posts that listener call to the main looper,
 * where Sdk.await's idling runs it.
 */
package com.torrozo.core;

import static org.junit.Assert.assertTrue;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.qualanix.wormholeandroidsdk.WormholeAndroidSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

import testsupport.Sdk;

/**
 * Robolectric applies shadows only to instrumented classes, so com.adjust.sdk must be listed here
 * for NoAttributionYet to take effect.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.adjust.sdk", shadows = WebAdLateAttributionTest.NoAttributionYet.class)
public class WebAdLateAttributionTest {
    /** Adjust has no attribution at init; it comes later through its listener only. */
    @Implements(Adjust.class)
    public static class NoAttributionYet {
        @Implementation
        protected static AdjustAttribution getAttribution() {
            return null;
        }
    }

    @Test
    public void loadsWhenAttributionArrives() {
        List<String> events = WebAdTest.listen();
        Sdk.start(c -> c.adUrl = "https://" + Sdk.server().host() + "/webad/config");
        Sdk.await(() -> events.contains("onWebAdLoaded"));
        assertTrue(WormholeAndroidSDK.isWebAdReady());
    }
}
