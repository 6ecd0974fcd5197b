// Stand-in for the AppLovin MAX SDK: a loaded ad as its callbacks report it.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
    String getNetworkName();
    String getPlacement();
    double getRevenue();
    MaxAdFormat getFormat();
}
