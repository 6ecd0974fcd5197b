/*
 * A one-method callback that reports whether an operation succeeded, along with a message.
 */
package com.qualanix.base;

public interface WormholeCallback {
    void callback(boolean success, String message);
}
