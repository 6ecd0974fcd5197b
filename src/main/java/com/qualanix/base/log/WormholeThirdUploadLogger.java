/*
 * Contract for third-party event sinks. Its one default method turns a WormholeCustomEvent into
 * calls on the abstract methods. The original json always goes to wormholeOriginJson first. Then,
 * if the event has a logs map, eventTag is matched against the add-to-cart, checkout, purchase and
 * subscription names from WormholeLogEvents. The price, currency and id values are read from logs
 * and passed to the matching typed method. Implementations supply every other method, and they may
 * override the routing itself.
 */
package com.qualanix.base.log;

import android.text.TextUtils;

import com.qualanix.base.attribution.WormholeCustomEvent;
import com.qualanix.base.util.WormholeStrings;
import com.qualanix.base.util.WormholeStringsNext;

import java.util.Map;

public interface WormholeThirdUploadLogger {
    void wormholegameStart();
    void wormholeregisterEvent();
    void wormholelogin();
    void wormholepurchase(double revenue, String currency, String productId, String transactionId);
    void wormholelogCustom(String eventTag, Map<String, String> payload);

    /**
     * Forwards the original json and, for cart, checkout, purchase and subscription events,
     * the matching typed event built from the event logs.
     */
    default void wormholelogCustomWithEvent(WormholeCustomEvent event) {
        // A null event or an empty eventTag still forwards the original json, under the
        // placeholder tag ct_null, with null json when the event itself is null; no typed event
        // follows.
        if (event == null || TextUtils.isEmpty(event.eventTag)) {
            wormholeOriginJson(WormholeStringsNext.ct_null, event != null ? event.originalJson : null);
            return;
        }
        // The normal path passes eventName, not eventTag, as the tag for the origin json; eventTag
        // only selects the typed event below.
        wormholeOriginJson(event.eventName, event.originalJson);
        Map<String, Object> logs = event.logs;
        // Without logs only the origin json is sent, and the same holds for any eventTag outside
        // the four handled below.
        if (logs == null) {
            return;
        }
        if (WormholeLogEvents.wormholeADD_TO_CART.equals(event.eventTag)) {
            // Values go through String.valueOf before parsing: a price of 4.99 stored as a Double
            // or as "4.99" yields 4.99, and a missing price yields 0.0. A price key mapped to null
            // becomes "null", and a non-numeric price throws NumberFormatException out of this
            // method, after the origin json was already sent.
            double revenue = logs.containsKey(WormholeStrings.price)
                    ? Double.parseDouble(String.valueOf(logs.get(WormholeStrings.price))) : 0.0;
            String currency = logs.containsKey(WormholeStrings.currency)
                    ? String.valueOf(logs.get(WormholeStrings.currency)) : "";
            String productId = logs.containsKey(WormholeStrings.aliyun_product_id_key)
                    ? String.valueOf(logs.get(WormholeStrings.aliyun_product_id_key)) : "";
            wormholeaddToCart(revenue, currency, productId);
        } else if (WormholeLogEvents.wormholeINIT_CHECKOUT.equals(event.eventTag)) {
            double revenue = logs.containsKey(WormholeStrings.price)
                    ? Double.parseDouble(String.valueOf(logs.get(WormholeStrings.price))) : 0.0;
            String currency = logs.containsKey(WormholeStrings.currency)
                    ? String.valueOf(logs.get(WormholeStrings.currency)) : "";
            String productId = logs.containsKey(WormholeStrings.aliyun_product_id_key)
                    ? String.valueOf(logs.get(WormholeStrings.aliyun_product_id_key)) : "";
            wormholeinitCheckout(revenue, currency, productId);
        } else if (WormholeLogEvents.wormholePURCHASE.equals(event.eventTag)) {
            double revenue = logs.containsKey(WormholeStrings.price)
                    ? Double.parseDouble(String.valueOf(logs.get(WormholeStrings.price))) : 0.0;
            String currency = logs.containsKey(WormholeStrings.currency)
                    ? String.valueOf(logs.get(WormholeStrings.currency)) : "";
            String productId = logs.containsKey(WormholeStrings.aliyun_product_id_key)
                    ? String.valueOf(logs.get(WormholeStrings.aliyun_product_id_key)) : "";
            // Purchase is the only branch with a fourth value, the transaction id, which defaults
            // to "" like the other strings.
            String transactionId = logs.containsKey(WormholeStrings.aliyun_transacation_id_key)
                    ? String.valueOf(logs.get(WormholeStrings.aliyun_transacation_id_key)) : "";
            wormholepurchase(revenue, currency, productId, transactionId);
        } else if (WormholeLogEvents.wormholeSUBSCRIPTION.equals(event.eventTag)) {
            double revenue = logs.containsKey(WormholeStrings.price)
                    ? Double.parseDouble(String.valueOf(logs.get(WormholeStrings.price))) : 0.0;
            String currency = logs.containsKey(WormholeStrings.currency)
                    ? String.valueOf(logs.get(WormholeStrings.currency)) : "";
            // Subscription reads order_id in place of a product id and passes it on as orderId.
            String orderId = logs.containsKey(WormholeStrings.order_id)
                    ? String.valueOf(logs.get(WormholeStrings.order_id)) : "";
            wormholesubscription(revenue, currency, orderId);
        }
    }

    void wormholeOriginJson(String eventTag, String originalJson);
    void wormholelevel(int wormholelevel);
    void wormholeaddToCart(double revenue, String currency, String productId);
    void wormholeinitCheckout(double revenue, String currency, String productId);
    void wormholesubscription(double revenue, String currency, String orderId);
    void wormholeadShow(String mediationType, String unitId, String adtype, String network, String revenuePrecision, double revenue);
}
