/*
 * Holds a one-element static array with the adapter interface class name string.
 */
package com.qualanix.wormholeandroidsdk;

import com.qualanix.base.util.WormholeStrings;

public class AdapterInterfaceHolder {

    public static String[] adapterInterfaceClass = {WormholeStrings.adapter_interface_class};

}
