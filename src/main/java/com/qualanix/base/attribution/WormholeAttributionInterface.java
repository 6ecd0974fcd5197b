/*
 * Contract an attribution provider implements: setup through init, read access to the result and
 * to the provider's identity, and forwarding points for activity changes, pause, resume and
 * setGoogleDMA data.
 */
package com.qualanix.base.attribution;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.qualanix.base.SGLTransferRead;
import com.qualanix.base.WormholeStaticInfo;

import java.util.HashMap;

/**
 * Attribution interface
 */
public interface WormholeAttributionInterface {
    void init(Activity activity, WormholeStaticInfo staticInfo, SGLTransferRead sglTransferRead);

    WormholeAttributionInfo getAttributionInfo();

    void setWormholeAttributionCallback(WormholeAttributionCallback callback);

    /**
     * In WormholeBaseAttribution each registered handler gets a Message whose what is 0 and whose
     * obj is the attribution info.
     */
    void wormholeregisterAttributionChangeHandler(Handler handler);

    void toggleActivity(Activity activity);

    void setGoogleDMA(HashMap<String, Object> transferData);

    void onPause(Context context);

    void onResume(Context context);

    String getAttributionId();

    String getAttributionVersion();

    String getAttributionType();
}
