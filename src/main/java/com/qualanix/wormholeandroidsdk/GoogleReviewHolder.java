package com.qualanix.wormholeandroidsdk;

import com.qualanix.base.util.WormholeStrings;

public class GoogleReviewHolder {
    /**
     * A mutable static field that starts as the review class name from WormholeStrings.
     */
    public static String googleReviewClassName = WormholeStrings.google_review_class_name;

}
