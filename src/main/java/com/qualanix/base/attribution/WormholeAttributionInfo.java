/*
 * Carries one attribution result as public fields and, when fbInstallReferrer holds JSON, replaces
 * campaign, adgroup and network with values from a referrer object nested inside it. The
 * constructor first stores every argument as given. It then looks for the nested object under one
 * of two keys, preferring the first, and parses that value again as JSON. Failures are only
 * logged, so bad referrer data never makes construction fail.
 */
package com.qualanix.base.attribution;

import android.util.Log;

import com.qualanix.base.util.WormholeStringsNext;

import org.json.JSONObject;

public class WormholeAttributionInfo {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String attrid;
    public String fbInstallReferrer;

    public JSONObject referrerObject;

    public WormholeAttributionInfo(String trackerToken, String trackerName, String network, String campaign, String adgroup, String creative, String attrid, String fbInstallReferrer) {
        this.trackerToken = trackerToken;
        this.trackerName = trackerName;
        this.network = network;
        this.campaign = campaign;
        this.adgroup = adgroup;
        this.creative = creative;
        this.attrid = attrid;
        this.fbInstallReferrer = fbInstallReferrer;

        if (fbInstallReferrer != null && fbInstallReferrer.length() > 0) {
            try {
                JSONObject source = new JSONObject(fbInstallReferrer);
                if (!source.isNull(WormholeStringsNext.fb_i_r)) {
                    referrerObject = new JSONObject(source.getString(WormholeStringsNext.fb_i_r));
                } else if (!source.isNull(WormholeStringsNext.meta_i_r)) {
                    referrerObject = new JSONObject(source.getString(WormholeStringsNext.meta_i_r));
                } else {
                    Log.e(WormholeStringsNext.rf_tag, WormholeStringsNext.rf_null);
                    // When neither key is present, referrerObject stays null and the constructor's
                    // campaign, adgroup and network arguments are kept.
                    return;
                }
                // These overwrite the arguments even when a key is missing: a nested object
                // without the ad-group key sets adgroup to "0", discarding a non-null adgroup
                // argument.
                this.campaign = getStringValue(referrerObject, WormholeStringsNext.rf_c_n);
                this.adgroup = getStringValue(referrerObject, WormholeStringsNext.rf_a_n);
                this.network = getStringValue(referrerObject, WormholeStringsNext.rf_p_p);
            } catch (Exception e) {
                Log.e(WormholeStringsNext.rf_tag, WormholeStringsNext.rf_error + e.getMessage());
            }
        }
    }

    private static String getStringValue(JSONObject attrObject, String key) {
        return attrObject.optString(key, "0");
    }
}
