// Stand-in for Adjust's AdjustAttribution: the attribution fields.
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String adid;
    public String fbInstallReferrer;
}
