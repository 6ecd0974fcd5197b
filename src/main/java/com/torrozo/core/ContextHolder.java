/*
 * Holds a shared Activity reference and a Boolean that starts null, reached through INSTANCE, and
 * converts dp to pixels.
 */
package com.torrozo.core;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

public class ContextHolder {
    public Activity activity;
    /**
     * Boxed, so it can be null as well as true or false.
     */
    public Boolean cached;

    // the "Initialization on Demand Holder" pattern
    public static class InstanceHolder {
        public static final ContextHolder INSTANCE = new ContextHolder();
    }

    public ContextHolder() {
        this.activity = null;
        this.cached = null;
    }

    public static final ContextHolder INSTANCE = InstanceHolder.INSTANCE;

    /**
     * Multiplies by the display density and rounds: 3dp at density 1.5 gives 4.5, which rounds to
     * 5.
     */
    public static int dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return Math.round(dp * metrics.density);
    }
}
