// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. Base of the custom splash adapters.
package com.tradplus.ads.base.adapter.splash;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

public abstract class TPSplashAdapter extends TPBaseAdapter {
    /** Shows the loaded ad; the SDK calls it when the app shows this network's ad. */
    public void showAd() {
    }
}
