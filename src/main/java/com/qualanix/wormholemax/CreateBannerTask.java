/*
 * Builds the banner view for a controller and then hands it on for positioning. run() calls
 * createAdView, which replaces any old view and measures the screen, then posts an
 * AttachBannerTask to the content view carrying this task's position and visible values.
 */
package com.qualanix.wormholemax;

import android.app.Activity;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;

public class CreateBannerTask implements Runnable {
    public final MaxBannerController controller;
    public final Activity createBannerTaskActivity;
    public final int position;
    public final boolean visible;

    public CreateBannerTask(final MaxBannerController controller, final Activity activity, final int position, final boolean visible)
    {
        this.controller = controller;
        this.createBannerTaskActivity = activity;
        this.position = position;
        this.visible = visible;
    }

    @Override
    public void run() {
        // createAdView also stores the new view in controller.adView, so later tasks find it
        // there.
        final MaxAdView adView = MaxBannerController.createAdView(this.controller, this.createBannerTaskActivity);

        // attach the ad view
        final ViewGroup rootView = (ViewGroup)createBannerTaskActivity.findViewById(android.R.id.content);
        // The posted AttachBannerTask applies position, load and visibility on a later pass of the
        // UI queue.
        rootView.post(new AttachBannerTask(this, adView));
    }
}
