/*
 * Holds a single login type string as a public field.
 */
package com.qualanix.base.userpayment;

public class WormholeSignOutResult {
    public String loginType;
}
