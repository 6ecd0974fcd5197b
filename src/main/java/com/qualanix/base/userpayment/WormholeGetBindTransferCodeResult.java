/*
 * Data holder whose only field is a transfer code string.
 */
package com.qualanix.base.userpayment;

public class WormholeGetBindTransferCodeResult {
    public String transferCode;
}
