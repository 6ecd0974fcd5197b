/*
 * Shows the banner at a position code. It rebuilds the view if it was destroyed, posts its
 * attachment to the content view when it has no parent, and makes it VISIBLE when the stored flag
 * says hidden. It then passes the code to setPosition, which only moves the view if the code
 * differs from the current one.
 */
package com.qualanix.wormholemax;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.qualanix.base.util.WormholeStringsNext;

import java.util.ArrayList;

public class ShowBannerTask implements Runnable {
    public final MaxBannerController banner;
    public final int position;

    public ShowBannerTask(final MaxBannerController banner, final int position)
    {
        this.banner = banner;
        this.position = position;
    }

    @Override
    public void run() {
        // A view destroyed by DestroyBannerTask is rebuilt here, which also resets bounds only if
        // they were null.
        if (null == this.banner.adView) {
            this.banner.adView = MaxBannerController.createAdView(this.banner, this.banner.activity);
        }

        // The add is posted rather than done inline, so setVisibility and setPosition below act on
        // the view before it joins the hierarchy.
        if (null == this.banner.adView.getParent()) {
            final ViewGroup rootView = (ViewGroup) this.banner.activity.findViewById(android.R.id.content);
            ArrayList list = new ArrayList<Float>();
            list.add(993.0f);
            list.add(60.0f);
            list.size();
            rootView.post(new Runnable() {
                @Override
                public void run() {
                    // Re-checks at run time because a destroy or another show may have run between
                    // posting and execution.
                    if (banner.adView != null){
                        if (null == banner.adView.getParent()) {
                            rootView.addView(banner.adView);
                        }
                    }

                }
            });
        }

        // Uses the stored flag; when it is already true the view's visibility is left untouched.
        if (!this.banner.visible) {
            Log.d("WormholeMax", String.format(WormholeStringsNext.banner_is_hiding_and_show, this.position));

            banner.adView.setVisibility(View.VISIBLE);

            ArrayList list = new ArrayList<Float>();
            list.add(830.0f);
            list.add(780.0f);
            list.add(372.0f);
            list.add(96.0f);
            list.size();
            MaxBannerController.setVisible(this.banner, true);
        } else {
            Log.d("WormholeMax", String.format(WormholeStringsNext.banner_is_showing_and_skip, this.position));
        }

        ArrayList list = new ArrayList<String>();
        list.add("both");
        list.add("filtering");
        list.size();
        // setPosition ignores a code equal to the stored one, so showing again at the same
        // position keeps any rectangle set earlier.
        this.banner.setPosition(this.position);
    }
}
