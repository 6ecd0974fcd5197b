/*
 * Drives the MAX adapter's banner, collapsible banner and small native ad against the activity's
 * content view, with recording listeners set before each start. Standard banner changes are
 * awaited, while the collapsible banner is checked straight after each call.
 */
package com.qualanix.wormholemax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.qualanix.base.log.WormholeLogEvents;
import com.qualanix.base.wormholesdkad.QualaNixBannerAdListener;
import com.qualanix.base.wormholesdkad.QualaNixCollapsibleBannerAdListener;
import com.qualanix.base.wormholesdkad.QualaNixNativeAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import testsupport.Sdk;

@RunWith(RobolectricTestRunner.class)
public class MaxBannerTest {
    WormholeMaxAdapter ad = ListenerRecorder.adapter();
    View content;

    @Before
    public void start() {
        ad.setQualaNixCollapsibleBannerAdListener(ListenerRecorder.of(QualaNixCollapsibleBannerAdListener.class));
        ad.setQualaNixBannerAdListener(ListenerRecorder.of(QualaNixBannerAdListener.class));
        // Start returns the activity, and its android.R.id.content view is where banners are
        // expected to attach.
        content = Sdk.start(c -> {
            c.androidToponBannePlacementId = "banner1";
            c.androidToponNativeSmallPlacementId = "native1";
        }).findViewById(android.R.id.content);
    }

    @Test
    public void bannerShownAtPositionHiddenAndRemoved() {
        ad.showOrReShowBanner(WormholeContants.wormholeBANNER_TOP);
        Sdk.await(() -> ad.banner.adView.getParent() == content);
        View view = ad.banner.adView;
        assertEquals(View.VISIBLE, view.getVisibility());
        // BANNER_TOP places the banner at y 0 of the content view.
        assertEquals(0f, view.getY(), 0f);
        ad.hideBanner();
        Sdk.await(() -> view.getVisibility() == View.GONE);
        ad.removeBanner();
        Sdk.await(() -> view.getParent() == null);
        // Removing detaches the view and also clears the adapter's adView field.
        assertNull(ad.banner.adView);
    }

    @Test
    public void collapsibleBannerLoadedReplacedAndRemoved() {
        ad.showCollapsibleBanner("bottom", 0f, 100f, new HashMap<>());
        View first = ad.collapsible.adView;
        // A second call replaces the first banner: the earlier view is detached and the new one
        // sits at the given y of 100.
        ad.showCollapsibleBanner("bottom", 0f, 100f, new HashMap<>());
        View view = ad.collapsible.adView;
        assertTrue(first.getParent() == null && view.getParent() == content && view.getY() == 100f);
        // Both collapsible loads use the banner1 unit, so two impressions are expected.
        Sdk.await(() -> ListenerRecorder.count("onAdImpression banner1") == 2);
        // Each load, of the MAX banner or the collapsible one, uploads AD_LOAD.
        Sdk.await(() -> ListenerRecorder.uploads(WormholeLogEvents.wormholeAD_LOAD, "banner1") == ListenerRecorder.count("onAdLoaded banner1"));
        ad.removeCollapsibleBanner();
        Sdk.await(() -> view.getParent() == null);
    }

    @Test
    public void smallNativeAdDelivered() {
        // The native ad is expected to be loaded and then shown, both reported with unit native1.
        ad.showSmallNativeAd(ListenerRecorder.of(QualaNixNativeAdListener.class));
        ListenerRecorder.await("onNativeAdShow native1");
        assertTrue(ListenerRecorder.events.contains("onNativeAdLoaded native1"));
    }
}
