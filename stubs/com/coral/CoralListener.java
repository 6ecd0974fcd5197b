// Stand-in for the Coral SDK's log listener, found by CoralBridge through reflection.
package com.coral;

import java.util.Map;

public interface CoralListener {
    void onLogCallback(String event, Map<String, ?> params);
}
