/*
 * Starts the SDK and checks what uploaded logs carry: device id, game name and JSON-encoded values
 * for a custom log, an empty server name for null, and a fixed payment date format. It then drives
 * the heartbeat through a pause and a resume, each reported twice. Finally it checks that revenue
 * and price strings keep a dot separator under a German default locale.
 */
package com.qualanix.wormholeandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.qualanix.base.log.WormholeLogEvents;
import com.qualanix.base.log.WormholeThirdUploadLoggerService;
import com.qualanix.base.util.WormholeStrings;
import com.qualanix.base.wormholesdkad.WormholeAdCallbackInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class SdkLoggingTest {
    @Test
    public void logsCarryTheDeviceAndTheHeartbeatKeepsItsDelay() throws Exception {
        Activity activity = Sdk.start(c -> { });
        WormholeAndroidSDK.wormholelog("custom", Collections.singletonMap("k", "v"));
        Map<String, String> log = Sdk.server().awaitLog("custom", 10_000);
        assertEquals(WormholeAndroidSDK.staticInfo.deviceid, log.get(WormholeStrings.device_id));
        assertEquals(Sdk.config().gameName, log.get(WormholeStrings.game_name));
        assertEquals("{\"k\":\"v\"}", log.get(WormholeStrings.value));
        WormholeAndroidSDK.wormholeuploadIntoGame("s1", null, "r1", "hero");
        // The null server name argument comes out as an empty string.
        assertEquals("", Sdk.awaitLog(WormholeStrings.client_into_game).get(WormholeStrings.server_name).getAsString());
        WormholeAndroidSDK.wormholelogPaySuccess("google", "t1", "gem", new Date(0), 1.5, "$1.50", "USD");
        // Date(0), the epoch, is expected in purchase_date as 1970-01-01 00:00:00.
        assertEquals("1970-01-01 00:00:00", Sdk.awaitLog(WormholeStrings.pay_success).get(WormholeStrings.purchase_date).getAsString());

        HeartbeatHandler heartbeat = HeartbeatHandler.instance;
        Sdk.await(() -> heartbeat.totalElapsed == 10);
        assertEquals("10", Sdk.awaitLog(WormholeLogEvents.wormholeNATIVE_HEARTBEAT).get(WormholeStrings.pass_time).getAsString());
        // Once the total reaches 10, the delay between heartbeat ticks is expected to be 20000 ms.
        assertEquals(20_000, heartbeat.delayMillis);
        // The game reports pause and resume, and the SDK's lifecycle callbacks report them again.
        ActivityController<Activity> game = Robolectric.buildActivity(Activity.class).setup();
        // Moving the last tick 5 s into the past means pause should keep about 15000 ms of the
        // 20000 ms delay as the remaining wait. The range check below allows up to a second of
        // real elapsed time.
        heartbeat.lastTickTime -= 5_000;
        WormholeAndroidSDK.wormholeonPause(activity);
        game.pause();
        // Message 19 must be absent, so no tick stays queued while paused.
        assertFalse(heartbeat.hasMessages(19));
        assertTrue(heartbeat.delayMillis <= 15_000 && heartbeat.delayMillis > 14_000);
        WormholeAndroidSDK.wormholeonResume(activity);
        game.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(100));
        // After 100 simulated seconds the total must be exactly 60, so the doubled resume reports
        // may not start a second tick chain.
        assertEquals(60, heartbeat.totalElapsed);

        // Amounts go out with a dot and every digit, whatever the device's locale.
        Locale.setDefault(Locale.GERMANY);
        WormholeLogEvents.wormholeLogAdShow("max", "INTER", "unit", new WormholeAdCallbackInfo(1.5E-7, "applovin", "p", "src"));
        // 1.5E-7 must appear in plain decimal, not exponent form.
        assertEquals("0.00000015", Sdk.awaitLog(WormholeLogEvents.wormholeAD_SHOW).get(WormholeStrings.ad_revenue).getAsString());
        WormholeThirdUploadLoggerService.wormholepurchase(4.99, "EUR", "gem", "o1");
        // 4.99 goes out with six decimal places.
        assertEquals("4.990000", Sdk.awaitLog(WormholeLogEvents.wormholePURCHASE).get(WormholeStrings.aliyun_price_key).getAsString());
    }
}
