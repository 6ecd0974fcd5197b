/*
 * One key and value from the online config, both final and stored exactly as given, null included.
 */
package com.qualanix.base.other;

public class WormholeOnlineParamPair {
    public final String key;
    public final String value;

    public WormholeOnlineParamPair(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String wormholegetKey() {
        return key;
    }

    public String wormholegetValue() {
        return value;
    }
}
