/*
 * Data holder whose only field is the game account id.
 */
package com.qualanix.base.userpayment;

public class WormholeBindTransferCodeResult {
    public long gameAccountId;
}
