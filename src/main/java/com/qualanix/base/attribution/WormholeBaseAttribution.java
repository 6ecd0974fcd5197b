package com.qualanix.base.attribution;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.qualanix.base.log.WormholeLogger;
import com.qualanix.base.log.WormholeLogEvents;
import com.qualanix.base.util.WormholeStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Base class for attribution providers
 */
public abstract class WormholeBaseAttribution implements WormholeAttributionInterface {
    //Wormhole log tag
    public String LOG_TAG = WormholeStrings.wormhole_base_log_tag;
    /**
     * Whether the third-party attribution result has already been handled; later results are skipped.
     */
    private volatile boolean isCallThird;
    /**
     * Callback that receives the attribution information.
     */
    public WormholeAttributionCallback callback;

    public WormholeAttributionInfo info;

    /**
     * hasCall guards only the callback. isCallThird separately guards the incoming third-party
     * result.
     */
    public boolean hasCall;

    /**
     * Handlers notified when the attribution changes
     */
    public List<Handler> attributionChangeHandlerList = new ArrayList<>();

    /**
     * Entry point for the attribution result of the third-party provider.
     * Logs the result, notifies the registered handlers and invokes the callback once.
     *
     * @param info the attribution information
     */
    public void callAttrCallbackFromThird(final WormholeAttributionInfo info) {
        // Only the first third-party result is used. Later ones return here without replacing info
        // or notifying handlers again.
        if (isCallThird) {
            Log.d(LOG_TAG, WormholeStrings.attr_has_call_third_and_skip);
            return;
        }
        isCallThird = true;
        // info is set before the report and the handler runnable. The runnable reads this.info
        // when it runs, not when it is built.
        this.info = info;
        /**
         * Report the attribution result
         */
        WormholeLogger.wormholelog(WormholeLogEvents.wormholeATTR_ON, new HashMap<String, String>() {{
            put(WormholeStrings.attr_name, getAttributionType());                    //which attribution
            put(WormholeStrings.attr_version, getAttributionVersion());              //attribution plugin version
            put(WormholeStrings.attr_id, info.attrid);
            put(WormholeStrings.network, info.network);
            put(WormholeStrings.campaign, info.campaign);
            put(WormholeStrings.adgroup, info.adgroup);
            put(WormholeStrings.creative, info.creative);
        }});

        // The list size is read when the runnable runs, so handlers registered during the delay
        // are included.
        Runnable postRunnable = () -> {
            int attrLen = attributionChangeHandlerList.size();
            for (int index = 0; index < attrLen; index++) {
                Handler handler = attributionChangeHandlerList.get(index);
                if (handler != null) {
                    Message message = Message.obtain();
                    message.what = 0;
                    message.obj = this.info;
                    handler.sendMessage(message);
                }
            }
        };
        // If handlers exist, messages are sent at once from the calling thread, and handlers
        // registered later get nothing. If none exist, delivery waits 3000 ms on the main looper.
        if (attributionChangeHandlerList.size() > 0) {
            //Handlers are registered, notify them now
            postRunnable.run();
        } else {
            //No handler registered yet, notify after 3 seconds on the main thread
            new Handler(Looper.getMainLooper()).postDelayed(postRunnable, 3000);
        }
        /**
         * Invoke the callback if it has already been set
         */
        if (callback != null) {
            //callOnce skips repeated calls
            callOnce();
        }
    }

    @Override
    public WormholeAttributionInfo getAttributionInfo() {
        return info;
    }

    /**
     * Sets the attribution callback and invokes it if the attribution information is already available
     */
    @Override
    public void setWormholeAttributionCallback(WormholeAttributionCallback callback) {
        // The callback is stored even while info is null. callAttrCallbackFromThird invokes it
        // once the result arrives.
        this.callback = callback;
        if (info != null) {
            callOnce();
        }
    }

    @Override
    public void wormholeregisterAttributionChangeHandler(Handler handler) {
        attributionChangeHandlerList.add(handler);
    }

    /**
     * Invokes the attribution callback only once, tracked by hasCall
     */
    private void callOnce() {
        // hasCall is set only after getAttribution returns. If the callback throws, a later call
        // tries again.
        if (hasCall) {
            Log.d(LOG_TAG, WormholeStrings.attr_has_call_and_skip);
            return;
        }
        Log.d(LOG_TAG, WormholeStrings.try_to_call_inner_attr_callback);
        callback.getAttribution(info);
        hasCall = true;
    }
}
