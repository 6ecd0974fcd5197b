/*
 * A parameter type that declares no members of its own.
 */
package com.qualanix.base.userpayment;

public class WormholeClientLoginParams {
}
