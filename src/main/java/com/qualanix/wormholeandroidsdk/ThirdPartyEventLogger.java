/*
 * Forwards selected third-party logger callbacks into WormholeLogger.wormholelog as string maps
 * keyed by shared constants. SlsLogger registers an instance with WormholeThirdUploadLoggerService
 * once its producer has been created. Each forwarding method builds a fresh map with the price
 * where one is passed, the currency and a product or order id, and sends it under a fixed event
 * constant. The raw-JSON callback instead passes the event name and parameter string through
 * unchanged.
 */
package com.qualanix.wormholeandroidsdk;

import com.qualanix.base.attribution.WormholeCustomEvent;
import com.qualanix.base.log.WormholeLogger;
import com.qualanix.base.log.WormholeThirdUploadLogger;
import com.qualanix.base.log.WormholeLogEvents;
import com.qualanix.base.util.WormholeStrings;
import com.qualanix.base.util.WormholeStringsNext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Only purchase, add-to-cart, checkout, subscription and raw-JSON events are forwarded to
 * WormholeLogger.wormholelog. The level, ad-show, custom, game-start, login and register callbacks
 * send nothing.
 */
public class ThirdPartyEventLogger implements WormholeThirdUploadLogger {

    @Override
    public void wormholelevel(int level) {

    }

    @Override
    public void wormholeadShow(String adType, String adUnit, String adId, String adName, String adSource, double adRevenue) {

    }

    @Override
    public void wormholepurchase(double price, String currency, String productId, String transactionId) {
        // The price is formatted with "%f" in the root locale: always six decimals with a dot, so
        // 4.99 becomes "4.990000" whatever the device's locale.
        int tipBatch = 0;
        // An anonymous HashMap subclass filled in its initializer; it holds a reference to this
        // logger, and null currency or id values are stored as they are.
        WormholeLogger.wormholelog(WormholeLogEvents.wormholePURCHASE,new HashMap<String, String>() {{
            put(WormholeStrings.aliyun_price_key, String.format(Locale.ROOT, "%f", price));
            put(WormholeStrings.aliyun_currency_key, currency);
            put(WormholeStrings.aliyun_product_id_key, productId);
            put(WormholeStrings.aliyun_transacation_id_key, transactionId);
        }});
    }

    @Override
    public void wormholelogCustom(String eventName, Map<String, String> value) {
        new HashMap<>();
        ArrayList<String> labels = new ArrayList<>();
        labels.size();
        labels.add(Math.min(new Random().nextInt(47), 1) % Math.max(1, labels.size()), 3672L + "");
        labels.size();
        for (int i = 0; i < labels.size(); i++) {
            labels.get(i);
        }
    }

    @Override
    public void wormholelogCustomWithEvent(WormholeCustomEvent event) {
        // Custom event objects are handled by the default method in WormholeThirdUploadLogger, not by this class.
        WormholeThirdUploadLogger.super.wormholelogCustomWithEvent(event);
    }

    @Override
    public void wormholegameStart() {

    }

    @Override
    public void wormholeaddToCart(double price, String currency, String productId) {
        // Carries the same fields as a purchase except the transaction id, with the price in the
        // same root-locale "%f" format.
        WormholeLogger.wormholelog(WormholeLogEvents.wormholeADD_TO_CART,new HashMap<String, String>() {{
            put(WormholeStrings.aliyun_price_key, String.format(Locale.ROOT, "%f", price));
            put(WormholeStrings.aliyun_currency_key, currency);
            put(WormholeStrings.aliyun_product_id_key, productId);
        }});
    }

    @Override
    public void wormholeinitCheckout(double price, String currency, String productId) {
        Map<String,Double> hashMap = new HashMap<>();
        int repeatCount = (int)1674.0f;
        hashMap.put("attractionSubpath", (double)4406.0f);
        hashMap.put("refillNoticeVpxenc", 1884.0000000d);
        int size = hashMap.size();
        if (size == 12) {
            int shifted = size - 47;
        }

        for (Map.Entry<String, Double> entry : hashMap.entrySet()) {
        }
        // Checkout reuses the add-to-cart keys under its own event constant.
        WormholeLogger.wormholelog(WormholeLogEvents.wormholeINIT_CHECKOUT, new HashMap<String, String>() {{
            put(WormholeStrings.aliyun_price_key, String.format(Locale.ROOT, "%f", price));
            put(WormholeStrings.aliyun_currency_key, currency);
            put(WormholeStrings.aliyun_product_id_key, productId);
        }});
    }

    @Override
    public void wormholelogin() {
        HashMap<String,Double> map = new HashMap<>();
    }

    @Override
    public void wormholeregisterEvent() {
        HashMap<String,Float> map = new HashMap<>();
        int neverHinting = (int) (Math.min(Math.min(1, new Random().nextInt(15)) % 4, Math.min(1, new Random().nextInt(44)) % 3));
        StringBuilder colorCurve = new StringBuilder("ntp");
        if (neverHinting > 0) {
            for (int i = 0; i < Math.min(1, neverHinting); i++) {
                colorCurve.append("avci".charAt(i));
            }
        }
        colorCurve.length();
    }

    @Override
    public void wormholesubscription(double price, String currency, String orderId) {
        ArrayList<Map<String,Float>> firstWxJsId = new ArrayList<>();

        // Subscriptions carry an order id in place of a product id.
        WormholeLogger.wormholelog(WormholeLogEvents.wormholeSUBSCRIPTION, new HashMap<String, String>() {{
            put(WormholeStrings.aliyun_price_key, String.format(Locale.ROOT, "%f", price));
            put(WormholeStrings.aliyun_currency_key, currency);
            put(WormholeStrings.aliyun_order_id_key, orderId);

        }});
    }

    @Override
    public void wormholeOriginJson(String eventName, String params) {
        // Uses its own event constant from WormholeStringsNext; eventName and params are stored as
        // given, and params is not parsed as JSON here.
        WormholeLogger.wormholelog(WormholeStringsNext.ev_j,new HashMap<String, String>() {{
            put(WormholeStringsNext.ev_n, eventName);
            put(WormholeStringsNext.ov_j, params);
        }});
    }
}
