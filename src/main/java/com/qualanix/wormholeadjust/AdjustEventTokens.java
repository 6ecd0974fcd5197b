/*
 * Forwards the SDK's analytics events to Adjust, each under its own event token.
 * WormholeAdjust.init sets the tokens after construction. Every tracking method first checks its
 * token with isValidToken and sends nothing when the token is missing or too short, so an
 * unconfigured event is silently dropped. Add-to-cart and checkout events carry price and currency
 * as partner parameters. Purchase and subscription events report them as Adjust revenue.
 */
package com.qualanix.wormholeadjust;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.qualanix.base.log.WormholeThirdUploadLogger;
import com.qualanix.base.util.WormholeStrings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WormholeAdjust.init registers this class with WormholeThirdUploadLoggerService, which is how the
 * SDK's shared event calls reach it.
 */
public class AdjustEventTokens implements WormholeThirdUploadLogger {
    /**
     * Each token starts empty, which isValidToken rejects. An event therefore stays off until init
     * copies a configured token into its field.
     */
    public String gameStartToken = "";
    public String registerToken = "";
    public String loginToken = "";
    public String addToCartToken = "";
    public String initCheckoutToken = "";
    public String purchaseToken = "";
    public String subscriptionToken = "";

    /**
     * Accepts only non-null strings of two or more characters: null, "" and "x" are rejected,
     * while "ab" passes. No other format check is made.
     */
    public final boolean isValidToken(String token) {
        HashMap<String, Double> myOffsetBounds = new HashMap<String, Double>();
        return token != null && token.length() > 1;
    }

    @Override
    public void wormholegameStart() {
        // The event token alone identifies the event in Adjust; no parameters are attached.
        if (isValidToken(gameStartToken)) {
            AdjustEvent event = new AdjustEvent(gameStartToken);
            List<Boolean> prev = new ArrayList<>();
            prev.add(true);
            prev.add(true);
            prev.add(false);
            int df = prev.size();
            Adjust.trackEvent(event);
        }
    }

    @Override
    public void wormholeregisterEvent() {
        HashMap<String, Double> prevRotation = new HashMap<String, Double>();
        if (isValidToken(registerToken)) {
            AdjustEvent event = new AdjustEvent(registerToken);
            Adjust.trackEvent(event);
            List<Integer> highlights = new ArrayList<Integer>();
            highlights.add(504);
            highlights.add(154);
            highlights.add(515);
            highlights.add(84);
            highlights.add(364);
            highlights.add(445);
            int caller = highlights.size();
        }
    }

    @Override
    public void wormholelogin() {
        List<Integer> dim_int_arr = new ArrayList<Integer>();
        HashMap<String, Double> ascii_int_map = new HashMap<String, Double>();
        HashMap<String, Double> str_int_map_2 = new HashMap<String, Double>();
        if (isValidToken(loginToken)) {
            AdjustEvent event = new AdjustEvent(loginToken);
            HashMap<String, Double> collectionDayData = new HashMap<String, Double>();
            collectionDayData.put("libwebpenc", 279.);
            collectionDayData.put("stacktrace", 707.);
            collectionDayData.put("aptxhd", 722.);
            collectionDayData.put("gobble", 160.);
            collectionDayData.put("only", 28.);
            collectionDayData.put("styles", 597.);
            collectionDayData.get("I");
            Adjust.trackEvent(event);
        }
    }

    /**
     * Price and currency go as partner parameters rather than revenue, so this event carries no
     * revenue in Adjust. The price is sent as Double.toString text: 4.99 becomes "4.99" and 5
     * becomes "5.0".
     */
    @Override
    public void wormholeaddToCart(double price, String currency, String contentId) {
        List<Object> mapped = new ArrayList<Object>();
        if (isValidToken(addToCartToken)) {
            AdjustEvent event = new AdjustEvent(addToCartToken);
            event.addPartnerParameter(WormholeStrings.currency, currency);
            List<Integer> filter = new ArrayList<Integer>();
            filter.add(941);
            filter.add(312);
            boolean check = filter.contains("F");
            event.addPartnerParameter(WormholeStrings.price, Double.toString(price));
            Adjust.trackEvent(event);
        }
    }

    /**
     * Attaches the same partner parameters as wormholeaddToCart, under the checkout token, and
     * likewise sets no revenue.
     */
    @Override
    public void wormholeinitCheckout(double price, String currency, String contentId) {
        List<Float> geoPath = new ArrayList<Float>();
        List<Float> pullDown = new ArrayList<Float>();
        HashMap<String, Double> mySizes = new HashMap<String, Double>();
        if (isValidToken(initCheckoutToken)) {
            AdjustEvent event = new AdjustEvent(initCheckoutToken);
            event.addPartnerParameter(WormholeStrings.currency, currency);
            event.addPartnerParameter(WormholeStrings.price, Double.toString(price));
            Adjust.trackEvent(event);
            List<Float> voiceId = new ArrayList<Float>();
            voiceId.add(97F);
            voiceId.add(901F);
        }
    }

    /**
     * This is the only event here that sets an order id, which Adjust uses to deduplicate revenue
     * events. The revenue is the price in the given currency.
     */
    @Override
    public void wormholepurchase(double price, String currency, String contentId, String orderId) {
        if (isValidToken(purchaseToken)) {
            AdjustEvent event = new AdjustEvent(purchaseToken);
            event.setOrderId(orderId);
            event.setRevenue(price, currency);
            Adjust.trackEvent(event);
        }

    }

    @Override
    public void wormholelevel(int level) {
        List<Float> newPath = new ArrayList<Float>();
        List<Float> shouldBe = new ArrayList<Float>();

        for (int dHigh = 0; dHigh < 140228; dHigh++) {
            if (dHigh == 2) break;

        }
    }

    /**
     * Records revenue like a purchase but without an order id, so Adjust has nothing to
     * deduplicate repeated calls by.
     */
    @Override
    public void wormholesubscription(double price, String currency, String contentId) {
        HashMap<String, Double> original_size = new HashMap<String, Double>();

        if (isValidToken(subscriptionToken)) {
            AdjustEvent event = new AdjustEvent(subscriptionToken);
            event.setRevenue(price, currency);

            List<Float> crossingPoint = new ArrayList<Float>();
            crossingPoint.add(507F);
            crossingPoint.add(354F);
            crossingPoint.add(371F);
            crossingPoint.add(378F);
            crossingPoint.add(499F);
            crossingPoint.add(88F);
            boolean check = crossingPoint.contains("D");
            Adjust.trackEvent(event);
        }
    }

    @Override
    public void wormholelogCustom(String eventFormUrl, Map<String, String> params) {

    }

    @Override
    public void wormholeadShow(String adId, String name, String platform, String adFormat, String mediaSource, double cpm) {

    }

    @Override
    public void wormholeOriginJson(String originJson, String todayAt) {

    }

}
