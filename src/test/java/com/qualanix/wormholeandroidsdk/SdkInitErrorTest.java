/*
 * Runs init with bad configuration, then against a server whose init endpoint fails. The bad input
 * should give error callbacks, and a second init made while one is running should be skipped. In
 * the end the SDK should still start, with EEA consent assumed.
 */
package com.qualanix.wormholeandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.qualanix.base.util.WormholeStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class SdkInitErrorTest {
    @Test
    public void badConfigFailsAndAFailingServerFallsBackToEeaConsent() throws Exception {
        List<String> results = new ArrayList<>();
        WormholeAndroidSDK.qualanixInit(Sdk.activity(), "", (ok, msg) -> results.add(ok + " " + msg));
        // Dropping the first four characters of a valid encrypted config is expected to fail with
        // the same error_config result as the empty string.
        WormholeAndroidSDK.qualanixInit(Sdk.activity(), Sdk.encrypt("{}").substring(4), (ok, msg) -> results.add(ok + " " + msg));
        assertEquals("[false " + WormholeStrings.error_config + ", false " + WormholeStrings.error_config + "]", results.toString());

        Sdk.server().failInit = true;
        WormholeAndroidSDK.qualanixInit(Sdk.activity(), Sdk.encrypt(WormholeAndroidSDK.gson.toJson(Sdk.config())),
                (ok, msg) -> results.add(ok + " " + msg));
        WormholeAndroidSDK.qualanixInitWithString(Sdk.activity(), "{}", (ok, msg) -> results.add(ok + " " + msg));
        assertTrue(results.contains("false " + WormholeStrings.sdk_initing_skip));
        Sdk.start(c -> { });
        // Three init requests reach the failing server before the SDK starts anyway with inEea
        // set.
        assertEquals(3, Sdk.server().initRequests.get());
        assertTrue(UmpConsentManager.instance.inEea);
        assertTrue(results.toString(), results.contains("true " + WormholeStrings.sdk_start));
    }
}
