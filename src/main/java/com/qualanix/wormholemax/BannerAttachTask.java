/*
 * Re-parents the controller's existing banner view into the activity's content view, then
 * re-applies its stored rectangle (or position), reloads it and restores the stored visible flag.
 * All the view work is posted to the content view, so it runs later on the UI thread.
 */
package com.qualanix.wormholemax;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.ads.MaxAdView;

public class BannerAttachTask implements Runnable{
    public final MaxBannerController banner;
    public final Activity activity;

    public BannerAttachTask(MaxBannerController banner, Activity activity) {
        this.banner = banner;
        this.activity = activity;
    }

    @Override
    public void run() {

        final ViewGroup contentViewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        // Posting defers the work until the content view's queue runs, so the view hierarchy is
        // touched on the UI thread even when run() is called from elsewhere.
        contentViewGroup.post(new Runnable() {
            @Override
            public void run() {
                final MaxAdView adView = banner.adView;
                // The banner may have been destroyed between posting and running, which nulls
                // adView; the task then does nothing.
                if (null == adView) {
                    return;
                }

                // detach the ad view
                ViewGroup parentViewGroup = (ViewGroup) adView.getParent();
                // A view can have only one parent, and addView throws if the ad view is still
                // attached elsewhere, so it is removed first.
                if (null != parentViewGroup) {
                    parentViewGroup.removeView(banner.adView);
                }

                // attach to the content view
                contentViewGroup.addView(banner.adView);

                // A stored rectangle wins over the position code; setRect rewrites bounds and
                // pushes x, y and size onto the newly attached view.
                if (null != banner.bounds) {
                    float width = banner.bounds.width();
                    float height = banner.bounds.height();
                    float x = banner.bounds.left;
                    float y = banner.bounds.top;

                    banner.setRect(width, height, x, y);
                } else {
                    banner.setPosition(banner.position);
                }
                banner.adView.loadAd();

                // apply the stored visibility
                if (banner.visible) {
                    banner.adView.setVisibility(View.VISIBLE);

                } else {
                    banner.adView.setVisibility(View.GONE);

                }
            }
        });
    }
}
