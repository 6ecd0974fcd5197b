// Stand-in for Google UMP's UserMessagingPlatform: one shared consent state; the forms complete at once.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public class UserMessagingPlatform {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private static final ConsentInformation consentInformation = new ConsentInformation();

    public static ConsentInformation getConsentInformation(Context context) {
        return consentInformation;
    }

    /**
     * No form is shown: a required consent counts as obtained at once, whereas UMP waits for the
     * user's choice.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, OnConsentFormDismissedListener listener) {
        if (consentInformation.required) {
            consentInformation.obtained = true;
        }
        listener.onConsentFormDismissed(null);
    }

    public static void showPrivacyOptionsForm(Activity activity, OnConsentFormDismissedListener listener) {
        listener.onConsentFormDismissed(consentInformation.required ? null : new FormError(3, "Privacy options form is not required"));
    }
}
