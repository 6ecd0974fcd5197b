/*
 * Declares one callback taking an activity, settings object and device snapshot.
 */
package com.qualanix.base;

import android.app.Activity;

public interface LGenerateInter {
    void wormholeinit(Activity activity, SGLTransferRead sglParam, WormholeStaticInfo wormholeStaticInfo);

}
