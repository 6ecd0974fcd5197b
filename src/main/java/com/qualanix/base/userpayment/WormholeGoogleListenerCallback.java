/*
 * A one-method callback that reports a single integer status code.
 */
package com.qualanix.base.userpayment;

public interface WormholeGoogleListenerCallback {
    void callbackCode(int code);
}
