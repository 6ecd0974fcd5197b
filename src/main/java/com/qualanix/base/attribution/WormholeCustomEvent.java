/*
 * Holds one custom event as public mutable fields, each starting as an empty string or a fresh
 * empty HashMap, and provides a fluent builder to fill them. The builder writes straight into a
 * single event object and returns that same object from build.
 */
package com.qualanix.base.attribution;

import java.util.HashMap;
import java.util.Map;

/**
 * A custom event from the game: its name, tag, raw JSON and the parameter maps. Built with
 * WormholeCustomEventBuilder.
 */
public class WormholeCustomEvent {
    public String originalJson = "";
    public String eventName = "";
    public String eventTag = "";
    /**
     * The with* setters store the caller's map reference itself, so a null argument replaces the
     * empty default with null, and later changes to the caller's map show in the event.
     */
    public Map<String, Object> logs = new HashMap<>();
    public Map<String, Object> partnerParameter = new HashMap<>();
    public Map<String, Object> callbackParameter = new HashMap<>();
    public Map<String, Object> revenue = new HashMap<>();
    public String callbackId = "";
    public String orderId = "";
    public String productId = "";
    public String purchaseToken = "";

    public static class WormholeCustomEventBuilder {
        /**
         * Every setter changes this one instance, so calling build twice returns the same object,
         * and setters called after build still change it.
         */
        private final WormholeCustomEvent event = new WormholeCustomEvent();

        public WormholeCustomEventBuilder withOriginalJson(String originalJson) { event.originalJson = originalJson; return this; }
        public WormholeCustomEventBuilder withEventName(String eventName) { event.eventName = eventName; return this; }
        public WormholeCustomEventBuilder withEventTag(String eventTag) { event.eventTag = eventTag; return this; }
        public WormholeCustomEventBuilder withLogs(Map<String, Object> logs) { event.logs = logs; return this; }
        public WormholeCustomEventBuilder withPartnerParameter(Map<String, Object> partnerParameter) { event.partnerParameter = partnerParameter; return this; }
        public WormholeCustomEventBuilder withCallbackParameter(Map<String, Object> callbackParameter) { event.callbackParameter = callbackParameter; return this; }
        public WormholeCustomEventBuilder withRevenue(Map<String, Object> revenue) { event.revenue = revenue; return this; }
        public WormholeCustomEventBuilder withCallbackId(String callbackId) { event.callbackId = callbackId; return this; }
        public WormholeCustomEventBuilder withOrderId(String orderId) { event.orderId = orderId; return this; }
        public WormholeCustomEventBuilder withProductId(String productId) { event.productId = productId; return this; }
        public WormholeCustomEventBuilder withPurchaseToken(String purchaseToken) { event.purchaseToken = purchaseToken; return this; }

        public WormholeCustomEvent build() {
            return event;
        }
    }
}
