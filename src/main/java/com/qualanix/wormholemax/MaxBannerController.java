/*
 * Owns one MAX banner view for an activity and places it on screen. The constructor reads
 * display-cutout insets and queues CreateBannerTask with runOnUiThread; createAdView builds, sizes
 * and positions the view; setPosition turns a position code into a y offset and passes it to
 * setRect, which writes bounds, x, y and layout size. The task classes read and mutate the public
 * fields adView, bounds, position and visible directly, with no synchronization. The listener
 * callbacks log each ad event and forward load, expand and click events to the adapter's banner
 * listener when one is set.
 */
package com.qualanix.wormholemax;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.RectF;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.qualanix.base.WormholeAdType;
import com.qualanix.base.log.WormholeLogEvents;
import com.qualanix.base.util.WormholeStringsNext;
import com.qualanix.base.wormholesdkad.WormholeAdCallbackInfo;
import com.qualanix.base.wormholesdkad.QualaNixBannerAdListener;

/**
 * Serves as the MaxAdView's listener; createAdView registers it on every view it builds.
 */
public class MaxBannerController implements MaxAdViewAdListener {

    public String adUnitId;
    public String adType = WormholeAdType.wormholeAD_TYPE_BANNER;

    public Activity activity;
    public WormholeMaxAdapter adapter;

    /**
     * Both ad sizes stay -1 until createAdView fills them from getBannerSize, and a width of -1
     * remains in portrait.
     */
    public int adWidth = -1;
    public int adHeight = -1;
    //宽高是物理尺寸
    public int screenWidth = -1;
    public int screenHeight = -1;

    public MaxAdView adView;
    /**
     * Only top and bottom cutout insets are kept, in pixels; a freshly built instance holds zeros.
     */
    public   static class  SafeInsets{
        public int top;
        public int bottom;
    }

    public SafeInsets safeInsets = null;
    /**
     * -1 means no position applied yet, so the first setPosition call with any real code passes
     * its "changed" check.
     */
    public int position = -1;
    public boolean visible = false;
    /**
     * Stays null until createAdView or setRect runs; setPosition does nothing while it is null.
     */
    public RectF bounds = null;

    // the color to which we will set the banner background
    public int backgroundColorRes = android.R.color.white;

    /**
     * The position argument is not stored here; it travels in CreateBannerTask and is applied by
     * AttachBannerTask.
     */
    public MaxBannerController(Activity activity, WormholeMaxAdapter adapter, String adUnitId, boolean visible, int position) {
        this.activity = activity;
        this.adUnitId = adUnitId;
        this.adapter = adapter;
        // Insets are read once, at construction; if the decor view has no root insets yet, the
        // zero defaults are kept.
        this.safeInsets = readSafeInsets(activity);
        this.visible = visible;

        Log.d("WormholeMax", String.format(WormholeStringsNext.ready_to_init_banner, adUnitId));

        this.activity.runOnUiThread(new CreateBannerTask(this, activity, position, visible));
    }

    /**
     * Returns zero insets below API 28 (Android P) or when the window, root insets or cutout is
     * missing, so callers can always read top and bottom.
     */
    public final SafeInsets readSafeInsets(Activity activity)
    {
        final SafeInsets insets = new SafeInsets();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return insets;
        }

        final Window window = activity.getWindow();
        if (window == null) {
            return insets;
        }

        final View decorView = window.getDecorView();
        final WindowInsets windowInsets = decorView.getRootWindowInsets();
        if (windowInsets == null) {
            return insets;
        }

        DisplayCutout displayCutout = windowInsets.getDisplayCutout();
        if (displayCutout == null) {
            return insets;
        }

        displayCutout.getSafeInsetLeft();
        insets.top = displayCutout.getSafeInsetTop();

        displayCutout.getSafeInsetRight();
        insets.bottom = displayCutout.getSafeInsetBottom();

        return insets;
    }

    /**
     * Replaces any existing view, records real screen and banner sizes, builds the view with the
     * adapter's SDK instance and positions it. It then sets a white background and starts a load,
     * returning the view that is also stored in banner.adView.
     */
    public static MaxAdView createAdView(MaxBannerController banner, Context context)
    {
        if (null != banner.adView) {
            if (null != banner.adView.getParent()) {
                ((ViewGroup)banner.adView.getParent()).removeView(banner.adView);
            }
            banner.adView.destroy();
            banner.adView = null;
        }

        // get real screen size
        {
            // getRealMetrics reports the full display size, including areas covered by system
            // bars.
            Display display = ((WindowManager)banner.activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();

            DisplayMetrics metrics = new DisplayMetrics();
            display.getRealMetrics(metrics);

            int []size = {metrics.widthPixels, metrics.heightPixels};
            banner.screenWidth = size[0];
            banner.screenHeight = size[1];

            // In portrait getBannerSize returns width -1, which equals MATCH_PARENT in the
            // FrameLayout.LayoutParams built below, so the banner spans the parent.
            size = banner.getBannerSize(context);
            banner.adWidth = size[0];
            banner.adHeight = size[1];
        }

        banner.adView = new MaxAdView( banner.adUnitId, banner.adapter.wormholegetApplovinSdkInstance(), context );
        banner.adView.setListener(banner);
        banner.adView.setLayoutParams(new FrameLayout.LayoutParams(banner.adWidth, banner.adHeight));

        int x = 0;
        int y = 0;
        {
            // default is the bottom of the screen, centered horizontally in landscape
            x = banner.computeHorizontalOffset(banner.activity, banner.screenWidth, banner.adWidth);
            // Places the banner at the bottom; for example, screenHeight 2400 and adHeight 150
            // give y = 2250.
            y = banner.screenHeight - banner.adHeight;

            // update bounds
            if (null == banner.bounds) {
                banner.bounds = new RectF(x, y, (x + banner.adWidth), (y + banner.adHeight));
            }

            float width = banner.bounds.width();
            float height = banner.bounds.height();

            // For a portrait default the rectangle is (0, 2250, -1, 2400), so its width of -1 goes
            // back into the layout params as MATCH_PARENT.
            banner.setRect(width, height, banner.bounds.left, banner.bounds.top);
        }

        banner.backgroundColorRes = android.R.color.white;
        banner.adView.setBackgroundColor(context.getResources().getColor(banner.backgroundColorRes));

        banner.adView.loadAd();
        return banner.adView;
    }

    @Override
    public void onAdLoaded(MaxAd ad) {
        Log.d("WormholeMax", String.format(WormholeStringsNext.onAdLoaded, adType));


        WormholeLogEvents.wormholeLogAdLoad(adapter.getMediationType(), adType,  adUnitId);

        QualaNixBannerAdListener bannerAdListener = adapter.getQualaNixBannerAdListener();
        if (bannerAdListener != null) {
            WormholeAdCallbackInfo adInfo = null;
            adInfo = AdCallbackInfoFactory.createCallbackInfo(ad);

            bannerAdListener.onAdLoaded(adUnitId, adInfo);
        }
    }

    @Override
    public void onAdLoadFailed(String unitId, MaxError error) {
        Log.d("WormholeMax", String.format(WormholeStringsNext.onBannerFailed, adType, error.getCode(), error.getMessage()));


        WormholeLogEvents.wormholeLogAdLoadFail(adapter.getMediationType(),adType, adUnitId, Integer.toString(error.getCode()), error.getMessage());
    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {
        Log.d("WormholeMax", String.format(WormholeStringsNext.onAdDisplayFailed, adType));
    }

    @Override
    public void onAdDisplayed(MaxAd ad) {
        Log.d("WormholeMax", String.format(WormholeStringsNext.onAdDisplayed, adType));
    }

    /**
     * The expand callback is the one reported to the banner listener as an impression.
     */
    @Override
    public void onAdExpanded(MaxAd ad) {
        Log.d("WormholeMax", String.format(WormholeStringsNext.onBannerShow, adType));

        QualaNixBannerAdListener bannerAdListener = adapter.getQualaNixBannerAdListener();
        if (bannerAdListener != null) {
            WormholeAdCallbackInfo adInfo = null;
            adInfo = AdCallbackInfoFactory.createCallbackInfo(ad);
            bannerAdListener.onAdImpress(adUnitId, adInfo);
        }
    }

    @Override
    public void onAdCollapsed(MaxAd ad) {
        Log.d("WormholeMax", String.format(WormholeStringsNext.onAdCollapsed, adType));
    }

    @Override
    public void onAdClicked(MaxAd ad) {
        Log.d("WormholeMax", String.format(WormholeStringsNext.onBannerClicked, adType));
        QualaNixBannerAdListener bannerAdListener = adapter.getQualaNixBannerAdListener();
        if (bannerAdListener != null) {
            WormholeAdCallbackInfo adInfo = null;
            adInfo = AdCallbackInfoFactory.createCallbackInfo(ad);
            bannerAdListener.onAdClick(adUnitId, adInfo);
        }
    }

    @Override
    public void onAdHidden(MaxAd ad) {
        Log.d("WormholeMax", String.format(WormholeStringsNext.onAdHidden, adType));
    }

    /**
     * Height always comes from the banner_height dimension; width comes from banner_width only in
     * landscape, and portrait keeps -1. Orientation is read from context, while the dimensions
     * come from the activity's resources.
     */
    public final int[] getBannerSize(Context context) {
        int width = -1;
        int height = -1;
        if(context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
            width = activity.getResources().getDimensionPixelSize(R.dimen.banner_width);
        } else {
            height = activity.getResources().getDimensionPixelSize(R.dimen.banner_height);
        }

        int []size = {width, height};
        return size;
    }

    /**
     * Centers the banner in landscape, so screenWidth 2400 and adWidth 728 give (2400 - 728) / 2 =
     * 836; portrait always gives 0.
     */
    public final int computeHorizontalOffset(Activity activity, int screenWidth, int adWidth)
    {
        int offset = 0;
        if(activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            offset = (screenWidth-adWidth)/2;
        }
        return offset;
    }

    // position 0 top, 1 bottom, 2 top below the cutout, 3 bottom above the cutout
    public void setPosition(int position) {
        // Calls made before the view's bounds exist are dropped, and the position is not recorded
        // either.
        if (null == this.bounds) return;

        // Repeating the current code does nothing, so a rectangle set by setRect is not
        // overwritten by a repeated show with the same position.
        if (this.position != position) {
            this.position = position;

            if (null != this.adView) {
                // Width and height are re-read for the current orientation, while x still uses the
                // stored adWidth from creation time.
                int size[] = getBannerSize(this.activity);
                float width = size[0];
                float height = size[1];

                float x = computeHorizontalOffset(this.activity, this.screenWidth, this.adWidth);

                float y = 0.0f;
                // A code that matches no case leaves y at 0, the same as the top position.
                switch (this.position) {
                    case WormholeContants.wormholeBANNER_TOP:
                        y = 0.0f;
                        break;
                    case WormholeContants.wormholeBANNER_TOP_SAFE:
                        // With a 90 px top inset the banner starts at y = 90, just below the
                        // cutout.
                        y = 0.0f + this.safeInsets.top;

                        break;
                    case WormholeContants.wormholeBANNER_BOTTOM:
                        y = this.screenHeight - this.adHeight;
                        break;
                    case WormholeContants.wormholeBANNER_BOTTOM_SAFE:
                        // With screenHeight 2400, adHeight 150 and a bottom inset of 60, y = 2190.
                        y = this.screenHeight - this.adHeight - this.safeInsets.bottom;
                        break;
                }

                setRect(width, height, x, y);
            }
        }
    }

    public void setRect(float width, float height, float x, float y)
    {
        // Bounds are updated even without a view, so a later attach or rebuild reuses this
        // rectangle.
        this.bounds = new RectF(x, y, (x + width), (y + height));

        if (null != this.adView) {
            Log.d("WormholeMax", String.format(WormholeStringsNext.set_rect_size, adType, width, height, x, y));

            this.adView.setX(x);
            this.adView.setY(y);

            // The existing params object is changed in place; only when none exists are new params
            // created, and these use the stored adWidth and adHeight rather than the arguments.
            if (null != this.adView.getLayoutParams()) {
                this.adView.getLayoutParams().width = (int) width;
                this.adView.getLayoutParams().height = (int) height;
            } else {
                this.adView.setLayoutParams(new FrameLayout.LayoutParams(this.adWidth, this.adHeight));
            }
        }
    }

    /**
     * Writes the flag only and never touches the view; it returns the value it was given.
     */
    public static boolean setVisible(MaxBannerController banner, boolean visible)
    {
        banner.visible = visible;
        return visible;
    }
}
