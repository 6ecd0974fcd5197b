/*
 * The outcome of a remote config fetch: a success flag plus key-value pairs, both in final fields.
 * A null list is replaced with an empty one, so wormholegetData never returns null.
 */
package com.qualanix.base.other;

import java.util.ArrayList;
import java.util.List;

public class WormholeOnlineConfigResult {
    public final boolean success;
    public final List<WormholeOnlineParamPair> data;

    public WormholeOnlineConfigResult(boolean success, List<WormholeOnlineParamPair> data) {
        this.success = success;
        this.data = data != null ? data : new ArrayList<>();
    }

    public boolean wormholeisSuccess() {
        return success;
    }

    public List<WormholeOnlineParamPair> wormholegetData() {
        return data;
    }
}
