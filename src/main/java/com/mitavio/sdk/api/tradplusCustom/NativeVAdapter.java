/*
 * Acts as a TradPlus native network named "V" that never provides an ad: every load fails
 * immediately and clean has nothing to release.
 */
package com.mitavio.sdk.api.tradplusCustom;

import android.content.Context;

import com.tradplus.ads.base.adapter.nativead.TPNativeAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NativeVAdapter extends TPNativeAdapter {
    @Override
    public void loadCustomAd(@Nullable Context ctx, @Nullable Map<String, Object> serverExtras, @Nullable Map<String, String> localExtras) {
        // The failure goes out synchronously through the inherited load listener; the extras are
        // ignored.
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
