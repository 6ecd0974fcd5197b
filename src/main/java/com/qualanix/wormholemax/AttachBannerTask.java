/*
 * Applies the stored position and visibility to a freshly created banner view and starts its load,
 * running as the second step posted by CreateBannerTask.
 */
package com.qualanix.wormholemax;

import android.view.View;

import com.applovin.mediation.ads.MaxAdView;

public class AttachBannerTask implements Runnable {
    public final CreateBannerTask task;
    public final MaxAdView adView;

    public AttachBannerTask(final CreateBannerTask task, final MaxAdView adView) {
        this.task = task;
        this.adView = adView;
    }

    @Override
    public void run() {
        // This takes effect on the first call because the controller's position starts at -1, and
        // createAdView has already set bounds; without bounds setPosition returns immediately.
        task.controller.setPosition(task.position);
        adView.loadAd();

        if (task.visible) {
            adView.setVisibility(View.VISIBLE);

        } else {
            adView.setVisibility(View.GONE);

        }
    }
}
