/*
 * Starts the SDK directly with Sdk.start and checks the modules it loads. It checks the start
 * statuses of payment and review, the forwarding of a role login together with attribution extras,
 * and a review call answering at once. p is the payment interface the SDK hands out; the role
 * login test casts it to WormholeUserPayment to read what it recorded.
 */
package com.qualanix.wormholeuserpayment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.qualanix.base.googlereview.HAdapterQuery;
import com.qualanix.base.userpayment.QualaNixCallback;
import com.qualanix.base.userpayment.WormholeState;
import com.qualanix.base.userpayment.WormholeUserPaymentInterface;
import com.qualanix.base.util.WormholeStrings;
import com.qualanix.base.util.WormholeStringsNext;
import com.qualanix.wormholeandroidsdk.WormholeAndroidSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class LoadedModulesTest {
    /**
     * Records whichever callback arrives; the field of the other one stays null.
     */
    static class Got<T> implements QualaNixCallback<T> {
        T result;
        WormholeState state;
        public void success(T result) { this.result = result; }
        public void fail(WormholeState state) { this.state = state; }
    }

    private Activity activity;
    private WormholeUserPaymentInterface p;

    @Before
    public void start() {
        activity = Sdk.start(c -> { });
        p = WormholeAndroidSDK.wormholegetUserPaymentInterface();
    }

    @Test
    public void initStartsPaymentAndReview() {
        // The payment status is user_payment_interface_start followed by "true local account".
        assertEquals(WormholeStrings.user_payment_interface_start + "true local account", WormholeAndroidSDK.paymentStartStatus);
        assertEquals(WormholeStrings.wormhole_google_review_interface_start_success, WormholeAndroidSDK.reviewStartStatus);
    }

    @Test
    public void roleLoginCarriesAttribution() {
        WormholeAndroidSDK.wormholeUploadRoleLogin("s1", "Server 1", "r1", "Hero");
        WormholeUserPayment stub = (WormholeUserPayment) p;
        // The recorded role login is read only after it appears, since the upload does not set it
        // before returning.
        Sdk.await(() -> stub.roleLogin != null);
        assertEquals(List.of("s1", "Server 1", "r1", "Hero"), stub.roleLogin.subList(0, 4));
        // Index 4 holds the extras map. network is "Organic" and the tracker token is
        // "adjustappkey", because Adjust.onCreate copies the configured app token into
        // trackerToken.
        Map<?, ?> extras = (Map<?, ?>) stub.roleLogin.get(4);
        assertEquals("Organic", extras.get(WormholeStrings.network));
        assertEquals("adjustappkey", extras.get(WormholeStringsNext.log_trackerToken));
    }

    @Test
    public void reviewAnswers() {
        Got<HAdapterQuery> review = new Got<>();
        WormholeAndroidSDK.wormholegetGoogleReviewInstance().showGoogleReview(activity, review);
        // The result is read with no waiting, so the review must answer before showGoogleReview
        // returns; its msg names the activity's local class.
        assertEquals("review shown on " + activity.getLocalClassName(), review.result.msg);
    }
}
