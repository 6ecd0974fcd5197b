/*
 * Carries the four values an ad event reports. The constructor sets them once, and they are read
 * back through wormhole-prefixed getters or as a Gson tree.
 */
package com.qualanix.base.wormholesdkad;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * What an ad event reports: revenue, the network that filled it, its placement and unit id.
 */
public class WormholeAdCallbackInfo {
    public double revenue;
    public String network;
    public String placementId;
    public String adsourceId;

    public WormholeAdCallbackInfo(double revenue, String network, String placementId, String adsourceId) {
        this.revenue = revenue;
        this.network = network;
        this.placementId = placementId;
        this.adsourceId = adsourceId;
    }

    public double wormholegetRevenue() {
        return revenue;
    }

    public String wormholegetNetwork() {
        return network;
    }

    public String wormholegetPlacementId() {
        return placementId;
    }

    public String wormholegetAdsourceId() {
        return adsourceId;
    }

    /**
     * Gson serialises the instance fields by reflection, so the tree has revenue, network,
     * placementId and adsourceId. Under Gson's default settings, a null string field is left out.
     */
    public JsonElement wormholetoJson() {
        return new Gson().toJsonTree(this);
    }
}
