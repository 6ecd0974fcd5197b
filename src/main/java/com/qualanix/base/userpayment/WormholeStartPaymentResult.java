/*
 * Pairs a product id with an order id in two public fields.
 */
package com.qualanix.base.userpayment;

public class WormholeStartPaymentResult {
    public String productId;
    public String orderId;
}
