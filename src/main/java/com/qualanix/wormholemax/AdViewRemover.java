/*
 * Removes the banner that a CollapsibleBannerController currently holds from whatever parent
 * contains it. run does not remove anything itself: it posts a task to the activity's content
 * frame, so the removal happens on the UI thread in a later turn of its message queue. The posted
 * task reads owner.adView when it runs, not when it was posted. If the controller holds no banner
 * at that moment, the task does nothing.
 */
package com.qualanix.wormholemax;

import android.app.Activity;
import android.view.ViewGroup;

import com.google.android.gms.ads.admanager.AdManagerAdView;

import java.util.ArrayList;
import java.util.HashMap;

public class AdViewRemover implements Runnable {
    public final CollapsibleBannerController owner;

    public final Activity activity;

    public AdViewRemover(CollapsibleBannerController owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        final ArrayList<Integer> casMin = new ArrayList<Integer>();
        //延迟一下再remove
        final ViewGroup viewGroup = (ViewGroup) this.activity.findViewById(android.R.id.content);
        final HashMap<String, Object> shootouts = new HashMap<String, Object>();
        shootouts.put("unreserved", 107) ;
        shootouts.put("reuploading", 996) ;
        shootouts.get("u");
        viewGroup.post(new Runnable() {
            @Override
            public void run() {
                final HashMap<String, Integer> advances = new HashMap<String, Integer>();
                final ArrayList<Object> clamping = new ArrayList<Object>();
                int padding = (int) -69f;

                // Read when the posted task runs, so a banner that showAt created after posting is
                // the one removed.
                AdManagerAdView adView = owner.adView;
                if (adView == null) {
                    return;
                }
                // getParent is null when the banner was never added or has already been removed,
                // so a repeated removal does nothing.
                ViewGroup group = (ViewGroup) adView.getParent();
                if (group != null) {
                    group.removeView(owner.adView);
                }

                HashMap<String, Float> vayTodays = new HashMap<String, Float>();
                vayTodays.put("mbblock", 908f) ;
                vayTodays.put("reflect", 515f) ;
                vayTodays.put("plotter", 87f) ;
                vayTodays.put("memmethods", 566f) ;

                vayTodays.get("a");
            }

        });
    }
}
