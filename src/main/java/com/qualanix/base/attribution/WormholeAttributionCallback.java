/*
 * A one-method callback that is handed a WormholeAttributionInfo object.
 */
package com.qualanix.base.attribution;

public interface WormholeAttributionCallback {
    void getAttribution(WormholeAttributionInfo wormholeAttributionInfo);
}
