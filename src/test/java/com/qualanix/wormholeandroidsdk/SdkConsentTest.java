/*
 * Checks consent when the test setup reports an EEA user. The UMP upload, the UMP parameters JSON,
 * the privacy-options flag and the privacy-options form are all expected to reflect that answer.
 * It also pins how wormholesetDebugGeography stores its argument in UmpConsentManager.
 */
package com.qualanix.wormholeandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import com.qualanix.base.util.WormholeStrings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class SdkConsentTest {
    @Test
    public void consentInsideTheEeaAsksAndOffersPrivacyOptions() {
        Sdk.eea = true;
        // Argument 1 is stored as 2, and below 2 becomes 3 and 0 becomes 1, so each checked value
        // is stored one higher.
        WormholeAndroidSDK.wormholesetDebugGeography(1);
        assertEquals(2, UmpConsentManager.instance.debugGeography);
        Sdk.start(c -> { });
        assertEquals(WormholeStrings.pop_and_false, Sdk.awaitLog(WormholeStrings.ump_upload).get(WormholeStrings.status).getAsString());
        assertTrue(JsonParser.parseString(WormholeAndroidSDK.wormholegetUMPParameters()).getAsJsonObject()
                .get(WormholeStrings.is_european).getAsBoolean());
        assertTrue(WormholeAndroidSDK.wormholeisPrivacyOptionsRequired());

        List<String> outcomes = new ArrayList<>();
        WormholeAndroidSDK.wormholeshowPrivacyOptionsForm(new WormholeAndroidSDK.GoogleUMPListener() {
            @Override
            public void onSuccess() {
                outcomes.add("success");
            }

            @Override
            public void onFailed(int status, String message) {
                outcomes.add("failed " + status);
            }
        });
        // The form reports to its listener later, so the test waits for the first outcome and then
        // expects exactly one success and no failure.
        Sdk.await(() -> !outcomes.isEmpty());
        assertEquals("[success]", outcomes.toString());
        WormholeAndroidSDK.wormholesetDebugGeography(2);
        assertEquals(3, UmpConsentManager.instance.debugGeography);
        WormholeAndroidSDK.wormholesetDebugGeography(0);
        assertEquals(1, UmpConsentManager.instance.debugGeography);
    }
}
