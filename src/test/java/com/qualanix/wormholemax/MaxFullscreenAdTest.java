/*
 * Runs interstitial and app open ads through the MAX adapter with a placement map in which shop
 * and menu use unit inter2. It checks load-before-show order and uploads, an app open shown inside
 * its timeout and a one-time block of the foreground app open. It also checks that the summary has
 * one entry per configured unit.
 */
package com.qualanix.wormholemax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;

import com.qualanix.base.log.WormholeLogEvents;
import com.qualanix.base.wormholesdkad.QualaNixAppOpenAdListener;
import com.qualanix.base.wormholesdkad.QualaNixInterstitialAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class MaxFullscreenAdTest {
    WormholeMaxAdapter ad = ListenerRecorder.adapter();
    Activity activity;

    @Before
    public void start() {
        ad.setQualaNixInterstitialAdListener(ListenerRecorder.of(QualaNixInterstitialAdListener.class));
        ad.setQualaNixAppOpenAdListener(ListenerRecorder.of(QualaNixAppOpenAdListener.class));
        activity = Sdk.start(c -> {
            c.androidToponInterstitialPlacementId = "inter1";
            // Placements listed before the = share the unit after it; a null placement, checked
            // below, uses the default inter1.
            c.androidToponInterstitialMap = "shop,menu=inter2";
            c.androidToponRewardPlacementId = "reward1";
            c.androidToponAppOpenPlacementId = "open1";
        });
    }

    @Test
    public void interstitialLoadedThenShownAndUploaded() {
        // shop resolves to inter2, so every event below carries that unit.
        Sdk.await(() -> ad.hasInterstitial("shop"));
        ad.showInterstitial("shop");
        ListenerRecorder.await("onInterstitialAdClose inter2");
        int loaded = ListenerRecorder.events.indexOf("onInterstitialAdLoaded inter2");
        assertTrue(loaded >= 0 && loaded < ListenerRecorder.events.indexOf("onInterstitialAdShow inter2"));
        ListenerRecorder.awaitUpload(WormholeLogEvents.wormholeAD_LOAD, "inter2");
        ListenerRecorder.awaitUpload(WormholeLogEvents.wormholeAD_SHOW, "inter2");
    }

    @Test
    public void appOpenShownWithinTimeout() {
        // A baseline count, so only the close caused by this show is measured.
        long closes = ListenerRecorder.count("onAppOpenAdClose open1");
        ad.showAppOpenWithTimeout(1f);
        // Two simulated seconds exceed the 1 s timeout, so the ad must have shown and closed
        // instead of timing out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(closes + 1, ListenerRecorder.count("onAppOpenAdClose open1"));
        assertEquals(0, ListenerRecorder.count("onAppOpenAdTimeout open1"));
    }

    @Test
    public void autoShowOnResumeSkippedOnceAfterBlock() {
        ad.setAppOpenShowForMoveToForeground(true, 1f);
        ad.setAppOpenAdsBlockOnce(true);
        // The ad must be ready, or a missing show would prove nothing about the block.
        Sdk.await(() -> ad.appOpen.getAppOpenAd("open1").isReady());
        long shows = ListenerRecorder.count("onAppOpenAdShow open1");
        backgroundAndBack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shows, ListenerRecorder.count("onAppOpenAdShow open1"));
        // The block covers one return only and is cleared by it.
        assertFalse(ad.appOpenAdsBlockOnce);
        backgroundAndBack();
        Sdk.await(() -> ListenerRecorder.count("onAppOpenAdShow open1") == shows + 1);
    }

    /**
     * The activity is paused and stopped, so the app counts as backgrounded, before it is started
     * and resumed again.
     */
    void backgroundAndBack() {
        Instrumentation instrumentation = new Instrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        instrumentation.callActivityOnStart(activity);
        instrumentation.callActivityOnResume(activity);
    }

    @Test
    public void summaryHasOneEntryPerAd() {
        Sdk.await(() -> ad.hasInterstitial("menu") && ad.hasInterstitial(null));
        Map<String, String> summary = ad.getLoadingStatusSummary();
        // Four entries, one each for inter2, inter1, reward1 and open1, keyed by ad type and unit
        // id.
        assertEquals(4, summary.size());
        assertEquals("ready", summary.get(ad.interstitial.adType + " inter2"));
    }
}
