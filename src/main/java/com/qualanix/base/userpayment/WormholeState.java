/*
 * Bundles an integer code and a message, both set by the constructor.
 */
package com.qualanix.base.userpayment;

public class WormholeState {
    public int code;
    public String msg;

    public WormholeState(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }
}
