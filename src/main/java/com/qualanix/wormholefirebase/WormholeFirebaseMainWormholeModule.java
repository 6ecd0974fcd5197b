/*
 * Starts the three Firebase singletons with the main activity, in a fixed order: the analytics
 * upload logger first, then WormholeFirebasePush, then Remote Config. The read and static-info
 * arguments are not passed on.
 */
package com.qualanix.wormholefirebase;

import android.app.Activity;

import com.qualanix.base.LGenerateInter;
import com.qualanix.base.SGLTransferRead;
import com.qualanix.base.WormholeStaticInfo;

public class WormholeFirebaseMainWormholeModule implements LGenerateInter {
    @Override
    public void wormholeinit(Activity mainActivity, SGLTransferRead mainWormholeRead, WormholeStaticInfo mainWormholeStaticInfo) {
        WormholeFirebaseUploadLogger.instance.wormholeinit(mainActivity);
        WormholeFirebasePush.instance.wormholeinit(mainActivity);
        WormholeFirebaseRemoteConfig.instance.wormholeinit(mainActivity);
    }
}
