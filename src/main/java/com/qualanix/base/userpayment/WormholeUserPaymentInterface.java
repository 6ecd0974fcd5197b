package com.qualanix.base.userpayment;

import android.app.Activity;
import android.content.Context;

import com.qualanix.base.SGLTransferRead;
import com.qualanix.base.WormholeCallback;
import com.qualanix.base.WormholeStaticInfo;

import java.util.Map;

/**
 * SDK 核心 接口
 */
public interface WormholeUserPaymentInterface {

    //------------------------------------------------------------------------------
    //---------------------------  基本流程要求 ------------------------------------
    //------------------------------------------------------------------------------
    /**
     * 初始化操作
     */
    void init(Activity activity, WormholeStaticInfo staticInfo, SGLTransferRead read, WormholeCallback callback);


    //------------------------------------------------------------------------------
    //--------------------------- 角色登录、模式/环境配置/sdk Listener监听 ------------------------------------
    //------------------------------------------------------------------------------
    /**
     * 角色登录游戏区服信息返回给wormholesdk
     *
     * @param serverId    区服Id
     * @param roleId      角色Id
     * @param roleName    角色名称
     * @param roleLevel   角色等级
     * @param extras      自定义扩展字段
     */
    void roleLoginAsync(String serverId, String roleId,
                        String roleName, String roleLevel, Map<String, String> extras);

    /**
     *  配置 IPurchaseItemsListener
     */
    void setIPurchaseItemsListener(WormholeIPurchaseItemsListener listener);

    /**
     * 切换当前 activity
     */
    void toggleActivity(Activity activity);

    /**
     * 监听 生命周期 onPause 函数
     */
    void onPause(Context context);

    /**
     * 监听 生命周期 onResume 函数
     */
    void onResume(Context context);

    /**
     * 设置 Google 监听回调
     */
    void setGoogleListenerCallback(WormholeGoogleListenerCallback listener);

    //------------------------------------------------------------------------------
    //-------------------------- 登录 检查 登出 --------------------------------
    //------------------------------------------------------------------------------

    /**
     * 按 type 登录，通过 QualaNixCallback 回传 WormholeLoginResult
     */
    void loginWithTypeAsync(String type, QualaNixCallback<WormholeLoginResult> loginCallback);

    /**
     * 自动登录，通过 QualaNixCallback 回传 WormholeAutoLoginResult
     */
    void autoLoginAsync(boolean autoLogin, QualaNixCallback<WormholeAutoLoginResult> loginCallback);

    /**
     * 检测登录状态
     */
    void checkLoginAsync(QualaNixCallback<WormholeCheckLoginResult> callback);

    /**
     * 是否已登录
     */
    boolean isLogin();


    //-------------------------- 登出 --------------------------------
    /**
     * 登出
     */
    void logout();

    /**
     * 登出，通过 QualaNixCallback 回传 WormholeSignOutResult
     */
    void signOut(QualaNixCallback<WormholeSignOutResult> callback);

    //------------------------------------------------------------------------------
    //---------------------------  SDK ID 登录账号系统 getSaveGameId ------------------------------------
    //------------------------------------------------------------------------------
    /**
     * 获取 登录后的 SaveGameId
     */
    String getSaveGameId();

    /**
     * 获取 SaveId
     */
    long getSaveId();

    /**
     * 获取 游戏账号 Id
     */
    long getGameAccountId();


    //--------------------------- 在代码中打印当前控制台数据库 ------------------------------------
    /**
     * 打印数据库
     */
    void printDatabase();


    //------------------------------------------------------------------------------
    //-------------------------支付交易 性能增减( one and two step  ) ----------------------
    //------------------------------------------------------------------------------
    /*
     *  使用 one step 启动支付
     */
    void oneStepPay(
            String productId,
            String extraInfo,
            QualaNixCallback<WormholeStartPaymentResult> callback
    );

    /*
     *  使用 one step 启动支付，传入额外的环境ID
     */
    void oneStepPayWithEnvId(
            String gameEnvID,
            String productId,
            String extraInfo,
            QualaNixCallback<WormholeStartPaymentResult> callback
    );

    /*
     *  启动支付
     */
    void startPayment(
            String productId,
            String payload,
            QualaNixCallback<WormholeStartPaymentResult> callback
    );

    /*
     *  启动支付，传入环境ID
     */
    void startPaymentWithEnvId(
            String gameEnvId,
            String productId,
            String payload,
            QualaNixCallback<WormholeStartPaymentResult> callback
    );

    /*
     *  启动支付，附带用户数据
     */
    void startPayment(
            String productId,
            String payload,
            Map<String, String> userData,
            QualaNixCallback<WormholeStartPaymentResult> callback
    );

    /*
     *  启动支付，传入环境ID，附带用户数据
     */
    void startPaymentWithEnvId(
            String gameEnvId,
            String productId,
            String payload,
            Map<String, String> userData,
            QualaNixCallback<WormholeStartPaymentResult> callback
    );

    /**
     * 消耗商品
     */
    void consumeItem(long orderIndex);

    //------------------------------------------------------------------------------
    //----------------------- 查询交易商品 离线商品 珠宝表(WormholeStaticInfo)拉取 -----------------
    //------------------------------------------------------------------------------
    /**
     * 拉取商品表
     */
    void getShopItemsAsync(QualaNixCallback<WormholeShopItemResult> callback);

    /**
     * 获取商品表
     */
    WormholeShopItemResult getShopItems();


    /*
     * 查询订阅信息
     */
    void querySubscriptionAsync(QualaNixCallback<WormholeSubscriptionData> callback);


    /**
     * 拉取一次性商品表
     */
    void queryOneTimeItemAsync(QualaNixCallback<WormholeOneTimeItemList> callback);


    //------------------------------------------------------------------------------
    //--------------------- 用户of和WormholeId查询/RTDN等服务需要的平台社交账号信息绑定与解绑定 ------------------------
    //------------------------------------------------------------------------------
    /**
     * 查询用户信息
     */
    void getUserInfoAsync(QualaNixCallback<WormholeUserInfoResult> callback);

    /**
     * Bind another login account of the given type to the current id
     */
    void bindWithTypeAsync(String type, QualaNixCallback<WormholeUserInfoResult> callback);

    /**
     *  Unbind the login account of the given type
     */
    void unbindWithTypeAsync(String type, QualaNixCallback<WormholeUserInfoResult> callback);

    /**
     * Generate a transfer code
     */
    void generateTransferCode(QualaNixCallback<WormholeGenerateTransferCodeResult> callback);

    /**
     * Bind a transfer code
     */
    void bindTransferCode(String transferCode, QualaNixCallback<WormholeBindTransferCodeResult> callback);

    /**
     * Get the bound transfer code
     */
    void getBindTransferCode(QualaNixCallback<WormholeGetBindTransferCodeResult> callback);


    //------------------------------------------------------------------------------
    //---------------------- of获取sdk 内部数据/e-wt/轮询etc--------------------------
    //------------------------------------------------------------------------------
    /**
     * get login type
     */
    String getLoginType();

    /**
     * get sessionToken
     */
    String getSessionToken();



}
