// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. Base of the custom reward adapters.
package com.tradplus.ads.base.adapter.reward;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

public abstract class TPRewardAdapter extends TPBaseAdapter {
    /** Shows the loaded ad; the SDK calls it when the app shows this network's ad. */
    public void showAd() {
    }

    /** Releases the network's ad; full-screen adapters that hold nothing keep this no-op. */
    public void clean() {
    }
}
