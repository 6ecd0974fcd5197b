/*
 * Plain mutable settings holder handed, together with a device snapshot, to
 * LGenerateInter.wormholeinit. Its fields are public and assigned directly, with no validation or
 * constructor logic.
 */
package com.qualanix.base;

public class SGLTransferRead {
    public String gameName = "demo";
    /**
     * Debug mode is on by default, while chn and flowSettingEnabled start off.
     */
    public boolean debug = true;
    public boolean chn = false;
    public String adtag = "";

    public int safeParamsRound_tag = 0;
    public long max_pbBackgroundAttrbution_index = 0;
    public float utilSize_chClientSize = 0f;

    /**
     * String settings start as empty strings rather than null, but as public fields any caller can
     * still assign null, so readers cannot rely on a non-null value.
     */
    public String gameUrl = "";
    public String wormholegameUrl = "";
    public String dataUpdateProject = "";
    public String dataUpdateUrl = "";
    public String androidAppsflyerkey = "";
    public String androidAdjustGameStart = "";
    public String androidAdjustAppkey = "";
    public String androidAdjustRegister = "";
    public String androidAdjustLogin = "";
    public String androidAdjustAddToCart = "";
    public String androidAdjustInitCheckout = "";
    public String androidAdjustPurchase = "";
    public String androidAdjustSubscription = "";
    public String androidRychannel = "";
    public String androidTopOnAppid = "";
    public String androidTopOnKey = "";
    public String androidToponBannePlacementId = "";
    public String androidToponInterstitialPlacementId = "";
    public String androidToponRewardPlacementId = "";
    public String androidToponAppOpenPlacementId = "";
    public String androidToponNativeSmallPlacementId = "";
    public String androidToponNativeMediumPlacementId = "";
    public String androidToponNativeManualPlacementId = "";
    public String androidBuglyId = "";
    /**
     * Both banner dimensions default to -1 rather than 0, so a real size has to be written in
     * explicitly.
     */
    public int bannerHeight = -1;
    public int bannerWidth = -1;
    public String adUrl = "";
    public String androidToponInterstitialMap = "";
    public String androidToponRewardMap = "";
    public String itemResult = "";
    public String androidRykey = "";
    public boolean flowSettingEnabled=false;
    public String privatePolicyUrl = "";
    public String termsServiceUrl= "";


}
