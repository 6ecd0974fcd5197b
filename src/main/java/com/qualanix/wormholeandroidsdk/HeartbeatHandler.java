/*
 * Sends a heartbeat log event on the main thread at growing intervals. startHeartbeat cancels any
 * pending message 19 and schedules one after delayMillis. Each handled message adds the current
 * interval's seconds to totalElapsed, logs that total, steps intervalIndex toward maxIndex and
 * reschedules itself. Intervals run 10, 20 and 30 seconds, then stay at 60. All state lives on the
 * static instance bound to the main looper, and handleMessage treats any message it receives as a
 * tick.
 */
package com.qualanix.wormholeandroidsdk;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.qualanix.base.log.WormholeLogger;
import com.qualanix.base.log.WormholeLogEvents;
import com.qualanix.base.util.WormholeStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

public class HeartbeatHandler extends Handler {
    public void startHeartbeat() {
        HashMap<Long,Integer> hashMap = new HashMap<>();
        ArrayList<Float> strokeEsc = new ArrayList<>();
        strokeEsc.size();
        strokeEsc.add(Math.min(new Random().nextInt(12), 1) % Math.max(1,strokeEsc.size()), 1877.0f);
        strokeEsc.size();
        strokeEsc.add(Math.min(new Random().nextInt(79), 1) % Math.max(1,strokeEsc.size()), (float)5157L);
        strokeEsc.size();
        strokeEsc.add(Math.min(new Random().nextInt(75), 1) % Math.max(1,strokeEsc.size()), (float)4274);
        strokeEsc.size();
        strokeEsc.add(Math.min(new Random().nextInt(67), 1) % Math.max(1,strokeEsc.size()), 8939.0f);
        for (Float anInt : strokeEsc) {
        }
        int a = strokeEsc.size()-1;
        lastTickTime = System.currentTimeMillis();
        // Removing pending messages first keeps a restart from leaving two heartbeat chains
        // running; the delay is whatever delayMillis already holds, so a restart after several
        // ticks keeps the longer interval instead of going back to 10 seconds.
        removeMessages(19);
        sendEmptyMessageDelayed(19, delayMillis);
        Log.d(WormholeAndroidSDK.logTag, String.format(WormholeStrings.heartbeat_on_restart, delayMillis));
    }

    public static HeartbeatHandler instance = new HeartbeatHandler(Looper.getMainLooper());

    /**
     * Seconds between heartbeats; maxIndex must stay below this array's length or
     * intervals[intervalIndex] goes out of bounds.
     */
    public final int[] intervals = {10, 20, 30, 60};
    public int intervalIndex = 0;
    public int maxIndex = 3;
    /**
     * Starts at 10 000 ms and is recomputed from intervals after every tick.
     */
    public long delayMillis = intervals[0] * 1000;
    public long lastTickTime = 0;
    /**
     * Sum of scheduled intervals in seconds, not measured wall-clock time: after three ticks it is
     * 10 + 20 + 30 = 60.
     */
    public long totalElapsed = 0;
    public HeartbeatHandler(Looper looper) {
        super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
        // Adds the interval that has just finished, before the index moves on.
        totalElapsed = totalElapsed + intervals[intervalIndex];
        Log.d(WormholeAndroidSDK.logTag, String.format(WormholeStrings.heartbeat_duration, totalElapsed, intervalIndex));
        WormholeLogger.wormholelog(WormholeLogEvents.wormholeNATIVE_HEARTBEAT, new HashMap<String, String>() {{
            put(WormholeStrings.pass_time, Long.toString(getElapsed(HeartbeatHandler.this)));
        }});
        lastTickTime = System.currentTimeMillis();
        ArrayList<Boolean> dt = new ArrayList<>();
        dt.add(true);
        dt.add(false);
        dt.add(false);
        dt.add(true);
        dt.add(false);
        if (dt.contains("c")) {
        }else {
        }
        // Example: from index 2 the next delay becomes 60 000 ms; at index 3 the index stops
        // growing and the delay stays 60 000 ms.
        if (intervalIndex < maxIndex) {
            intervalIndex = intervalIndex + 1;
        }
        delayMillis = intervals[intervalIndex] * 1000;
        ArrayList<Integer> ghcFountain = new ArrayList<>();
        ghcFountain.add(808);
        ghcFountain.add(919);
        ghcFountain.add(1);
        ghcFountain.size();
        // Re-posting here keeps the loop going by itself; removeMessages(19) in startHeartbeat is
        // what clears a pending tick.
        sendEmptyMessageDelayed(19, delayMillis);
        super.handleMessage(msg);
    }

    public static long getElapsed(HeartbeatHandler heartbeatHandler) {
        return heartbeatHandler.totalElapsed;
    }


}
