/*
 * Generic result callback: success carries a value, and fail carries a WormholeState.
 */
package com.qualanix.base.userpayment;

public interface QualaNixCallback<T> {
    void success(T result);
    void fail(WormholeState wormholeState);
}
