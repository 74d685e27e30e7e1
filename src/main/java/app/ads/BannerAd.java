/*
 * A banner ad session that picks an adapter when doLoad runs, keeps it in currentAd, and frees it
 * on destroy or when an expiry check finds it stale or empty, so isExpired can tear the session
 * down as a side effect.
 */
package app.ads;

import app.ads.AdItem;
import adevents.AdCallback;

import java.util.HashMap;

public final class BannerAd extends AdSession2 {

    public AdAdapter2 currentAd;

    public BannerAd(AdItem item,
                    double adjustedCpmUsd,
                    PlaylistAdapter uiListener) {
        super(item, adjustedCpmUsd, uiListener);
    }

    @Override
    public final void doLoad(HashMap localExtras) {
        AdItem ad = this.adInfo;
        AdCallback callback = new AdCallback(this);
        AdAdapter2 adAdapter;
        // picks the banner adapter by the ad's network code
        switch (ad.getAdType()) {
            case 4: {
                adAdapter = new BannerAdHolder(callback);
                break;
            }

            case 6: {
                adAdapter = new BannerAdHolder2(callback);
                break;
            }

            case 14: {
                adAdapter = new BannerAd2(callback, 1);
                break;
            }

            case 22: {
                adAdapter = new TradPlusBannerAd(callback);
                break;
            }

            case 26: {
                adAdapter = new BannerAdHolder2(callback);
                break;
            }

            // Codes 11, 20 and 60 share the default path, a BannerAd2 built with 0; code 14 uses
            // the same class built with 1, and codes 6 and 26 both get a BannerAdHolder2.
            case 11:
            case 20:
            case 60:
            default:
                adAdapter = new BannerAd2(callback, 0);
        }
        currentAd = adAdapter;
        // The banner type is put into the caller's extras map before load, so the adapter receives
        // it alongside any entries already there.
        localExtras.put("type_banner", ad.bannerType);
        adAdapter.load(ad.adUnitId, ad.cacheEnabled, localExtras);
    }

    @Override
    public final void load() {
    }

    @Override
    public final void destroy() {
        // The null check lets destroy run more than once without error.
        if (currentAd != null) currentAd.destroy();
        currentAd = null;
        omSession = null;
    }

    @Override
    public final boolean isExpired() {
        boolean expired = super.isExpired();
        if (expired) if (currentAd != null) currentAd.reset();
        // Example: the superclass says not expired but currentAd is null, so empty is true,
        // destroy runs and true is returned.
        boolean empty = expired || currentAd == null || currentAd.isEmpty();
        if (empty) destroy();
        return empty;
    }
}
