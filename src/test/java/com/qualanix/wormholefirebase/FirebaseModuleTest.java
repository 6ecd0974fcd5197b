/*
 * Starts the SDK with two remote-config waiters and checks the Firebase upload logger. Both
 * waiters should share one result, and its top5price value should become five revenue thresholds.
 * Ad impressions should update stored totals and fire threshold events, custom events and level
 * should map to Analytics names, and the push token should be uploaded. Setup clears
 * FirebaseAnalytics.logged after the config arrives, so each test sees only the events it causes.
 */
package com.qualanix.wormholefirebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.qualanix.base.attribution.WormholeCustomEvent;
import com.qualanix.base.log.WormholeLogEvents;
import com.qualanix.base.log.WormholeThirdUploadLoggerService;
import com.qualanix.base.other.WormholeOnlineConfig;
import com.qualanix.base.other.WormholeOnlineConfigResult;
import com.qualanix.base.util.WormholeStrings;
import com.qualanix.base.util.WormholeStringsNext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class FirebaseModuleTest {
    static final List<WormholeOnlineConfigResult> results = new ArrayList<>();

    @Before
    public void start() {
        Sdk.start(c -> {
            // Both registrations happen inside the start callback, so the one result has to reach
            // two waiters.
            WormholeOnlineConfig.instance.wormholegetRemoteConfigAsync(results::add);
            WormholeOnlineConfig.instance.wormholegetRemoteConfigAsync(results::add);
        });
        Sdk.await(() -> results.size() == 2);
        FirebaseAnalytics.logged.clear();
    }

    /**
     * Lists logged Analytics event names in the order they were logged, for comparison with
     * expected sequences.
     */
    static List<String> names() {
        List<String> names = new ArrayList<>();
        for (Map.Entry<String, Bundle> e : FirebaseAnalytics.logged) names.add(e.getKey());
        return names;
    }

    @Test
    public void startsWithInitAndFeedsEveryWaiterOneResult() {
        assertTrue(WormholeThirdUploadLoggerService.loggers.contains(WormholeFirebaseUploadLogger.instance));
        assertSame(results.get(0), results.get(1));
        assertTrue(results.get(0).wormholeisSuccess());
        assertEquals(WormholeStringsNext.top5price, results.get(0).wormholegetData().get(0).wormholegetKey());
        // The remote top5price string parses to these five doubles in ascending order.
        assertEquals(List.of(0.05, 0.1, 0.2, 0.5, 1.0), WormholeFirebaseUploadLogger.instance.top5Prices);
    }

    @Test
    public void adImpressionsKeepTotalsAndCrossThresholds() {
        WormholeFirebaseUploadLogger n = WormholeFirebaseUploadLogger.instance;
        // The stale last date and stored total of 5 are expected to be discarded: after
        // impressions of 0.12 and 0.005 the total reads 0.125, not 5.125.
        n.prefs.edit().putString(WormholeFirebaseUploadLogger.lastDateKey, "2000-01-01").putFloat(WormholeFirebaseUploadLogger.totalRevenueKey, 5f).commit();
        WormholeThirdUploadLoggerService.wormholeadShow("max", "applovin", "src", "INTER", "unit", 0.12);
        WormholeThirdUploadLoggerService.wormholeadShow("max", "applovin", "src", "INTER", "unit", 0.005);
        // 0.12 lies above 0.05 and 0.1 of the five thresholds, and two percentile events follow
        // its ad_impression. The 0.005 impression logs only ad_impression.
        assertEquals(List.of("ad_impression", WormholeStringsNext.adLTV_OneDay_Top10Percent,
                WormholeStringsNext.adLTV_OneDay_Top20Percent, WormholeStringsNext.total_ads_revenue_001,
                "ad_impression"), names());
        assertEquals(0.12, FirebaseAnalytics.logged.get(0).getValue().getDouble("value"), 0);
        assertEquals(0.125f, n.prefs.getFloat(WormholeFirebaseUploadLogger.totalRevenueKey, 0), 1e-6);
        // The loop total holds only the later 0.005, so it restarted when total_ads_revenue_001
        // fired for the first impression.
        assertEquals(0.005f, n.prefs.getFloat(WormholeFirebaseUploadLogger.loopRevenueKey, 0), 1e-6);
    }

    @Test
    public void customEventsAndLevelMapToAnalyticsEvents() {
        for (String tag : List.of(WormholeLogEvents.wormholePURCHASE, WormholeLogEvents.wormholeADD_TO_CART,
                WormholeLogEvents.wormholeINIT_CHECKOUT, WormholeLogEvents.wormholeSUBSCRIPTION)) {
            // Each tag carries the same price, currency and transaction id. The price is the int 2
            // but reaches Analytics as the double 2.0.
            WormholeThirdUploadLoggerService.wormholelogCustomWithEvent(new WormholeCustomEvent.WormholeCustomEventBuilder()
                    .withEventTag(tag).withLogs(Map.of(WormholeStrings.price, 2, WormholeStrings.currency, "EUR",
                            WormholeStrings.aliyun_transacation_id_key, "t1")).build());
        }
        WormholeThirdUploadLoggerService.wormholelevel(7);
        assertEquals(List.of("purchase", "add_to_cart", "begin_checkout", WormholeStringsNext.subscription, "level_up"), names());
        Bundle purchase = FirebaseAnalytics.logged.get(0).getValue();
        assertEquals(2.0, purchase.getDouble("value"), 0);
        assertEquals("t1", purchase.getString("transaction_id"));
        // Entry 4 is level_up, whose level parameter is read as a long.
        assertEquals(7, FirebaseAnalytics.logged.get(4).getValue().getLong("level"));
    }

    @Test
    public void pushTokenIsUploaded() {
        String token = Sdk.awaitLog(WormholeStringsNext.INIT_PUSH).get(WormholeStringsNext.TOKEN).getAsString();
        // The token is expected to begin with the app's package name and a colon.
        assertTrue(token, token.startsWith(Sdk.activity().getPackageName() + ":"));
    }
}
