/*
 * Switching from one activity to another must not trigger the ad. Sending the whole app to the
 * background and bringing it back must.
 */
package com.qualanix.wormholemax;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;

import com.qualanix.base.wormholesdkad.QualaNixAppOpenAdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import testsupport.Sdk;

/** The app open ad shown on the app's return to the foreground. */
@RunWith(RobolectricTestRunner.class)
public class MaxAppLifecycleTest {
    @Test
    public void switchToOtherActivityShowsNoAppOpenButBackgroundAndBackDoes() {
        WormholeMaxAdapter ad = ListenerRecorder.adapter();
        // The listener is set before start, so every app open callback is recorded.
        ad.setQualaNixAppOpenAdListener(ListenerRecorder.of(QualaNixAppOpenAdListener.class));
        Activity activity = Sdk.start(c -> c.androidToponAppOpenPlacementId = "open1");
        ad.setAppOpenShowForMoveToForeground(true, 1f);
        // Waits until open1 is loaded, so a missing show later cannot be blamed on there being no
        // ad.
        Sdk.await(() -> ad.appOpen.getAppOpenAd("open1").isReady());
        new Instrumentation().callActivityOnPause(activity);
        // The second activity starts before the first stops, so the app never leaves the
        // foreground.
        ActivityController<Activity> other = Robolectric.buildActivity(Activity.class).setup();
        new Instrumentation().callActivityOnStop(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, ListenerRecorder.count("onAppOpenAdShow open1"));
        // Stopping the last visible activity backgrounds the app. The restart and resume that
        // follow bring it back, which should show the ad.
        other.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        other.restart().resume();
        ListenerRecorder.await("onAppOpenAdShow open1");
    }
}
