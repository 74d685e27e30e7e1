/*
 * Acts as a TradPlus banner network named "V" that never yields an ad: each load is answered at
 * once with a failure, and clean has nothing to release.
 */
package com.mitavio.sdk.api.tradplusCustom;

import android.content.Context;

import com.tradplus.ads.base.adapter.banner.TPBannerAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BannerVAdapter extends TPBannerAdapter {
    @Override
    public void loadCustomAd(@Nullable Context ctx, @Nullable Map<String, Object> serverExtras, @Nullable Map<String, String> localExtras) {
        // The failure is reported synchronously, before loadCustomAd returns, with no use of the
        // extras.
        mLoadAdapterListener.loadAdapterLoadFailed(new TPError("Third-party network failed to provide an ad."));
    }

    @Override
    public void clean() {

    }

    @NotNull
    @Override
    public String getNetworkVersion() {
        return "";
    }

    @NotNull
    @Override
    public String getNetworkName() {
        return "V";
    }
}
