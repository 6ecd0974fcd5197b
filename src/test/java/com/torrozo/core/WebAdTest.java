/*
 * Follows a web ad from a load at init to a second show. The config is loaded at init and the page
 * URL goes into the shared WebView, then showUrl, called from a thread with no Looper, starts
 * DCenterCryptActivity. That activity hosts the container and reports play start, then a reward
 * once its countdown text reaches "0". Clicking close finishes it, and destroying it reports close
 * and destroys the WebView. A second show still starts the activity.
 */
package com.torrozo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.qualanix.wormholeandroidsdk.WormholeAndroidSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class WebAdTest {
    /** Sets a web ad listener on the SDK that records the names of the events it gets. */
    static List<String> listen() {
        List<String> events = new CopyOnWriteArrayList<>();
        // Each listener call records the method name plus its first argument when there is one;
        // the ternary returns null either way, as the listener methods need.
        WormholeAndroidSDK.setWebAdListener((WormholeAndroidSDK.QualaNixWebAdListener) Proxy.newProxyInstance(
                WebAdTest.class.getClassLoader(), new Class[]{WormholeAndroidSDK.QualaNixWebAdListener.class},
                (proxy, method, args) -> events.add(method.getName() + (args == null ? "" : " " + args[0])) ? null : null));
        return events;
    }

    @Test
    public void loadsAtInitShowsRewardsAndCloses() throws Exception {
        List<String> events = listen();
        Activity activity = Sdk.start(c -> c.adUrl = "https://" + Sdk.server().host() + "/webad/config");
        Sdk.await(() -> events.contains("onWebAdLoaded"));
        assertTrue(WormholeAndroidSDK.isWebAdReady());
        // WebAdState is a singleton shared with the ad activity, so the test reads the same
        // webView and container the activity shows.
        WebAdState state = WebAdState.SingletonHolder.INSTANCE;
        WebView webView = state.webView;
        assertEquals("https://" + Sdk.server().host() + "/webad/page", shadowOf(webView).getLastLoadedUrl());

        ActivityController<DCenterCryptActivity> ad = Robolectric.buildActivity(DCenterCryptActivity.class,
                showFromUnityThread(activity)).setup();
        // The container's root view is the new activity's decor view, so the ad was attached to
        // that activity's window.
        assertSame(ad.get().getWindow().getDecorView(), state.container.getRootView());
        assertEquals("[onWebAdLoaded, onWebAdPlayStart]", events.toString());
        // Sdk.await advances the main looper 100 ms per loop, which lets the countdown run down to
        // the reward.
        Sdk.await(() -> events.contains("onReward web_ad"));
        assertEquals("0", ad.get().countdownText.getText().toString());

        state.container.findViewWithTag(Constants.closeTag).performClick();
        assertTrue(ad.get().isFinishing());
        // onWebAdClose and the WebView's destroy are checked only after the whole lifecycle has
        // ended.
        ad.pause().stop().destroy();
        assertEquals("[onWebAdLoaded, onWebAdPlayStart, onReward web_ad, onWebAdClose]", events.toString());
        assertTrue(shadowOf(webView).wasDestroyCalled());

        // A second show after close must still start the ad activity and add onWebAdPlayStart as
        // the fifth event.
        Robolectric.buildActivity(DCenterCryptActivity.class, showFromUnityThread(activity)).setup();
        assertEquals("onWebAdPlayStart", events.get(4));
    }

    /** Unity calls plug-in methods on its own thread, which has no Looper. */
    static Intent showFromUnityThread(Activity activity) throws InterruptedException {
        // The thread is joined, then idle() runs whatever showUrl posted to the main looper,
        // before the started intent is read from the host activity.
        Thread unity = new Thread(WormholeAndroidSDK::showUrl);
        unity.start();
        unity.join();
        shadowOf(Looper.getMainLooper()).idle();
        Intent shown = shadowOf(activity).getNextStartedActivity();
        assertNotNull(shown);
        return shown;
    }
}
