/*
 * Data holder for an auto-login's type, account id and session token.
 */
package com.qualanix.base.userpayment;

public class WormholeAutoLoginResult {
    public String loginType;
    public long gameAccountId;
    public String sessionToken;
}
