/*
 * Gives log-package names to event identifiers held in WormholeStrings and offers static helpers
 * for ad load, load failure, show and click. The load helpers use only the mediation type, unit id
 * and ad type. Show and click also read network, ad source and placement from a
 * WormholeAdCallbackInfo, and show adds revenue. Each call builds a fresh parameter map as an
 * anonymous HashMap subclass whose initializer fills it before it is handed to WormholeLogger.
 */
package com.qualanix.base.log;

import com.qualanix.base.util.WormholeStrings;
import com.qualanix.base.wormholesdkad.WormholeAdCallbackInfo;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * The event names mirror WormholeStrings. Each helper below builds one parameter map per ad event
 * and sends it through WormholeLogger.wormholelog, which drops it when no uploader is set.
 */
public class WormholeLogEvents {
    public static final String wormholeGAME_START = WormholeStrings.GAME_START;
    /**
     * Event name that WormholeBaseAttribution logs, with provider name, version and attribution
     * fields, when a third-party attribution result arrives.
     */
    public static final String wormholeATTR_ON = WormholeStrings.ATTR_ON;
    public static final String wormholeHEARTBEAT = WormholeStrings.HEARTBEAT;
    public static final String wormholeNATIVE_HEARTBEAT = WormholeStrings.NATIVE_HEARTBEAT;
    public static final String wormholeAD_LOAD = WormholeStrings.AD_LOAD;
    public static final String wormholeAD_LOAD_FAIL = WormholeStrings.AD_LOAD_FAIL;
    public static final String wormholeAD_SHOW = WormholeStrings.AD_SHOW;
    public static final String wormholeAD_SHOW_FAIL = WormholeStrings.AD_SHOW_FAIL;
    public static final String wormholeAD_CLICK = WormholeStrings.AD_CLICK;
    public static final String wormholeADD_TO_CART = WormholeStrings.ADD_TO_CART;
    public static final String wormholeINIT_CHECKOUT = WormholeStrings.INIT_CHECKOUT;
    public static final String wormholePURCHASE = WormholeStrings.PURCHASE;
    public static final String wormholeSUBSCRIPTION = WormholeStrings.SUBSCRIPTION;

    /**
     * The getters on adCallbackInfo run inside the map initializer, so a null adCallbackInfo
     * throws NullPointerException before WormholeLogger is reached and nothing is logged.
     */
    public static void wormholeLogAdClick(String mediationType, String adtype, String unitId, WormholeAdCallbackInfo adCallbackInfo) {
        WormholeLogger.wormholelog(wormholeAD_CLICK, new HashMap<String, String>() {{
            put(WormholeStrings.network_firm_id, adCallbackInfo.wormholegetNetwork());
            put(WormholeStrings.ad_adsource_id, adCallbackInfo.wormholegetAdsourceId());
            put(WormholeStrings.network_placement_id, adCallbackInfo.wormholegetPlacementId());
            put(WormholeStrings.mediation_type_1, mediationType);
            put(WormholeStrings.unit_id, unitId);
            put(WormholeStrings.ad_type, adtype);
        }});
    }

    public static void wormholeLogAdLoad(String mediationType, String adtype, String unitId) {
        WormholeLogger.wormholelog(wormholeAD_LOAD, new HashMap<String, String>() {{
            put(WormholeStrings.mediation_type_1, mediationType);
            put(WormholeStrings.unit_id, unitId);
            put(WormholeStrings.ad_type, adtype);
        }});
    }

    /**
     * code and message are taken as strings unchanged; a null argument becomes a null map value,
     * which HashMap accepts and which is passed on to the uploader as is.
     */
    public static void wormholeLogAdLoadFail(String mediationType, String adtype, String unitId, String code, String message) {
        WormholeLogger.wormholelog(wormholeAD_LOAD_FAIL, new HashMap<String, String>() {{
            put(WormholeStrings.mediation_type_1, mediationType);
            put(WormholeStrings.unit_id, unitId);
            put(WormholeStrings.ad_type, adtype);
            put(WormholeStrings.code, code);
            put(WormholeStrings.message, message);
        }});
    }

    /**
     * Reads the same three network fields as the click helper plus revenue. A NaN or infinite
     * revenue makes BigDecimal.valueOf throw NumberFormatException while the map is built, so the
     * show event is not logged.
     */
    public static void wormholeLogAdShow(String mediationType, String adtype, String unitId, WormholeAdCallbackInfo adCallbackInfo){
        WormholeLogger.wormholelog(wormholeAD_SHOW, new HashMap<String, String>() {{
            put(WormholeStrings.network_firm_id, adCallbackInfo.wormholegetNetwork());
            put(WormholeStrings.ad_adsource_id, adCallbackInfo.wormholegetAdsourceId());
            put(WormholeStrings.network_placement_id, adCallbackInfo.wormholegetPlacementId());
            put(WormholeStrings.mediation_type_1, mediationType);
            put(WormholeStrings.unit_id, unitId);
            put(WormholeStrings.ad_type, adtype);
            // Plain decimal notation with a dot in every locale, keeping every digit: 0.0123 stays
            // "0.0123" and 1.5E-7 becomes "0.00000015".
            put(WormholeStrings.ad_revenue, BigDecimal.valueOf(adCallbackInfo.wormholegetRevenue()).toPlainString());
        }});
    }
}
