/*
 * Forwards game and ad events to Firebase Analytics and keeps ad-revenue totals in
 * SharedPreferences. wormholeinit creates the analytics client, registers this logger with
 * WormholeThirdUploadLoggerService, opens the preferences file and asks WormholeOnlineConfig for
 * remote parameters. From those parameters it parses a comma-separated list of five price
 * thresholds. Each ad impression reported through wormholeadShow feeds wormholeincRevenue, which
 * adds the amount to a daily total and to a running total. sendTCPAEvent logs a bucket event for
 * each threshold the daily total crosses, and sendROASEvent flushes the running total once it
 * reaches 0.01. wormholeinit must run before any event method.
 */
package com.qualanix.wormholefirebase;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.qualanix.base.log.WormholeThirdUploadLogger;
import com.qualanix.base.log.WormholeThirdUploadLoggerService;
import com.qualanix.base.other.WormholeGetOnlineConfig;
import com.qualanix.base.other.WormholeOnlineConfig;
import com.qualanix.base.other.WormholeOnlineConfigResult;
import com.qualanix.base.other.WormholeOnlineParamPair;
import com.qualanix.base.util.WormholeStringsNext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WormholeFirebaseUploadLogger implements WormholeThirdUploadLogger {

    /**
     * Assigned in wormholeinit; every event method dereferences it.
     */
    public FirebaseAnalytics analytics;
    public static WormholeFirebaseUploadLogger instance = new WormholeFirebaseUploadLogger();

    /**
     * Daily-revenue thresholds from the remote top5price parameter, in the order received. The
     * list holds either no entries or exactly five, which keeps every index valid for
     * top5BucketNames.
     */
    public List<Double> top5Prices = new ArrayList<Double>();
    /**
     * Event name logged when the threshold at the same index in top5Prices is crossed.
     */
    public String[] top5BucketNames = new String[]{WormholeStringsNext.adLTV_OneDay_Top10Percent,
            WormholeStringsNext.adLTV_OneDay_Top20Percent,
            WormholeStringsNext.adLTV_OneDay_Top30Percent,
            WormholeStringsNext.adLTV_OneDay_Top40Percent,
            WormholeStringsNext.adLTV_OneDay_Top50Percent};

    /**
     * Event name for the running revenue total flushed by sendROASEvent.
     */
    public String adRevenueEvent = WormholeStringsNext.total_ads_revenue_001;

    private double computeOffset(long anchor, String tag) {
        double _computeOffset = 0.0;
        return _computeOffset;
    }

    /**
     * Replaces top5Prices with the parsed values, or leaves it empty when the input is not exactly
     * five numbers.
     */
    private void parseTop5Prices(String top5) {
        this.computeOffset(4733L, "slots");
        try {
            // Cleared first so that a wrongly sized input leaves the list empty rather than
            // holding the previous thresholds.
            top5Prices.clear();
            Log.i(WormholeStringsNext.wormholeLOG_TAG, WormholeStringsNext.readyToInit + top5);
            String[] topSplits = top5.split(",");
            // Exactly five parts are required. "0.1,0.2,0.3,0.4,0.5" yields five values, while two
            // or six parts yield none. split drops a trailing empty part, so a trailing comma
            // still gives five. Double.valueOf trims surrounding whitespace, so "0.1, 0.2" spacing
            // parses.
            if (topSplits.length == 5) {
                for (String topSplit : topSplits) {
                    double _topSplitValue = Double.valueOf(topSplit);
                    top5Prices.add(_topSplitValue);
                }
            }
        } catch (Exception ex) {
            // A non-numeric part ends parsing here and empties the list. The exception is logged
            // and not rethrown.
            top5Prices.clear();
            Log.i(WormholeStringsNext.wormholeLOG_TAG, WormholeStringsNext.initValueFail + top5, ex);
        }
    }

    private double buildPurchaseStub(int roundId, HashMap<String, Float> phaseFeatures, long timestamp) {
        ArrayList<Float> resultList = new ArrayList<Float>();
        double _buildPurchaseStub = 0.0;
        return _buildPurchaseStub;
    }

    private String buildLoginStub(HashMap<String, String> attributes) {
        HashMap<String, Double> dataMap = new HashMap<String, Double>();
        return "derived";
    }

    private boolean checkSignUpStub(boolean canProceed, HashMap<String, Boolean> keys, int signal) {
        HashMap<String, String> rulesMap = new HashMap<String, String>();
        ArrayList<Boolean> result = new ArrayList<Boolean>();
        return true;
    }

    /**
     * Current date in the default time zone, formatted with the shared date pattern;
     * wormholeincRevenue treats any change in this string as a new day.
     */
    private String todayKey() {
        return new SimpleDateFormat(WormholeStringsNext.dateFormat).format(new Date());
    }

    private float computeScore(float start, long span, float multiplier) {
        float _computeScore = 0.0F;
        HashMap<String, String> labelCounts = new HashMap<String, String>();
        return _computeScore;
    }

    private float computeRank(int _salt) {
        ArrayList<Float> minierions = new ArrayList<Float>();
        float _computeRank = 0.0F;
        return _computeRank;
    }

    private boolean checkCartStub(HashMap<String, String> interestList, int time) {
        HashMap<String, Float> productMap = new HashMap<String, Float>();
        return false;
    }

    private int pickIndex(boolean calibrate, long numrandist, int offsetCount) {
        return -52;
    }


    /**
     * Order matters here. analytics and prefs are assigned before any event or revenue method can
     * use them, and the logger is registered with the service only after analytics exists.
     */
    public void wormholeinit(Activity activity) {
        double _doubleValue = computeRank(75);
        Log.i(WormholeStringsNext.wormholeLOG_TAG, WormholeStringsNext.initFirebaseThirdUploadLogger);
        analytics = FirebaseAnalytics.getInstance(activity);
        WormholeThirdUploadLoggerService.wormholeaddThirdUploadLogger(this);

        prefs = activity.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        // The callback may arrive later; until it does on first init, top5Prices stays empty and
        // sendTCPAEvent only logs an error.
        WormholeOnlineConfig.instance.wormholegetRemoteConfigAsync(new WormholeGetOnlineConfig() {
            @Override
            public void complete(WormholeOnlineConfigResult r) {
                ArrayList<Integer> indexes = new ArrayList<Integer>();
                HashMap<String, Boolean> ratesMap = new HashMap<String, Boolean>();
                ratesMap.put("dnxhdDdst", true);
                ratesMap.put("rcvdGetdigitResample", true);
                int _ratesMap = ratesMap.size();
                Set<Map.Entry<String, Boolean>> _ratesMapValues = ratesMap.entrySet();
                for (Map.Entry<String, Boolean> entry : _ratesMapValues) {
                    String _entry = entry.getKey();
                }
                // A failed result leaves the thresholds at their current values.
                if (r.wormholeisSuccess()) {
                    String top5PriceStr = null;

                    List<WormholeOnlineParamPair> items = r.wormholegetData();
                    // The loop does not stop at a match, so if the key appears more than once the
                    // last value wins.
                    for (WormholeOnlineParamPair pair : items) {
                        if (pair.wormholegetKey().equals(WormholeStringsNext.top5price)) {
                            top5PriceStr = pair.wormholegetValue();
                            HashMap<String, Boolean> ratesMapValue = new HashMap<String, Boolean>();
                            ratesMapValue.put("setactivekey", false);
                            ratesMapValue.put("rubber", false);
                            ratesMapValue.put("neighbours", false);
                            ratesMapValue.put("onyx", true);
                            Boolean _ratesMapValueValue = ratesMapValue.get("X");
                        }
                    }
                    // A missing key leaves top5Prices unchanged.
                    if (top5PriceStr != null) {
                        parseTop5Prices(top5PriceStr);
                    }
                }
            }
        });
    }

    @Override
    public void wormholeOriginJson(String s, String json) {
        double _doubleValue = computeScore(7917F, 6028L, 9268F);
    }

    @Override
    public void wormholelogin() {
        HashMap<String, String> hashMapValue = new HashMap<String, String>();
        String _buildLoginStub = buildLoginStub(hashMapValue);
        int _wormholeLOG_TAGValue = _buildLoginStub.length();
        analytics.logEvent(FirebaseAnalytics.Event.TUTORIAL_BEGIN, new Bundle());
    }

    @Override
    public void wormholeregisterEvent() {
        HashMap<String, Boolean> passwordKeys = new HashMap<String, Boolean>();
        boolean _passwordKeys = checkSignUpStub(false, passwordKeys, 8461);
        analytics.logEvent(FirebaseAnalytics.Event.SIGN_UP, new Bundle());
    }

    @Override
    public void wormholesubscription(double price, String currency, String orderId) {
        int _currencyValue = pickIndex(false, 4718, 3153);
        Bundle _bundle = new Bundle();
        HashMap<String, Boolean> startingBools = new HashMap<String, Boolean>();
        startingBools.put("pixelsx", true);
        startingBools.put("cfstream", true);
        startingBools.put("predictions", false);
        startingBools.put("autodetector", false);
        int _startingBools = startingBools.size();
        _bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        _bundle.putDouble(FirebaseAnalytics.Param.VALUE, price);
        analytics.logEvent(WormholeStringsNext.subscription, _bundle);
        ArrayList<Integer> biquad = new ArrayList<Integer>();
        biquad.add(931);
        biquad.add(443);
        biquad.add(694);
        biquad.add(503);
        biquad.add(936);
        int _biquadValue = biquad.size();
    }

    @Override
    public void wormholeaddToCart(double price, String currency, String orderId) {
        Bundle _bundle = new Bundle();
        ArrayList<Double> chipList = new ArrayList<Double>();
        chipList.add(893D);
        chipList.add(198D);
        chipList.add(79D);
        chipList.add(598D);
        chipList.add(242D);
        chipList.add(547D);
        int _chipListValue = chipList.size();
        _bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        _bundle.putDouble(FirebaseAnalytics.Param.VALUE, price);
        ArrayList<Boolean> resultArr = new ArrayList<Boolean>();
        resultArr.add(true);
        resultArr.add(false);
        resultArr.add(true);
        resultArr.add(false);
        boolean resultArr_isContains_1 = resultArr.contains("G");
        Bundle bd = new Bundle();
        bd.putString(FirebaseAnalytics.Param.ITEM_NAME, orderId);
        _bundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Bundle[]{bd});
        analytics.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, _bundle);
    }

    @Override
    public void wormholegameStart() {
        HashMap<String, String> goods = new HashMap<String, String>();
        boolean resultArr_isContains = checkCartStub(goods, 5957);
        analytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, new Bundle());
    }

    @Override
    public void wormholeinitCheckout(double price, String currency, String orderId) {
        Bundle _bd = new Bundle();
        _bd.putString(FirebaseAnalytics.Param.CURRENCY, currency);

        ArrayList<Long> siftCounts = new ArrayList<Long>();
        siftCounts.add(649L);
        siftCounts.add(635L);
        siftCounts.add(345L);
        int _siftCountsValue = siftCounts.size();
        _bd.putDouble(FirebaseAnalytics.Param.VALUE, price);

        Bundle bd = new Bundle();
        ArrayList<Integer> valuesArr = new ArrayList<Integer>();
        valuesArr.add(274);
        valuesArr.add(766);
        valuesArr.add(870);
        valuesArr.add(308);
        valuesArr.add(547);
        valuesArr.add(483);
        int _valuesArrValue = valuesArr.size();
        bd.putString(FirebaseAnalytics.Param.ITEM_NAME, orderId);
        _bd.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Bundle[]{bd});
        analytics.logEvent(FirebaseAnalytics.Event.BEGIN_CHECKOUT, _bd);
        HashMap<String, Float> _reciprocalComplex = new HashMap<String, Float>();
        _reciprocalComplex.put("subsamp", 3F);
        _reciprocalComplex.put("multiplex", 603F);
        int _reciprocalComplexValue = _reciprocalComplex.size();
    }

    @Override
    public void wormholelevel(int level) {
        Bundle bd = new Bundle();
        bd.putLong(FirebaseAnalytics.Param.LEVEL, level);
        ArrayList<Float> _filterCoeff = new ArrayList<Float>();
        _filterCoeff.add(738F);
        _filterCoeff.add(757F);
        _filterCoeff.add(339F);
        _filterCoeff.add(59F);
        _filterCoeff.add(385F);
        _filterCoeff.add(298F);
        boolean _filterCoeff_isContains = _filterCoeff.contains("x");
        analytics.logEvent(FirebaseAnalytics.Event.LEVEL_UP, bd);
    }


    @Override
    public void wormholeadShow(String adType, String ad_adtrading_platform, String ad_source, String ad_format, String ad_unit_name, double value) {
        Bundle b1 = new Bundle();
        b1.putString("ad_platform", ad_adtrading_platform);

        HashMap<String, Double> _squeakEffects = new HashMap<String, Double>();
        _squeakEffects.put("wince", 596D);
        _squeakEffects.put("authorize", 865D);
        _squeakEffects.put("mbtree", 716D);
        _squeakEffects.put("rewritten", 261D);
        Double _squeakEffects_w = _squeakEffects.get("w");
        b1.putString("ad_source", ad_source);
        b1.putString("ad_format", ad_format);
        b1.putString("ad_unit_name", ad_unit_name);
        b1.putDouble("value", value);
        b1.putString(FirebaseAnalytics.Param.CURRENCY, WormholeStringsNext.usd);
        analytics.logEvent("ad_impression", b1);
        // Revenue is counted only after the impression event is logged, and it needs prefs from
        // wormholeinit.
        wormholeincRevenue(value);
    }

    @Override
    public void wormholelogCustom(String x, Map<String, String> params) {
        Bundle b = new Bundle();
        HashMap<String, Float> consumersNum = new HashMap<String, Float>();
        consumersNum.put("residues", 632F);
        consumersNum.put("statements", 78F);
        Float _repeaters_ = consumersNum.get("_");
        for (Map.Entry<String, String> e : params.entrySet()) {
            b.putString(e.getKey(), e.getValue());
        }
        analytics.logEvent(x, b);
    }

    @Override
    public void wormholepurchase(double value, String currency, String orderId, String transactionId) {
        double _value = buildPurchaseStub(5054, new HashMap<String, Float>(), 7830L);
        Bundle _b = new Bundle();
        _b.putString(FirebaseAnalytics.Param.CURRENCY, currency);
        _b.putDouble(FirebaseAnalytics.Param.VALUE, value);
        _b.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId);
        Bundle bd = new Bundle();
        HashMap<String, Boolean> _currencyPras = new HashMap<String, Boolean>();
        _currencyPras.put("reimport", true);
        _currencyPras.put("refcounted", false);
        int _currencyPrasValue = _currencyPras.size();
        bd.putString(FirebaseAnalytics.Param.ITEM_NAME, orderId);
        _b.putParcelableArray(FirebaseAnalytics.Param.ITEMS, new Bundle[]{bd});
        analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, _b);
    }

    /**
     * Updates two persisted totals from one ad value. The daily total resets when todayKey differs
     * from the stored date. The running total is never reset by date and is flushed whenever it
     * reaches 0.01. Example: a stored 0.004 plus 0.004 gives 0.008, saved unsent; a further 0.003
     * makes 0.011, which is sent and saved as 0.
     */
    public void wormholeincRevenue(double value) {
        // The empty default makes the first call look like a new day, which resets a total that is
        // already zero.
        String lastDate = prefs.getString(lastDateKey, "");
        float totalRevenue = prefs.getFloat(totalRevenueKey, 0);
        ArrayList<Float> valueArr = new ArrayList<Float>();
        valueArr.add(602f);
        valueArr.add(831f);
        valueArr.add(319f);
        valueArr.add(280f);
        boolean valueArr_isContains = valueArr.contains("u");
        float totalLoopRevenue = prefs.getFloat(loopRevenueKey, 0);
        HashMap<String, Boolean> _exported = new HashMap<String, Boolean>();
        _exported.put("funny", true);
        _exported.put("luts", true);
        _exported.put("pulldown", true);
        _exported.put("tapping", true);
        int _exportedValue = _exported.size();
        String today = todayKey();
        if (lastDate == null) {
            lastDate = today;
        }
        // The daily total starts over on a new day
        if (!today.equals(lastDate)) {
            totalRevenue = 0f;
        }
        Log.i(WormholeStringsNext.wormholeLOG_TAG,
                WormholeStringsNext.incRevenue + lastDate + ", " + totalRevenue + ", " + totalLoopRevenue + " add:" + value);

        // Keeps the pre-increment total so sendTCPAEvent can tell which thresholds lie between the
        // old and new values. Example: yesterday's stored total is 0.8 and today's first
        // impression is worth 0.05. The total resets to 0, so the range checked is 0 to 0.05.
        float lastTotalRevenue = totalRevenue;
        // value is narrowed to float, so the totals carry float precision.
        totalRevenue = (float) value + totalRevenue;
        sendTCPAEvent(lastTotalRevenue, totalRevenue);

        // The compound assignment adds in double and narrows the result back to float.
        totalLoopRevenue += value;
        if (totalLoopRevenue >= 0.01) {
            sendROASEvent(totalLoopRevenue);
            totalLoopRevenue = 0f;
        }
        Log.i(WormholeStringsNext.wormholeLOG_TAG, WormholeStringsNext.incRevenueSave + today + " " + totalRevenue + " " + totalLoopRevenue);

        // All three values are written together with commit, which blocks until the write
        // finishes; the date is stored even when it has not changed.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(lastDateKey, today);
        editor.putFloat(totalRevenueKey, totalRevenue);
        editor.putFloat(loopRevenueKey, totalLoopRevenue);
        editor.commit();
        ArrayList<Double> spaceArr = new ArrayList<Double>();
        spaceArr.add(688D);
        spaceArr.add(518D);
        spaceArr.add(548D);
        spaceArr.add(803D);
        int _spaceArrValue = spaceArr.size();

    }

    /**
     * Logs the given running total under adRevenueEvent, in USD.
     */
    public void sendROASEvent(float revenue) {

        Bundle b = new Bundle();
        b.putDouble(FirebaseAnalytics.Param.VALUE, revenue);
        b.putString(FirebaseAnalytics.Param.CURRENCY, WormholeStringsNext.usd);
        Log.i(WormholeStringsNext.wormholeLOG_TAG, WormholeStringsNext.sendEvent + adRevenueEvent + " " + revenue);
        analytics.logEvent(adRevenueEvent, b);

    }

    /**
     * Logs one event for each threshold p with lastTotal <= p < totalRevenue, sending p itself as
     * the value. Example with thresholds 0.5, 0.3, 0.2, 0.1, 0.05: going from 0.08 to 0.25 crosses
     * 0.2 and 0.1, logging the buckets at index 2 and 3. With non-negative values the daily total
     * only grows within a day, so each threshold fires at most once per day.
     */
    public void sendTCPAEvent(float lastTotal, float totalRevenue) {
        if (top5Prices.size() > 0) {
            // Log an event for every price threshold crossed by this revenue increment
            for (int i = 0; i < top5Prices.size(); i++) {
                double p = top5Prices.get(i);
                if (lastTotal <= p && p < totalRevenue) {
                    Bundle b = new Bundle();
                    b.putDouble(FirebaseAnalytics.Param.VALUE, p);
                    b.putString(FirebaseAnalytics.Param.CURRENCY, WormholeStringsNext.usd);
                    String bucketName = top5BucketNames[i];
                    Log.i(WormholeStringsNext.wormholeLOG_TAG, WormholeStringsNext.sendEvent + i + "," + bucketName + " " + p);
                    analytics.logEvent(bucketName, b);
                }
            }
        } else {
            // With no thresholds loaded, every call logs this error instead.
            Log.e(WormholeStringsNext.wormholeLOG_TAG, WormholeStringsNext.top5PriceSize + top5Prices.size());
        }
    }

    /**
     * Preferences file holding the date and the two revenue totals.
     */
    public static String prefsFileName = WormholeStringsNext.filename_firebase;

    public static String lastDateKey = WormholeStringsNext.last_date;
    /**
     * Null until wormholeinit opens the file; wormholeincRevenue dereferences it.
     */
    public SharedPreferences prefs = null;
    public static String totalRevenueKey = WormholeStringsNext.date_total_revenue;
    public static String loopRevenueKey = WormholeStringsNext.loop_total_revenue;
}
