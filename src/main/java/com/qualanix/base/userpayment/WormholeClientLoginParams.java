package com.qualanix.base.userpayment;

public class WormholeClientLoginParams {
    public String loginType;
    public String token;
}
