package com.qualanix.wormholeandroidsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.qualanix.base.log.WUnconsumeRemote;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class SdkInitTest {
    @Test
    public void initStartsOutsideTheEea() throws Exception {
        Sdk.start(c -> { });
        assertTrue(Sdk.initResults.toString(), Sdk.initResults.contains("true sdk_start"));
        assertEquals(1, Sdk.server().initRequests.get());
        assertNotNull(Sdk.server().awaitLog(WUnconsumeRemote.wormholeGAME_START, 10_000));
    }
}
