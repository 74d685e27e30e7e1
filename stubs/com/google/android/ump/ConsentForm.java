// Stand-in for Google's User Messaging Platform (consent SDK; it cannot be had here): own code
// written from the app's calls, no network. A loaded consent form.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }

    void show(Activity activity, OnConsentFormDismissedListener listener);
}
