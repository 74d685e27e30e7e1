// Stand-in for the Mintegral mediation adapter of Google Mobile Ads (it cannot be had here): own
// code written from the app's calls, no network. Starting it succeeds at once.
package com.google.ads.mediation.mintegral;

import android.content.Context;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

import java.util.Map;

public class MintegralMediationAdapter {
    /** The adapter instance the app starts. */
    public static final MintegralMediationAdapter b = new MintegralMediationAdapter();

    private boolean initialized;

    public void init(Map<String, String> config, Context context, InitializationCompleteCallback callback) {
        initialized = true;
        if (callback != null) {
            callback.onInitializationSucceeded();
        }
    }

    public boolean isInitialized() {
        return initialized;
    }
}
