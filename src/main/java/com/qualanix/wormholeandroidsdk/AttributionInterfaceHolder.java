/*
 * Exposes a mutable static array holding the single attribution interface class name.
 */
package com.qualanix.wormholeandroidsdk;

import com.qualanix.base.util.WormholeStrings;

public class AttributionInterfaceHolder {
    public static String[] attributionInterfaceClass = {WormholeStrings.attribution_interface_class,
    };
}
