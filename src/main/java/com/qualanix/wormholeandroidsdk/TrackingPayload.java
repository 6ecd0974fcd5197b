/*
 * Holds an event name as an immutable key string.
 */
package com.qualanix.wormholeandroidsdk;

import java.util.Map;

public class TrackingPayload {
    public final String key;

    public TrackingPayload(String name, Map<String,String> params) {
        this.key = name;
    }
}
