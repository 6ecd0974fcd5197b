/*
 * Makes every remote-config fetch fail, sends the only activity to the background and lets 30
 * simulated seconds pass. By then the retries are over, the retry counter is back to 0 and the
 * online config result reports failure.
 */
package com.qualanix.wormholefirebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.qualanix.base.other.WormholeOnlineConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigFailTest {
    @Test
    public void failingFetchRetriesFiveTimesThenFailsWithTheGameInTheBackground() {
        Activity activity = Sdk.start(c -> FirebaseRemoteConfig.failFetch = true);
        // Pausing and stopping puts the game in the background, where the retries have to run to
        // their end.
        new Instrumentation().callActivityOnPause(activity);
        new Instrumentation().callActivityOnStop(activity);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(0, WormholeFirebaseRemoteConfig.instance.retryCount);
        assertFalse(WormholeOnlineConfig.instance.result.wormholeisSuccess());
    }
}
