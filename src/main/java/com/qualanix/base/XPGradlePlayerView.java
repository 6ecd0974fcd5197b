/*
 * Callback pair reporting a review outcome, each carrying a message string.
 */
package com.qualanix.base;

public interface XPGradlePlayerView {
    void onReviewComplete(String message);
    void onReviewError(String  message);
}
