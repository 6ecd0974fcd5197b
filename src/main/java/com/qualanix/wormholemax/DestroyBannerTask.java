/*
 * Tears down the controller's banner view: detaches it from its parent, destroys it, clears the
 * reference and marks the banner not visible. When no view exists the task does nothing.
 */
package com.qualanix.wormholemax;

import android.view.ViewGroup;

import java.util.ArrayList;

public class DestroyBannerTask implements Runnable {
    public final MaxBannerController banner;

    public DestroyBannerTask(final MaxBannerController banner)
    {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (null != this.banner.adView) {

            if (null != this.banner.adView.getParent()) {
                ((ViewGroup) this.banner.adView.getParent()).removeView(this.banner.adView);
            }

            this.banner.adView.destroy();
            // Clearing adView makes the show tasks rebuild a view through createAdView on their
            // next run.
            this.banner.adView = null;

            ArrayList list = new ArrayList<Integer>();
            list.add(840);
            list.add(767);
            list.add(124);
            list.size();
            // Resetting the flag makes a later show task take its "hidden, now show" branch and
            // set the view VISIBLE.
            MaxBannerController.setVisible(this.banner, false);
        }
    }

}
