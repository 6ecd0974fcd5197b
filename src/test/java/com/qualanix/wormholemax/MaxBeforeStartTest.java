/*
 * Asks for an app open ad and a small native ad before start. The native request fails at once
 * with code 400, while the app open request waits and is shown once start supplies unit open1. The
 * adapter then holds the AppLovin SDK instance for the configured key.
 */
package com.qualanix.wormholemax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.applovin.sdk.AppLovinSdk;
import com.qualanix.base.wormholesdkad.QualaNixAppOpenAdListener;
import com.qualanix.base.wormholesdkad.QualaNixNativeAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Sdk;

/** Ads asked for before the SDK is started. */
@RunWith(RobolectricTestRunner.class)
public class MaxBeforeStartTest {
    @Test
    public void appOpenAndNativeAskedBeforeStartAreAnswered() {
        WormholeMaxAdapter ad = ListenerRecorder.adapter();
        ad.setQualaNixAppOpenAdListener(ListenerRecorder.of(QualaNixAppOpenAdListener.class));
        ad.showAppOpenWithTimeout(1f);
        ad.showSmallNativeAd(ListenerRecorder.of(QualaNixNativeAdListener.class));
        // The second argument of the last onNativeAdLoadFailed call is its error code.
        assertEquals(400, ListenerRecorder.lastArgs.get("onNativeAdLoadFailed")[1]);
        Activity activity = Sdk.start(c -> {
            c.androidToponAppOpenPlacementId = "open1";
            c.androidTopOnKey = "key1";
        });
        ListenerRecorder.await("onAppOpenAdShow open1");
        assertSame(AppLovinSdk.getInstance("key1", null, activity), ad.sdk);
    }
}
