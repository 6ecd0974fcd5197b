package com.qualanix.base.other;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds every waiting WormholeGetOnlineConfig until the remote config is fetched or fails, then
 * answers each once. Later callers are answered at once from the kept result.
 */
public class WormholeOnlineConfig {
    public static final WormholeOnlineConfig instance = new WormholeOnlineConfig();

    public WormholeOnlineConfigResult result;
    public final List<WormholeGetOnlineConfig> waiting = new ArrayList<>();

    public void wormholegetRemoteConfigAsync(WormholeGetOnlineConfig callback) {
        synchronized (this) {
            if (result == null) {
                waiting.add(callback);
                return;
            }
        }
        callback.complete(result);
    }

    public void wormholefetchSuccess(List<WormholeOnlineParamPair> params) {
        finish(new WormholeOnlineConfigResult(true, params));
    }

    public void wormholefetchFail() {
        finish(new WormholeOnlineConfigResult(false, null));
    }

    private void finish(WormholeOnlineConfigResult r) {
        List<WormholeGetOnlineConfig> callbacks;
        synchronized (this) {
            result = r;
            callbacks = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (WormholeGetOnlineConfig callback : callbacks) {
            callback.complete(r);
        }
    }
}
