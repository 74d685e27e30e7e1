/*
 * Acts as a TradPlus splash network named "V" that never supplies an ad: loads fail immediately,
 * showing and cleanup do nothing, and readiness is always false.
 */
package com.mitavio.sdk.api.tradplusCustom;

import android.content.Context;

import com.tradplus.ads.base.adapter.splash.TPSplashAdapter;
import com.tradplus.ads.base.common.TPError;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SplashVAdapter extends TPSplashAdapter {
    @Override
    public void loadCustomAd(@Nullable Context ctx, @Nullable Map<String, Object> serverExtras, @Nullable Map<String, String> localExtras) {
        // The failure is reported synchronously through the inherited load listener, before
        // loadCustomAd returns.
        mLoadAdapterListener.loadAdapterLoadFailed(new TPError("Third-party network failed to provide an ad."));
    }

    @Override
    public void showAd() {

    }

    @Override
    public boolean isReady() {
        // Constant false, since no load can succeed.
        return false;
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
