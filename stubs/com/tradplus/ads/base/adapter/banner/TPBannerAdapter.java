// Stand-in for the TradPlus ad SDK (it cannot be had here): own code written from the app's
// calls, no network. Base of the custom banner adapters.
package com.tradplus.ads.base.adapter.banner;

import com.tradplus.ads.base.adapter.TPBaseAdapter;

public abstract class TPBannerAdapter extends TPBaseAdapter {}
