/*
 * Hides the controller's banner by setting its view to GONE and recording visible = false. It only
 * acts when a view exists and is currently VISIBLE, and otherwise just logs.
 */
package com.qualanix.wormholemax;

import android.util.Log;
import android.view.View;

import com.qualanix.base.util.WormholeStringsNext;

public class HideBannerTask implements Runnable {
    public final MaxBannerController banner;

    public HideBannerTask(final MaxBannerController banner)
    {
        this.banner = banner;
    }

    @Override
    public void run() {
        if (null != this.banner.adView) {
            // Views that are INVISIBLE or already GONE take the skip branch, and the stored flag
            // is left as it was.
            if (this.banner.adView.getVisibility() == View.VISIBLE) {
                Log.d("WormholeMax", WormholeStringsNext.banner_is_showing_and_hide);

                this.banner.adView.setVisibility(View.GONE);

                // The flag is what the show tasks and BannerAttachTask read, so it must follow the
                // view's visibility.
                MaxBannerController.setVisible(this.banner, false);
            } else {
                Log.d("WormholeMax", WormholeStringsNext.banner_is_hiding_and_skip);
            }
        }
    }
}
