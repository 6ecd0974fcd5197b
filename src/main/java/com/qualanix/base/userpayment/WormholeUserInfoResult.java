/*
 * Holds an account id, a login type and a list of bind types, which starts empty.
 */
package com.qualanix.base.userpayment;

import java.util.ArrayList;
import java.util.List;

public class WormholeUserInfoResult {
    public long gameAccountId;
    public String loginType;
    public List<String> bindTypes = new ArrayList<>();
}
