/*
 * Receives a WormholeOnlineConfigResult through its single complete method.
 */
package com.qualanix.base.other;

public interface WormholeGetOnlineConfig {
    void complete(WormholeOnlineConfigResult result);
}
