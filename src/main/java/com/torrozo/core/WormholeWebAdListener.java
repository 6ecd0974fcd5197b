/*
 * Receives a web ad's load, play, close and reward events.
 */
package com.torrozo.core;

public interface WormholeWebAdListener {
    void onWebAdLoaded();
    void onWebAdLoadFailed(String msg);
    void onWebAdPlayStart();
    void onWebAdPlayFailed(String msg);
    void onWebAdClose();
    void onReward(String reward);
}
