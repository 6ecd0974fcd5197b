package com.qualanix.wormholeuserpayment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.qualanix.base.googlereview.HAdapterQuery;
import com.qualanix.base.other.WormholeFacebookShare;
import com.qualanix.base.other.WormholeFeatureInstanceMap;
import com.qualanix.base.userpayment.QualaNixCallback;
import com.qualanix.base.userpayment.WormholeBindTransferCodeResult;
import com.qualanix.base.userpayment.WormholeGenerateTransferCodeResult;
import com.qualanix.base.userpayment.WormholeLoginResult;
import com.qualanix.base.userpayment.WormholeOneTimeItemList;
import com.qualanix.base.userpayment.WormholeShopItemResult;
import com.qualanix.base.userpayment.WormholeSignOutResult;
import com.qualanix.base.userpayment.WormholeStartPaymentResult;
import com.qualanix.base.userpayment.WormholeState;
import com.qualanix.base.userpayment.WormholeSubscriptionData;
import com.qualanix.base.userpayment.WormholeUserInfoResult;
import com.qualanix.base.userpayment.WormholeUserPaymentInterface;
import com.qualanix.base.util.WormholeStrings;
import com.qualanix.base.util.WormholeStringsNext;
import com.qualanix.wormholeandroidsdk.WormholeAndroidSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class LoadedModulesTest {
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
        assertEquals(WormholeStrings.user_payment_interface_start + "true local account", WormholeAndroidSDK.paymentStartStatus);
        assertEquals(WormholeStrings.wormhole_google_review_interface_start_success, WormholeAndroidSDK.reviewStartStatus);
    }

    @Test
    public void roleLoginCarriesAttribution() {
        WormholeAndroidSDK.wormholeUploadRoleLogin("s1", "Server 1", "r1", "Hero");
        WormholeUserPayment stub = (WormholeUserPayment) p;
        Sdk.await(() -> stub.roleLogin != null);
        assertEquals(List.of("s1", "Server 1", "r1", "Hero"), stub.roleLogin.subList(0, 4));
        Map<?, ?> extras = (Map<?, ?>) stub.roleLogin.get(4);
        assertEquals("Organic", extras.get(WormholeStrings.network));
        assertEquals("adjustappkey", extras.get(WormholeStringsNext.log_trackerToken));
    }

    @Test
    public void accountAnswersFromItsState() {
        Got<WormholeLoginResult> login = new Got<>();
        p.loginWithTypeAsync("", login);
        assertEquals(1, login.state.code);
        p.loginWithTypeAsync("guest", login);
        assertEquals(p.getGameAccountId(), login.result.gameAccountId);
        Got<WormholeUserInfoResult> info = new Got<>();
        p.getUserInfoAsync(info);
        assertEquals("guest", info.result.loginType);
        p.bindWithTypeAsync("google", info);
        assertEquals(List.of("guest", "google"), info.result.bindTypes);
        p.unbindWithTypeAsync("google", info);
        assertEquals(List.of("guest"), info.result.bindTypes);
        Got<WormholeGenerateTransferCodeResult> code = new Got<>();
        p.generateTransferCode(code);
        Got<WormholeBindTransferCodeResult> bound = new Got<>();
        p.bindTransferCode(code.result.transferCode, bound);
        assertEquals(login.result.gameAccountId, bound.result.gameAccountId);
        p.logout();
        assertFalse(p.isLogin());
        p.loginWithTypeAsync("facebook", login);
        Got<WormholeSignOutResult> out = new Got<>();
        p.signOut(out);
        assertEquals("facebook", out.result.loginType);
        info = new Got<>();
        p.getUserInfoAsync(info);
        assertEquals(2, info.state.code);
    }

    @Test
    public void shopIsEmptyAndPurchasesStayUnpaid() {
        Got<WormholeShopItemResult> shop = new Got<>();
        p.getShopItemsAsync(shop);
        assertEquals(List.of(), shop.result.items);
        Got<WormholeStartPaymentResult> pay = new Got<>(), oneStep = new Got<>();
        p.startPayment("gem", "role", new HashMap<>(), pay);
        p.oneStepPay("gem", "role", oneStep);
        Got<WormholeSubscriptionData> subs = new Got<>();
        p.querySubscriptionAsync(subs);
        Got<WormholeOneTimeItemList> once = new Got<>();
        p.queryOneTimeItemAsync(once);
        assertEquals("unpaid: gem", pay.state.msg);
        assertEquals("unpaid: gem", oneStep.state.msg);
        assertNull(pay.result);
        assertEquals(4, subs.state.code);
        assertEquals(4, once.state.code);
        p.consumeItem(42);
        assertEquals(List.of(42L), ((WormholeUserPayment) p).consumedItems);
    }

    @Test
    public void reviewAndShareAnswer() {
        Got<HAdapterQuery> review = new Got<>();
        WormholeAndroidSDK.wormholegetGoogleReviewInstance().showGoogleReview(activity, review);
        assertEquals("review shown on " + activity.getLocalClassName(), review.result.msg);
        WormholeFacebookShare share = WormholeFeatureInstanceMap.wormholegetFacebookShareInstance();
        Got<String> url = new Got<>(), image = new Got<>();
        share.shareUrl("https://localhost/score", url);
        share.shareImage(new byte[]{1, 2, 3}, image);
        assertEquals("shared url https://localhost/score", url.result);
        assertEquals("shared image of 3 bytes", image.result);
    }
}
