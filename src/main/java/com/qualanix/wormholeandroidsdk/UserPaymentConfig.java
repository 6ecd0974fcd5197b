/*
 * Exposes a payment class name, read from shared string constants, as a mutable static.
 */
package com.qualanix.wormholeandroidsdk;

import com.qualanix.base.util.WormholeStrings;

public class UserPaymentConfig {

    public static String userPaymentClassName = WormholeStrings.user_payment_class_name;
}
