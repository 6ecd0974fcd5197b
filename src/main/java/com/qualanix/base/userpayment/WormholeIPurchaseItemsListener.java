/*
 * Listener with three methods: one for all purchase items, one for one-time items and one for
 * subscription items.
 */
package com.qualanix.base.userpayment;

public interface WormholeIPurchaseItemsListener {
    void getPurchaseItems(WormholePurchaseItems wormholePurchaseItems);
    void getOneTimeItems(WormholeOneTimeItemList wormholeOneTimeItemList);
    void getSubscriptionItems(WormholeSubscriptionData wormholeSubscriptionData);
}
