/*
 * Holds a list of item strings, which starts empty rather than null.
 */
package com.qualanix.base.userpayment;

import java.util.ArrayList;
import java.util.List;

public class WormholePurchaseItems {
    public List<String> items = new ArrayList<>();
}
