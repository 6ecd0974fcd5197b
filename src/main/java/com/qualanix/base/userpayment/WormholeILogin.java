/*
 * Declares the two steps a login provider supplies: initialisation with the activity and config,
 * then asynchronous delivery of login parameters.
 */
package com.qualanix.base.userpayment;

import android.app.Activity;

import com.qualanix.base.SGLTransferRead;

public interface WormholeILogin {

    /*
     * 初始化
     */
    void wormholeinit(Activity activity, SGLTransferRead read);

    /*
     * 获取登录参数
     */
    void wormholegetLoginParams(QualaNixCallback<WormholeClientLoginParams> callback);
}
