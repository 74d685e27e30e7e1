// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. Base of the custom nativead adapters.
package com.tradplus.ads.base.adapter.nativead;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

public abstract class TPNativeAdapter extends TPBaseAdapter {}
