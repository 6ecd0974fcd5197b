/*
 * Expects a blank app open unit to report load failures repeatedly and to upload AD_LOAD_FAIL for
 * that unit.
 */
package com.qualanix.wormholemax;

import com.qualanix.base.log.WormholeLogEvents;
import com.qualanix.base.wormholesdkad.QualaNixAppOpenAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.Sdk;

/** The app open unit id is blank, so its every load fails. */
@RunWith(RobolectricTestRunner.class)
public class MaxLoadFailureTest {
    WormholeMaxAdapter ad = ListenerRecorder.adapter();

    @Before
    public void start() {
        ad.setQualaNixAppOpenAdListener(ListenerRecorder.of(QualaNixAppOpenAdListener.class));
        Sdk.start(c -> c.androidToponAppOpenPlacementId = " ");
    }

    @Test
    public void failedLoadIsReportedAndRetried() {
        // The record is the method name, a space and the one-space unit id, hence two spaces. At
        // least two failures show the load is retried.
        Sdk.await(() -> ListenerRecorder.count("onAppOpenAdLoadFailed  ") >= 2);
        ListenerRecorder.awaitUpload(WormholeLogEvents.wormholeAD_LOAD_FAIL, " ");
    }
}
