/*
 * Holds a list of subscription strings, initialised to an empty list.
 */
package com.qualanix.base.userpayment;

import java.util.ArrayList;
import java.util.List;

public class WormholeSubscriptionData {
    public List<String> subscriptions = new ArrayList<>();
}
