/*
 * Follows a successful init outside the EEA: one init request, the MAX adapter started and game
 * start uploaded with the attribution name. The consent parameters should report a non-European
 * user, and a second init should be answered with a skip.
 */
package com.qualanix.wormholeandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.qualanix.base.log.WormholeLogEvents;
import com.qualanix.base.util.WormholeStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class SdkInitTest {
    @Test
    public void initOutsideTheEeaStartsEveryModuleAndUploadsGameStart() throws Exception {
        // Before start, the UMP parameters are still the default constant string, not a parsed
        // consent result.
        assertEquals(WormholeStrings.ump_parameters, WormholeAndroidSDK.wormholegetUMPParameters());
        Sdk.start(c -> { });
        assertEquals("[true " + WormholeStrings.sdk_start + "]", Sdk.initResults.toString());
        assertEquals(1, Sdk.server().initRequests.get());
        assertTrue(WormholeAndroidSDK.adStartStatus.startsWith(WormholeStrings.adapter_interface + "max start true"));
        assertEquals(WormholeStrings.ok, WormholeAndroidSDK.initStatus);
        assertEquals("adjust", Sdk.awaitLog(WormholeLogEvents.wormholeGAME_START).get(WormholeStrings.attr_name).getAsString());
        assertFalse(JsonParser.parseString(WormholeAndroidSDK.wormholegetUMPParameters()).getAsJsonObject()
                .get(WormholeStrings.is_european).getAsBoolean());
        assertFalse(WormholeAndroidSDK.wormholeisPrivacyOptionsRequired());

        // A repeat init after success reports true with sdk_has_init_skip, unlike the false
        // sdk_initing_skip given while an init is still running.
        WormholeAndroidSDK.qualanixInitWithString(Sdk.activity(), "{}", (ok, msg) -> Sdk.initResults.add(ok + " " + msg));
        assertTrue(Sdk.initResults.contains("true " + WormholeStrings.sdk_has_init_skip));
    }
}
