// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. What a custom network adapter tells the SDK about its load.
package com.tradplus.ads.base.adapter;

import com.tradplus.ads.base.common.TPError;

public interface TPLoadAdapterListener {
    void loadAdapterLoaded(Object ad);

    void loadAdapterLoadFailed(TPError error);
}
