// Stand-in for the TopOn/AnyThink ad SDK (it cannot be had here): own code written from the app's
// calls, no network.
// A native ad loader of one placement; the stand-in never has a native ad to hand out.
package com.anythink.nativead.api;

import android.content.Context;

public class ATNative {
    private final String placementId;

    public ATNative(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void makeAdRequest() {
    }
}
