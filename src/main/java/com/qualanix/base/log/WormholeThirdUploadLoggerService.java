/*
 * Keeps the registered sinks in one shared static list and mirrors most of the
 * WormholeThirdUploadLogger methods as static methods that replay each call on every sink.
 * wormholeOriginJson has no mirror here and is reached only through wormholelogCustomWithEvent.
 * Registration must not happen while a dispatch loop is running, for instance from inside a sink's
 * callback, because the for-each iterator then throws ConcurrentModificationException.
 */
package com.qualanix.base.log;

import com.qualanix.base.attribution.WormholeCustomEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fans each call out to every registered WormholeThirdUploadLogger in registration order. With no loggers
 * registered, every call is a no-op.
 */
public class WormholeThirdUploadLoggerService {
    /**
     * List order is delivery order. The field is public and mutable, so code outside this class
     * can add or remove sinks too.
     */
    public static List<WormholeThirdUploadLogger> loggers = new ArrayList<>();

    public static void wormholeregisterEvent() {
        for (WormholeThirdUploadLogger logger : loggers) {
            logger.wormholeregisterEvent();
        }
    }

    public static void wormholelogin() {
        for (WormholeThirdUploadLogger logger : loggers) {
            logger.wormholelogin();
        }
    }

    public static void wormholegameStart() {
        for (WormholeThirdUploadLogger logger : loggers) {
            logger.wormholegameStart();
        }
    }

    public static void wormholepurchase(double revenue, String currency, String productId, String transactionId) {
        for (WormholeThirdUploadLogger logger : loggers) {
            logger.wormholepurchase(revenue, currency, productId, transactionId);
        }
    }

    public static void wormholelogCustom(String eventTag, Map<String, String> payload) {
        for (WormholeThirdUploadLogger logger : loggers) {
            logger.wormholelogCustom(eventTag, payload);
        }
    }

    public static void wormholelevel(int wormholelevel) {
        for (WormholeThirdUploadLogger logger : loggers) {
            logger.wormholelevel(wormholelevel);
        }
    }

    public static void wormholeaddToCart(double revenue, String currency, String productId) {
        for (WormholeThirdUploadLogger logger : loggers) {
            logger.wormholeaddToCart(revenue, currency, productId);
        }
    }
    public static void wormholeinitCheckout(double revenue, String currency, String productId) {
        for (WormholeThirdUploadLogger logger : loggers) {
            logger.wormholeinitCheckout(revenue, currency, productId);
        }
    }

    public static void wormholesubscription(double revenue, String currency, String orderId){
        for (WormholeThirdUploadLogger logger : loggers) {
            logger.wormholesubscription(revenue, currency, orderId);
        }
    }

    /**
     * The logger is appended as given: one added twice receives every call twice, and a null entry
     * makes the next dispatch throw NullPointerException when the loop reaches it.
     */
    public static void wormholeaddThirdUploadLogger(WormholeThirdUploadLogger wlogger) {
        loggers.add(wlogger);
    }

    /**
     * Each logger runs its own wormholelogCustomWithEvent, so the typed-event mapping in WormholeThirdUploadLogger
     * applies per logger unless overridden. An exception from one logger stops delivery to the
     * rest.
     */
    public static void wormholelogCustomWithEvent(WormholeCustomEvent event) {
        for (WormholeThirdUploadLogger logger : loggers) {
            logger.wormholelogCustomWithEvent(event);
        }
    }

    /**
     * revenuePrecision and revenue pass through unchanged. This fan-out is separate from
     * WormholeLogEvents.wormholeLogAdShow, which logs through WormholeLogger instead.
     */
    public static void wormholeadShow(String mediationType, String unitId, String adtype, String network, String revenuePrecision, double revenue) {
        for (WormholeThirdUploadLogger logger : loggers) {
            logger.wormholeadShow(mediationType, unitId, adtype, network, revenuePrecision, revenue);
        }
    }
}
