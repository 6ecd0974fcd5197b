/*
 * Turns an attribution result delivered as a message into a web ad SDK start-up. When a message
 * with what 0 arrives, the handler reads the WormholeAttributionInfo from msg.obj and passes its
 * network and campaign, the stored activity and the placement to WebAdBridge.initWebAdSdk.
 */
package com.qualanix.wormholeandroidsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.qualanix.base.attribution.WormholeAttributionInfo;

public class AttributionHandler extends Handler {

    public final Activity activity;
    public final String placement;
    public final WebAdBridge owner;

    /**
     * The looper decides which thread handleMessage runs on.
     */
    public AttributionHandler(WebAdBridge owner, Looper looper, Activity activity, String placement) {
        super(looper);
        this.owner = owner;
        this.activity = activity;
        this.placement = placement;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        Log.i("Wormhole", "pro - w - 2");
        try {
            // Other message codes are ignored, and a msg.obj that is not a WormholeAttributionInfo
            // throws a ClassCastException, which the catch swallows.
            if (msg.what == 0) {
                WormholeAttributionInfo info = (WormholeAttributionInfo) msg.obj;
                String application = info.network;
                String format = info.campaign;
                // Network goes in as gameId, campaign as customer and placement as network, and
                // initWebAdSdk reorders them again before calling doInit.
                owner.initWebAdSdk(activity, application, format, placement);
            }
        } catch (Exception e) {
            // ignore
        }
    }

}
