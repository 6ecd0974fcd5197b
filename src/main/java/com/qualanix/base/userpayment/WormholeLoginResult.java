/*
 * Data holder for a login's type, account id and session token.
 */
package com.qualanix.base.userpayment;

public class WormholeLoginResult {
    public String loginType;
    public long gameAccountId;
    public String sessionToken;
}
