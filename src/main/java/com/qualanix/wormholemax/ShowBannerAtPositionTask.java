/*
 * Shows the banner at an explicit rectangle. It rebuilds the view if it was destroyed, posts its
 * attachment to the content view when it has no parent, makes it VISIBLE when the stored flag says
 * hidden, and always finishes by applying the given x, y, width and height through setRect.
 */
package com.qualanix.wormholemax;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qualanix.base.util.WormholeStringsNext;

import java.util.ArrayList;

public class ShowBannerAtPositionTask implements Runnable {
    public final MaxBannerController banner;
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public ShowBannerAtPositionTask(final MaxBannerController banner, final float x, final float y, final float width, final float height)
    {
        this.banner = banner;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public void run() {
        // createAdView already stores the view in banner.adView; this assignment writes the same
        // reference again.
        if (null == this.banner.adView) {
            this.banner.adView = MaxBannerController.createAdView(this.banner, this.banner.activity);
        }

        // Attaching is deferred to the content view's queue; the visibility and setRect steps
        // below run on the view before it is added.
        if (null == this.banner.adView.getParent()) {
            final ViewGroup rootView = (ViewGroup) this.banner.activity.findViewById(android.R.id.content);
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    // By the time the post runs, a destroy task may have cleared adView, or
                    // another task may have already attached it.
                    if (banner.adView != null){
                        if (null == banner.adView.getParent()) {
                            rootView.addView(banner.adView);
                        }
                    }

                }
            });
        }

        // The decision uses the stored flag, not the view's visibility, so a view that is GONE
        // while the flag is true stays GONE.
        if (!this.banner.visible) {
            Log.d("WormholeMax", String.format(WormholeStringsNext.banner_with_pos_is_hiding_and_show, x,y, width, height));

            banner.adView.setVisibility(View.VISIBLE);

            MaxBannerController.setVisible(this.banner, true);
            ArrayList list = new ArrayList<Boolean>();
            list.add(false);
            list.add(true);
            list.add(true);
            list.add(true);
        } else {
            Log.d("WormholeMax", String.format(WormholeStringsNext.banner_with_pos_is_showing_and_skip, x,y, width, height));
        }

        // The rectangle is applied on both branches, so calling again while already shown still
        // moves and resizes the banner.
        this.banner.setRect(this.width, this.height, this.x, this.y);
    }

}
