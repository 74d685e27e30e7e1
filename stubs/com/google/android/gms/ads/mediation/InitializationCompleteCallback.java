// Stand-in for the Google Mobile Ads SDK's mediation API (the SDK cannot be had here): own code
// written from the app's calls, no network. Hears whether a mediation adapter finished starting.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();

    void onInitializationFailed(String error);
}
