/*
 * Sharing hooks for a URL or raw image bytes, each reporting its outcome through a typed callback.
 */
package com.qualanix.base.other;

import com.qualanix.base.userpayment.QualaNixCallback;

public interface WormholeFacebookShare {
    void shareUrl(String url, QualaNixCallback<String> callback);
    void shareImage(byte[] imageBytes, QualaNixCallback<String> callback);
}
