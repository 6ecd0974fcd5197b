/*
 * Reduces an index modulo the larger of the list size and a default count.
 */
package com.qualanix.wormholemax;

import java.util.List;

public final class ListIndexHelper {
    public static int wrapIndex(List list, int defaultCount, int index) {
        return index % Math.max(defaultCount, list.size());
    }
}
