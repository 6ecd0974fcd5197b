/*
 * Drives ads through WormholeUnityBridge, the calls a Unity game makes, and checks the JSON
 * messages sent back by event name via Unity.await. It covers interstitial, rewarded, banner and
 * web ad flows, plus an app open unit left blank so it fails to load and times out. The web ad
 * listener is set before start, and the test server serves the web ad config.
 */
package com.qualanix.wormholeunitybridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.qualanix.base.util.WormholeStringsNext;
import com.qualanix.wormholemax.WormholeContants;
import com.torrozo.core.Constants;
import com.torrozo.core.DCenterCryptActivity;
import com.torrozo.core.WebAdState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class BridgeAdTest {
    @Before
    public void start() throws Exception {
        WormholeUnityBridge.setWebAdListener();
        Unity.start(c -> {
            c.androidToponInterstitialPlacementId = "inter1";
            c.androidToponRewardPlacementId = "reward1";
            c.androidToponAppOpenPlacementId = " ";
            c.androidToponBannePlacementId = "banner1";
            c.adUrl = "https://" + Sdk.server().host() + "/webad/config";
        });
    }

    static void assertAd(String event, String unitId) {
        // Ad callbacks are expected as JSON that begins with the unit id and a callbackInfo
        // object.
        assertTrue(Unity.await(event).startsWith("{\"unitId\":\"" + unitId + "\",\"callbackInfo\":{"));
    }

    @Test
    public void interstitialEvents() {
        Sdk.await(() -> WormholeUnityBridge.hasInterstitial("menu"));
        WormholeUnityBridge.showInterstitial("menu");
        // No placement map is configured here, so menu is served by inter1.
        assertAd(WormholeStringsNext.ON_INTERSTITIAL_AD_CLOSE, "inter1");
        assertAd(WormholeStringsNext.ON_INTERSTITIAL_AD_SHOW, "inter1");
    }

    @Test
    public void rewardedEvents() {
        Sdk.await(() -> WormholeUnityBridge.hasReward("shop"));
        WormholeUnityBridge.showReward("shop");
        assertAd(WormholeStringsNext.ON_REWARDED_VIDEO_AD_PLAY_CLOSED, "reward1");
        assertAd(WormholeStringsNext.ON_REWARD, "reward1");
    }

    @Test
    public void appOpenLoadFailsAndTimesOut() {
        // The blank unit fails with code -1, and a later show with a 1 s timeout reports only the
        // unit id.
        assertTrue(Unity.await(WormholeStringsNext.ON_APP_OPEN_AD_LOAD_FAILED).startsWith("{\"unitId\":\" \",\"code\":-1,\"message\":"));
        WormholeUnityBridge.showAppOpenWithTimeout(1f);
        assertEquals("{\"unitId\":\" \"}", Unity.await(WormholeStringsNext.ON_APP_OPEN_AD_TIMEOUT));
    }

    @Test
    public void bannerEvents() {
        WormholeUnityBridge.showOrReShowBanner(WormholeContants.wormholeBANNER_TOP);
        assertAd(WormholeStringsNext.ON_AD_LOADED, "banner1");
        // The summary reaches Unity as JSON keyed by ad type and unit id.
        assertTrue(WormholeUnityBridge.getLoadingStatusSummary().contains("\"ad_type_interstitial inter1\":\""));
    }

    @Test
    public void webAdEvents() {
        assertEquals("{}", Unity.await("onWebAdLoaded"));
        assertTrue(WormholeUnityBridge.isWebAdReady());
        WormholeUnityBridge.showUrl();
        // Robolectric does not launch started activities, so the web ad activity is built by hand
        // from the next started intent.
        ActivityController<DCenterCryptActivity> ad = Robolectric.buildActivity(DCenterCryptActivity.class,
                shadowOf(Sdk.activity()).getNextStartedActivity()).setup();
        Unity.await("onWebAdPlayStart");
        assertTrue(Unity.await("onWebAdReward").startsWith("{\"msg\":"));
        // Clicking the view tagged closeTag and then destroying the activity ends the ad, which
        // should produce onWebAdClose.
        WebAdState.SingletonHolder.INSTANCE.container.findViewWithTag(Constants.closeTag).performClick();
        ad.pause().stop().destroy();
        Unity.await("onWebAdClose");
    }
}
