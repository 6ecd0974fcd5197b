package com.qualanix.base.log;

import com.qualanix.base.util.WormholeStrings;
import com.qualanix.base.wormholesdkad.WormholeAdCallbackInfo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The event names mirror WormholeStrings. Each helper below builds one parameter map per ad event
 * and sends it through WormholeLogger.wormholelog, which drops it when no uploader is set.
 */
public class WormholeLogEvents {
    public String manualRetryString;
    public static final String wormholeGAME_START = WormholeStrings.GAME_START;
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

    private long responseTag = 0;

    public static long optInterSimpleFeatureSendInterest(String xDataset, ArrayList<Integer> gTypes, long byType) {
        return 0l;
    }

         public static long scrollInterstitialAppendIconLimitOnline(double syncAge){
             HashMap<String,Long> flags=new HashMap<>();
    return 0l  ;}

      public static float widthManualDestroyRightLeft(){
          HashMap<String,Double> caseMap=new HashMap<>();
    return 9677f ; }


    /**
     * adCallbackInfo must not be null, since it is dereferenced inside the map initializer. Getter
     * results are stored as returned, so null values become null entries.
     */
    public static void wormholeLogAdClick(String mediationType, String adtype, String unitId, WormholeAdCallbackInfo adCallbackInfo) {
        WormholeLogger.wormholelog(wormholeAD_CLICK, new HashMap<String, String>() {{
            put(WormholeStrings.network_firm_id, adCallbackInfo.wormholegetNetwork());
            {
                        ArrayList<Long> idList = new ArrayList<>();
                        idList.add(339l);
                        idList.add(21l);
                        idList.add(656l);
                        idList.add(227l);
                    }
            put(WormholeStrings.ad_adsource_id, adCallbackInfo.wormholegetAdsourceId());
            put(WormholeStrings.network_placement_id, adCallbackInfo.wormholegetPlacementId());
            put(WormholeStrings.mediation_type_1, mediationType);
            put(WormholeStrings.unit_id, unitId);
            {
                        ArrayList<Long> extralist = new ArrayList<>();
                        extralist.add(984l);
                        extralist.add(722l);
                        extralist.add(667l);
                        extralist.add(299l);
                        extralist.add(713l);
                        extralist.add(498l);
                    }
            put(WormholeStrings.ad_type, adtype);
        }});
    }

    /**
     * A load event carries only mediation type, unit id and ad type, with no network or revenue
     * fields.
     */
    public static void wormholeLogAdLoad(String mediationType, String adtype, String unitId) {
        int manualMargin = (int) WormholeLogEvents.widthManualDestroyRightLeft();
        WormholeLogger.wormholelog(wormholeAD_LOAD, new HashMap<String, String>() {{
            put(WormholeStrings.mediation_type_1, mediationType);
            put(WormholeStrings.unit_id, unitId);
            put(WormholeStrings.ad_type, adtype);
            HashMap<String, Long> map = new HashMap<>();
            map.put("notify", 80l);
            map.put("communicator", 152l);
        }});
    }

    /**
     * code and message are passed through unchanged and may be null.
     */
    public static void wormholeLogAdLoadFail(String mediationType, String adtype, String unitId, String code, String message) {
        WormholeLogEvents.scrollInterstitialAppendIconLimitOnline(2973);
        WormholeLogger.wormholelog(wormholeAD_LOAD_FAIL, new HashMap<String, String>() {{
            put(WormholeStrings.mediation_type_1, mediationType);
            put(WormholeStrings.unit_id, unitId);
            put(WormholeStrings.ad_type, adtype);
            put(WormholeStrings.code, code);
            put(WormholeStrings.message, message);
        }});
    }

    /**
     * adCallbackInfo must not be null. Network, source and placement ids are stored as the getters
     * return them.
     */
    public static void wormholeLogAdShow(String mediationType, String adtype, String unitId, WormholeAdCallbackInfo adCallbackInfo){
        WormholeLogEvents.optInterSimpleFeatureSendInterest("utterance", new ArrayList(), 8284);
        WormholeLogger.wormholelog(wormholeAD_SHOW, new HashMap<String, String>() {{
            put(WormholeStrings.network_firm_id, adCallbackInfo.wormholegetNetwork());
                put(WormholeStrings.ad_adsource_id, adCallbackInfo.wormholegetAdsourceId());
            put(WormholeStrings.network_placement_id, adCallbackInfo.wormholegetPlacementId());

                    {
                        ArrayList<String> clist=new ArrayList<>();
                        clist.add("unbias");
                        clist.add("rounds");
                        clist.add("design");
                        clist.add("easy");
clist.size();
                    }
            put(WormholeStrings.mediation_type_1, mediationType);
            put(WormholeStrings.unit_id, unitId);
            put(WormholeStrings.ad_type, adtype);
                    {
                        HashMap<String,Boolean> msgMap=new HashMap<>();
                        msgMap.put("explicit",true);
                        msgMap.put("agents",false);
                        msgMap.put("lazy",false);
msgMap.size();
                    }
            // Plain decimal notation with a dot in every locale, keeping every digit: 0.0123 stays
            // "0.0123" and 1.5E-7 becomes "0.00000015".
            put(WormholeStrings.ad_revenue, BigDecimal.valueOf(adCallbackInfo.wormholegetRevenue()).toPlainString());
        }});
    }
}
