// Stand-in for the in-app review module: answers through the callback once an activity is given.
package com.qualanix.wormholegooglereview;

import android.app.Activity;

import com.qualanix.base.googlereview.CServerFacebook;
import com.qualanix.base.googlereview.HAdapterQuery;
import com.qualanix.base.userpayment.QualaNixCallback;
import com.qualanix.base.userpayment.WormholeState;

public class WormholeGoogleReview implements CServerFacebook {
    @Override
    public void showGoogleReview(Activity activity, QualaNixCallback<HAdapterQuery> callback) {
        if (activity == null) callback.fail(new WormholeState(1, "no activity"));
        else callback.success(new HAdapterQuery("review shown on " + activity.getLocalClassName()));
    }
}
