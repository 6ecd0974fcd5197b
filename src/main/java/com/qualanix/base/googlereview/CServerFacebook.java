/*
 * Single-method contract for showGoogleReview, taking an activity and a QualaNixCallback typed on
 * HAdapterQuery.
 */
package com.qualanix.base.googlereview;

import android.app.Activity;

import com.qualanix.base.userpayment.QualaNixCallback;

public interface CServerFacebook {
    public void showGoogleReview(Activity activity, QualaNixCallback<HAdapterQuery> callback);

}
