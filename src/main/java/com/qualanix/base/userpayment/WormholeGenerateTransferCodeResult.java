/*
 * Data holder whose only field is the generated transfer code.
 */
package com.qualanix.base.userpayment;

public class WormholeGenerateTransferCodeResult {
    public String transferCode;
}
