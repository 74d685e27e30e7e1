// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. Holds the current activity for full-screen ads.
package com.tradplus.ads.base;

import android.content.Context;

public final class GlobalTradPlus {
    private static final GlobalTradPlus INSTANCE = new GlobalTradPlus();
    private Context context;

    public static GlobalTradPlus getInstance() {
        return INSTANCE;
    }

    public void refreshContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
