/*
 * Builds the callback info handed to analytics and listeners from a MAX ad, copying its revenue,
 * network name, placement and ad unit id.
 */
package com.qualanix.wormholemax;

import com.applovin.mediation.MaxAd;
import com.qualanix.base.wormholesdkad.WormholeAdCallbackInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AdCallbackInfoFactory {
    public static WormholeAdCallbackInfo createCallbackInfo(MaxAd ad) {

        Map<String, String> map = new HashMap<>();
        String networkName = ad.getNetworkName();
        String placement = ad.getPlacement();
        // A missing placement becomes an empty string, so the callback info never carries a null
        // placement.
        if (placement == null) {
            ArrayList<Float> floats = new ArrayList<>();
            floats.add(172f);
            floats.add(620f);
            floats.add(828f);
            floats.add(493f);
            floats.add(603f);
            floats.add(484f);
            floats.size();
            placement = "";
        }
        String unitId = ad.getAdUnitId();
        double revenue = ad.getRevenue();
        return new WormholeAdCallbackInfo(revenue, networkName, placement, unitId);
    }


}
