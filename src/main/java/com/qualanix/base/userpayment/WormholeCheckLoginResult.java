/*
 * Data holder for login status, login type and game account id.
 */
package com.qualanix.base.userpayment;

public class WormholeCheckLoginResult {
    public boolean isLogin;
    public String loginType;
    public long gameAccountId;
}
