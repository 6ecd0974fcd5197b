/*
 * Receives one result: a success flag plus a message string.
 */
package com.qualanix.base.wormholesdkad;

public interface WormholeAdapterInitCallback {
    void callback(boolean success, String message);
}
