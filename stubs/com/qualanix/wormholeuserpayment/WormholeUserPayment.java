// Stand-in for the account and payment module: one local account kept in memory; every purchase answers unpaid, reports its status code and holds no items.
package com.qualanix.wormholeuserpayment;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.qualanix.base.SGLTransferRead;
import com.qualanix.base.WormholeCallback;
import com.qualanix.base.WormholeStaticInfo;
import com.qualanix.base.userpayment.QualaNixCallback;
import com.qualanix.base.userpayment.WormholeAutoLoginResult;
import com.qualanix.base.userpayment.WormholeBindTransferCodeResult;
import com.qualanix.base.userpayment.WormholeCheckLoginResult;
import com.qualanix.base.userpayment.WormholeGenerateTransferCodeResult;
import com.qualanix.base.userpayment.WormholeGetBindTransferCodeResult;
import com.qualanix.base.userpayment.WormholeGoogleListenerCallback;
import com.qualanix.base.userpayment.WormholeIPurchaseItemsListener;
import com.qualanix.base.userpayment.WormholeLoginResult;
import com.qualanix.base.userpayment.WormholeOneTimeItemList;
import com.qualanix.base.userpayment.WormholeShopItemResult;
import com.qualanix.base.userpayment.WormholeSignOutResult;
import com.qualanix.base.userpayment.WormholeStartPaymentResult;
import com.qualanix.base.userpayment.WormholeState;
import com.qualanix.base.userpayment.WormholeSubscriptionData;
import com.qualanix.base.userpayment.WormholeUserInfoResult;
import com.qualanix.base.userpayment.WormholeUserPaymentInterface;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class WormholeUserPayment implements WormholeUserPaymentInterface {
    private long lastAccountId, gameAccountId;
    private String loginType, sessionToken, transferCode;
    private final Set<String> bindTypes = new LinkedHashSet<>();
    public List<Object> roleLogin;
    private WormholeIPurchaseItemsListener purchaseItemsListener;
    private WormholeGoogleListenerCallback googleListener;

    @Override public void init(Activity activity, WormholeStaticInfo staticInfo, SGLTransferRead read, WormholeCallback callback) { callback.callback(true, "local account"); }

    @Override
    public void roleLoginAsync(String serverId, String roleId, String roleName, String roleLevel, Map<String, String> extras) {
        roleLogin = Arrays.asList(serverId, roleId, roleName, roleLevel, extras);
    }

    @Override public void setIPurchaseItemsListener(WormholeIPurchaseItemsListener listener) { purchaseItemsListener = listener; }
    @Override public void toggleActivity(Activity activity) {}
    @Override public void onPause(Context context) {}
    @Override public void onResume(Context context) {}
    @Override public void setGoogleListenerCallback(WormholeGoogleListenerCallback listener) { googleListener = listener; }

    @Override
    public void loginWithTypeAsync(String type, QualaNixCallback<WormholeLoginResult> loginCallback) {
        if (!check(type != null && !type.isEmpty(), loginCallback, 1, "empty login type")) return;
        loginType = type;
        gameAccountId = ++lastAccountId;
        sessionToken = UUID.randomUUID().toString();
        bindTypes.clear();
        bindTypes.add(type);
        WormholeLoginResult result = new WormholeLoginResult();
        result.loginType = loginType;
        result.gameAccountId = gameAccountId;
        result.sessionToken = sessionToken;
        loginCallback.success(result);
    }

    @Override
    public void autoLoginAsync(boolean autoLogin, QualaNixCallback<WormholeAutoLoginResult> loginCallback) {
        if (!loggedIn(loginCallback)) return;
        WormholeAutoLoginResult result = new WormholeAutoLoginResult();
        result.loginType = loginType;
        result.gameAccountId = gameAccountId;
        result.sessionToken = sessionToken;
        loginCallback.success(result);
    }

    @Override
    public void checkLoginAsync(QualaNixCallback<WormholeCheckLoginResult> callback) {
        WormholeCheckLoginResult result = new WormholeCheckLoginResult();
        result.isLogin = isLogin();
        result.loginType = loginType;
        result.gameAccountId = gameAccountId;
        callback.success(result);
    }

    @Override public boolean isLogin() { return gameAccountId != 0; }
    @Override public String getLoginType() { return loginType; }
    @Override public String getSessionToken() { return sessionToken; }
    @Override public String getSaveGameId() { return Long.toString(gameAccountId); }
    @Override public long getSaveId() { return gameAccountId; }
    @Override public long getGameAccountId() { return gameAccountId; }
    @Override public void printDatabase() { Log.d("WormholeUserPayment", gameAccountId + " " + loginType + " " + bindTypes); }

    @Override
    public void logout() {
        gameAccountId = 0;
        loginType = sessionToken = transferCode = null;
        bindTypes.clear();
    }

    @Override
    public void signOut(QualaNixCallback<WormholeSignOutResult> callback) {
        if (!loggedIn(callback)) return;
        WormholeSignOutResult result = new WormholeSignOutResult();
        result.loginType = loginType;
        logout();
        callback.success(result);
    }

    @Override public void oneStepPay(String productId, String extraInfo, QualaNixCallback<WormholeStartPaymentResult> callback) { pay(productId, callback); }
    @Override public void oneStepPayWithEnvId(String gameEnvID, String productId, String extraInfo, QualaNixCallback<WormholeStartPaymentResult> callback) { pay(productId, callback); }
    @Override public void startPayment(String productId, String payload, QualaNixCallback<WormholeStartPaymentResult> callback) { pay(productId, callback); }
    @Override public void startPaymentWithEnvId(String gameEnvId, String productId, String payload, QualaNixCallback<WormholeStartPaymentResult> callback) { pay(productId, callback); }
    @Override public void startPayment(String productId, String payload, Map<String, String> userData, QualaNixCallback<WormholeStartPaymentResult> callback) { pay(productId, callback); }
    @Override public void startPaymentWithEnvId(String gameEnvId, String productId, String payload, Map<String, String> userData, QualaNixCallback<WormholeStartPaymentResult> callback) { pay(productId, callback); }
    @Override public void consumeItem(long orderIndex) { }

    @Override public void getShopItemsAsync(QualaNixCallback<WormholeShopItemResult> callback) { callback.success(getShopItems()); }
    @Override public WormholeShopItemResult getShopItems() { return new WormholeShopItemResult(); }

    @Override
    public void querySubscriptionAsync(QualaNixCallback<WormholeSubscriptionData> callback) {
        if (purchaseItemsListener != null) purchaseItemsListener.getSubscriptionItems(new WormholeSubscriptionData());
        unpaid("subscription", callback);
    }

    @Override
    public void queryOneTimeItemAsync(QualaNixCallback<WormholeOneTimeItemList> callback) {
        if (purchaseItemsListener != null) purchaseItemsListener.getOneTimeItems(new WormholeOneTimeItemList());
        unpaid("one-time items", callback);
    }

    @Override
    public void getUserInfoAsync(QualaNixCallback<WormholeUserInfoResult> callback) {
        if (loggedIn(callback)) callback.success(userInfo());
    }

    @Override
    public void bindWithTypeAsync(String type, QualaNixCallback<WormholeUserInfoResult> callback) {
        if (!loggedIn(callback)) return;
        bindTypes.add(type);
        callback.success(userInfo());
    }

    @Override
    public void unbindWithTypeAsync(String type, QualaNixCallback<WormholeUserInfoResult> callback) {
        if (!loggedIn(callback)) return;
        bindTypes.remove(type);
        callback.success(userInfo());
    }

    @Override
    public void generateTransferCode(QualaNixCallback<WormholeGenerateTransferCodeResult> callback) {
        if (!loggedIn(callback)) return;
        transferCode = Long.toString(gameAccountId, 36) + "-" + sessionToken.substring(0, 8);
        WormholeGenerateTransferCodeResult result = new WormholeGenerateTransferCodeResult();
        result.transferCode = transferCode;
        callback.success(result);
    }

    @Override
    public void bindTransferCode(String transferCode, QualaNixCallback<WormholeBindTransferCodeResult> callback) {
        if (!check(transferCode != null && transferCode.equals(this.transferCode), callback, 3, "unknown transfer code")) return;
        WormholeBindTransferCodeResult result = new WormholeBindTransferCodeResult();
        result.gameAccountId = gameAccountId;
        callback.success(result);
    }

    @Override
    public void getBindTransferCode(QualaNixCallback<WormholeGetBindTransferCodeResult> callback) {
        if (!loggedIn(callback)) return;
        WormholeGetBindTransferCodeResult result = new WormholeGetBindTransferCodeResult();
        result.transferCode = transferCode;
        callback.success(result);
    }

    private WormholeUserInfoResult userInfo() {
        WormholeUserInfoResult result = new WormholeUserInfoResult();
        result.gameAccountId = gameAccountId;
        result.loginType = loginType;
        result.bindTypes.addAll(bindTypes);
        return result;
    }

    private boolean loggedIn(QualaNixCallback<?> callback) { return check(isLogin(), callback, 2, "not logged in"); }
    private static void unpaid(String item, QualaNixCallback<?> callback) { check(false, callback, 4, "unpaid: " + item); }

    private void pay(String productId, QualaNixCallback<WormholeStartPaymentResult> callback) {
        if (googleListener != null) googleListener.callbackCode(4);
        unpaid(productId, callback);
    }

    private static boolean check(boolean ok, QualaNixCallback<?> callback, int code, String msg) {
        if (!ok) callback.fail(new WormholeState(code, msg));
        return ok;
    }
}
