/*
 * Loads and shows interstitials through one of two mediation SDKs, picked by mode. Mode 0 uses a
 * TradPlus TPInterstitial and any other mode a TopOn ATInterstitial, both kept in adObject and
 * cast per mode. In mode 0, startLoad either loads a payload from "owh_tbiu" or falls through to
 * loadAdWithConfig, which builds the TPInterstitial with custom params, a default config and
 * listeners. Other modes build an ATInterstitial with local extras and listeners. Each load asks
 * the LoadGate first. clearCachedEntry drops a provider entry whenever the SDK ad is not ready,
 * and the listeners write prices back through setBidPrice, setEcpm and updatePrice.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import adhost.ActivityCallback;
import com.anythink.core.api.ATSDKGlobalSetting;
import com.anythink.interstitial.api.ATInterstitial;
import com.tradplus.ads.base.bean.TPAdInfo;
import com.tradplus.ads.open.TradPlusSdk;
import com.tradplus.ads.open.interstitial.TPInterstitial;

import app.events.EventBus;
import kotlin.ResultKt;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.collections.MapsKt;

public final class InterstitialLoader extends BaseAdapter {
    /** The AdMob full-screen loader of the wrappers (the AdMob interstitial path loads through it). */
    public static final AdMobFullScreenLoader instance = AdMobFullScreenLoader.INSTANCE;

    /** What the TopOn load listener keeps here: the last bid, the loaded ad's eCPM, its format and channel. */
    public double lastBid1;
    /**
     * Written only through setEcpm by the listeners.
     */
    public double ecpm;
    public double bidPrice;
    public Object adFormat;
    public Object channel;

    /**
     * Setting both fields together keeps them equal whenever the price comes in through this
     * method.
     */
    public final void setBidPrice(double price) {
        this.bidPrice = price;
        this.lastBid1 = price;
    }

    public final void setEcpm(double value) {
        this.ecpm = value;
    }

    /** Drops the channel a failed TopOn load came through. */
    public final void clearChannel(Object value) {
        // Compares by reference, so the channel is cleared only when the failing load reports the
        // exact stored object.
        if (this.channel == value) {
            this.channel = null;
        }
    }

    /** The TopOn ad started showing (its impression follows). */
    public final void onAdShown() {
    }

    public Object adObject;
    public String bidResponse;
    public final Object cache;
    public final Object loadGate;
    /**
     * Selects the SDK in every switch: 0 means TradPlus, and anything else TopOn.
     */
    public final int mode;
    public String payload;
    public String placementId;
    /**
     * Updated only by updatePrice, and only when reading the price succeeds.
     */
    public double lastPrice;

    public InterstitialLoader(ActivityCallback callback, int i) {
        super(callback);
        this.mode = i;
        this.bidResponse = "";
        this.placementId = "";
        this.payload = "";
        this.cache = new AdReporter();
        // Mode 1 builds its gate with a final argument of 0, while every other mode, including 0,
        // uses 2.
        switch (i) {
            case 1:
                this.loadGate = new LoadGate(this.adapterCallback, AdKind.TYPE_INTER, 0);
                break;
            default:
                this.loadGate = new LoadGate(this.adapterCallback, AdKind.TYPE_INTER, 2);
                break;
        }
    }

    /**
     * Static so listeners can pass in the loader. A null adInfo returns 0.0 and changes nothing.
     * If readPrice returns 1.2, for example, lastPrice becomes 1.2, reportPrice(1.2) runs and 1.2
     * is returned. If readPrice or reportPrice throws, the stack trace is printed and the method
     * returns 0.0.
     */
    public static final double updatePrice(InterstitialLoader loader, TPAdInfo adInfo) {
        double price = 0.0d;
        if (adInfo != null) {
            Object result;
            try {
                double readPrice = CacheEntry.INSTANCE.readPrice(adInfo);
                loader.lastPrice = readPrice;
                loader.reportPrice(readPrice);
                result = Unit.INSTANCE;
                price = readPrice;
            } catch (Throwable th) {
                result = th;
            }
            // The result holds either Unit or the caught throwable, and only the throwable is
            // printed.
            Throwable error = result instanceof Throwable ? (Throwable) result : null;
            if (error != null) {
                error.printStackTrace();
            }
        }
        return price;
    }

    @Override
    public final void destroy() {
        // TradPlus detaches the listener and then calls onDestroy, while TopOn only detaches the
        // listener. Both clear adObject, so the next load creates a fresh SDK object.
        switch (this.mode) {
            case 0: {
                TPInterstitial tPInterstitial = (TPInterstitial) this.adObject;
                if (tPInterstitial != null) {
                    tPInterstitial.setAdListener(null);
                }
                TPInterstitial tPInterstitial2 = (TPInterstitial) this.adObject;
                if (tPInterstitial2 != null) {
                    tPInterstitial2.onDestroy();
                }
                this.adObject = null;
                return;
            }
            default: {
                ATInterstitial aTInterstitial = (ATInterstitial) this.adObject;
                if (aTInterstitial != null) {
                    aTInterstitial.setAdListener(null);
                }
                this.adObject = null;
                return;
            }
        }
    }

    @Override
    public final boolean isNotReady() {
        switch (this.mode) {
            case 0: {
                TPInterstitial tPInterstitial = (TPInterstitial) this.adObject;
                // A side effect: an existing ad that is not ready also clears its cached entry. A
                // null ad returns true without clearing anything.
                if (tPInterstitial != null && !tPInterstitial.isReady()) {
                    clearCachedEntry();
                }
                TPInterstitial tPInterstitial2 = (TPInterstitial) this.adObject;
                return tPInterstitial2 == null || !tPInterstitial2.isReady();
            }
            default: {
                ATInterstitial aTInterstitial = (ATInterstitial) this.adObject;
                if (aTInterstitial != null && !aTInterstitial.isAdReady()) {
                    clearCachedEntry();
                }
                ATInterstitial aTInterstitial2 = (ATInterstitial) this.adObject;
                return aTInterstitial2 == null || !aTInterstitial2.isAdReady();
            }
        }
    }

    @Override
    public final void prepareAd() {
        switch (this.mode) {
            case 0:
                clearCachedEntry();
                return;
            default:
                loadPayload(this.payload);
                clearCachedEntry();
                return;
        }
    }

    public void loadAdWithConfig(String placement, String defaultConfig, HashMap options) {
        // The placement is recorded before the gate check, so it is recorded even when the gate
        // refuses.
        EventBus.record(placement);
        this.placementId = placement;
        Object bidValue = options.get("l467");
        String bid = bidValue instanceof String ? (String) bidValue : null;
        // A missing or non-String "l467" or "r7kr" entry is stored as "".
        this.bidResponse = bid == null ? "" : bid;
        Object payloadValue = options.get("r7kr");
        String payloadText = payloadValue instanceof String ? (String) payloadValue : null;
        this.payload = payloadText != null ? payloadText : "";
        if (!((LoadGate) this.loadGate).canLoad(placement, this)) {
            return;
        }
        Context context = ContextProvider.getContext();
        if (context != null) {
            // The TPInterstitial is built once. When it is reused, later options, configs and
            // listeners are not applied; a reused ad that is not ready only has its cached entry
            // cleared.
            TPInterstitial current = (TPInterstitial) this.adObject;
            if (current == null) {
                TPInterstitial tPInterstitial = new TPInterstitial(context, placement);
                TradPlusAdRegistry.register(tPInterstitial);
                this.adObject = tPInterstitial;
                // Only a positive parsed price is forwarded. "0.5" is put into a copy of the map
                // as customBidPrice, leaving the caller's map untouched, while "0", "-1" or "abc"
                // is dropped.
                Object priceValue = options.get("CN8fOI1n");
                String bidPrice = priceValue instanceof String ? (String) priceValue : null;
                if (bidPrice != null) {
                    Double parsedPrice = StringsKt.toDoubleOrNull(bidPrice);
                    // only a positive bid price is passed on
                    if (!((parsedPrice != null ? parsedPrice.doubleValue() : 0.0d) > 0.0d)) {
                        bidPrice = null;
                    }
                    if (bidPrice != null) {
                        options = new HashMap(options);
                        options.put("customBidPrice", bidPrice);
                    }
                }
                TPInterstitial tPInterstitial2 = (TPInterstitial) this.adObject;
                if (tPInterstitial2 != null) {
                    tPInterstitial2.setCustomParams(options);
                }
                if (defaultConfig != null) {
                    // A blank config such as "  " is treated like null and never reaches
                    // setDefaultConfig.
                    if (StringsKt.isBlank(defaultConfig)) {
                        defaultConfig = null;
                    }
                    if (defaultConfig != null) {
                        TPInterstitial tPInterstitial3 = (TPInterstitial) this.adObject;
                        if (tPInterstitial3 != null) {
                            tPInterstitial3.setDefaultConfig(defaultConfig);
                        }
                    }
                }
                TPInterstitial tPInterstitial4 = (TPInterstitial) this.adObject;
                if (tPInterstitial4 != null && !tPInterstitial4.isReady()) {
                    clearCachedEntry();
                }
                TPInterstitial tPInterstitial5 = (TPInterstitial) this.adObject;
                if (tPInterstitial5 != null) {
                    tPInterstitial5.setAutoLoadCallback(true);
                }
                TPInterstitial tPInterstitial6 = (TPInterstitial) this.adObject;
                if (tPInterstitial6 != null) {
                    // Listener type 0 marks this config path; the payload path in startLoad passes
                    // 1.
                    tPInterstitial6.setAdListener(new TradPlusInterstitialListener(placement, this, 0));
                }
                TPInterstitial tPInterstitial7 = (TPInterstitial) this.adObject;
                if (tPInterstitial7 != null) {
                    // The all-ad-load listener receives the payload that was current when the
                    // object was built.
                    tPInterstitial7.setAllAdLoadListener(new AllAdLoadListener(placement, this, this.payload, 1));
                }
            } else if (!current.isReady()) {
                clearCachedEntry();
            }
            // The new or reused ad loads here, and the method returns before the failure report.
            TPInterstitial tPInterstitial8 = (TPInterstitial) this.adObject;
            if (tPInterstitial8 != null) {
                tPInterstitial8.loadAd();
                return;
            }
        }
        // Reached when the gate allowed the load but no context was available.
        notifyFailure(-10008, "ERROR_LOAD_NULL");
    }

    /**
     * Mode 0 asks provider 22 and removes the placement id if the provider is a
     * DownloadDatabaseHolder. Other modes ask provider 26 and remove the bid response if it is an
     * AdLoadRecord. Any other provider class is left alone.
     */
    public final void clearCachedEntry() {
        switch (this.mode) {
            case 0: {
                BookmarkListItem provider = AdHelper.INSTANCE.getProvider(22);
                if (provider instanceof DownloadDatabaseHolder) {
                    DownloadDatabaseHolder downloadDatabaseHolder = (DownloadDatabaseHolder) provider;
                    downloadDatabaseHolder.entries.remove(this.placementId);
                }
                return;
            }
            default: {
                BookmarkListItem provider2 = AdHelper.INSTANCE.getProvider(26);
                if (provider2 instanceof AdLoadRecord) {
                    AdLoadRecord adLoadRecord = (AdLoadRecord) provider2;
                    // In TopOn mode startLoad stores the placement in bidResponse, so this removes
                    // the entry keyed by placement.
                    adLoadRecord.entries.remove(this.bidResponse);
                }
                return;
            }
        }
    }

    @Override
    public final void startLoad(String placement, HashMap map) {
        switch (this.mode) {
            case 0: {
                // A non-empty "owh_tbiu" value takes the payload path, and its string form becomes
                // bidJson. A missing or empty value falls through to loadAdWithConfig.
                Object token = map.get("owh_tbiu");
                if (token != null) {
                    String tokenText = token.toString();
                    if (tokenText != null && tokenText.length() > 0) {
                        Object tokenAgain = map.get("owh_tbiu");
                        String bidJson;
                        if (tokenAgain == null || (bidJson = tokenAgain.toString()) == null) {
                            bidJson = "";
                        }
                        // Records the same fields in the same order as loadAdWithConfig, before
                        // the gate check.
                        EventBus.record(placement);
                        this.placementId = placement;
                        Object bidValue = map.get("l467");
                        String bid = bidValue instanceof String ? (String) bidValue : null;
                        this.bidResponse = bid == null ? "" : bid;
                        Object payloadValue = map.get("r7kr");
                        String payloadText = payloadValue instanceof String ? (String) payloadValue : null;
                        this.payload = payloadText != null ? payloadText : "";
                        if (!((LoadGate) this.loadGate).canLoad(placement, this)) {
                            return;
                        }
                        Context context = ContextProvider.getContext();
                        if (context != null) {
                            TPInterstitial current = (TPInterstitial) this.adObject;
                            if (current == null) {
                                // Unlike loadAdWithConfig, this path neither registers the object
                                // nor sets custom params or a default config.
                                TPInterstitial tPInterstitial = new TPInterstitial(context, placement);
                                this.adObject = tPInterstitial;
                                if (!tPInterstitial.isReady()) {
                                    clearCachedEntry();
                                }
                                TPInterstitial tPInterstitial2 = (TPInterstitial) this.adObject;
                                if (tPInterstitial2 != null) {
                                    tPInterstitial2.setAutoLoadCallback(true);
                                }
                                TPInterstitial tPInterstitial3 = (TPInterstitial) this.adObject;
                                if (tPInterstitial3 != null) {
                                    // Listener type 1 tells this payload path apart from the
                                    // config path's type 0.
                                    tPInterstitial3.setAdListener(new TradPlusInterstitialListener(placement, this, 1));
                                }
                                TPInterstitial tPInterstitial4 = (TPInterstitial) this.adObject;
                                if (tPInterstitial4 != null) {
                                    tPInterstitial4.setAllAdLoadListener(new PayloadAdLoadListener());
                                }
                            } else if (!current.isReady()) {
                                clearCachedEntry();
                            }
                            TPInterstitial tPInterstitial5 = (TPInterstitial) this.adObject;
                            if (tPInterstitial5 != null) {
                                // Loads from the bid JSON instead of calling loadAd.
                                tPInterstitial5.loadPayload(bidJson);
                                return;
                            }
                        }
                        // Reached only when no context was available on the payload path.
                        notifyFailure(-10008, "ERROR_LOAD_NULL");
                        return;
                    }
                }
                // When no context is available, this branch returns without calling notifyFailure.
                Context context = ContextProvider.getContext();
                if (context != null) {
                    // Passes the stored config text only when CacheEntry has one for the
                    // placement; otherwise passes null, so no default config is set.
                    if (CacheEntry.hasConfig(placement)) {
                        loadAdWithConfig(placement, CacheEntry.readConfig(context, placement), map);
                    } else {
                        loadAdWithConfig(placement, null, map);
                    }
                }
                return;
            }
            default: {
                TopOnSettings.setEnabled(false);
                // TopOn mode reads the keys the other way round from mode 0. The placement goes
                // into bidResponse, "l467" into payload, and "r7kr" into placementId, falling back
                // to the placement.
                this.bidResponse = placement;
                Object payloadValue = map.get("l467");
                String payloadText = payloadValue instanceof String ? (String) payloadValue : null;
                this.payload = payloadText != null ? payloadText : "";
                Object idValue = map.get("r7kr");
                String idText = idValue instanceof String ? (String) idValue : null;
                this.placementId = idText == null ? placement : idText;
                if (((LoadGate) this.loadGate).canLoad(placement, this)) {
                    Context context = ContextProvider.getContext();
                    if (context != null) {
                        ATInterstitial current = (ATInterstitial) this.adObject;
                        if (current == null) {
                            // Built once, like the TradPlus object, so on reuse later maps are not
                            // applied as local extras.
                            ATInterstitial aTInterstitial = new ATInterstitial(context, placement);
                            this.adObject = aTInterstitial;
                            if (!aTInterstitial.isAdReady()) {
                                clearCachedEntry();
                            }
                            ATInterstitial aTInterstitial2 = (ATInterstitial) this.adObject;
                            if (aTInterstitial2 != null) {
                                // The whole incoming map is passed as the local extras.
                                aTInterstitial2.setLocalExtra(map);
                            }
                            ATInterstitial aTInterstitial3 = (ATInterstitial) this.adObject;
                            if (aTInterstitial3 != null) {
                                aTInterstitial3.setAdSourceStatusListener(new AdSourceStatusListener(2, this, placement));
                            }
                            ATInterstitial aTInterstitial4 = (ATInterstitial) this.adObject;
                            if (aTInterstitial4 != null) {
                                aTInterstitial4.setAdListener(new TopOnInterstitialListener(this, placement));
                            }
                        } else if (!current.isAdReady()) {
                            clearCachedEntry();
                        }
                        ATInterstitial aTInterstitial5 = (ATInterstitial) this.adObject;
                        if (aTInterstitial5 != null) {
                            // The new or reused ad loads, and the method returns before the
                            // failure report.
                            aTInterstitial5.load();
                            return;
                        }
                    }
                    // Reached only when the gate allowed the load and no context was available; a
                    // gate refusal returns silently.
                    notifyFailure(-10008, "ERROR_LOAD_NULL");
                }
                return;
            }
        }
    }

    @Override
    public final boolean showAd(Activity activity) {
        switch (this.mode) {
            case 0: {
                TPInterstitial tPInterstitial = (TPInterstitial) this.adObject;
                if (tPInterstitial == null || !tPInterstitial.isReady()) {
                    return false;
                }
                TPInterstitial tPInterstitial2 = (TPInterstitial) this.adObject;
                if (tPInterstitial2 != null) {
                    // Shows with a null second argument, and returns true once show is requested.
                    tPInterstitial2.showAd(activity, null);
                }
                return true;
            }
            default: {
                // loadPayload and clearCachedEntry run before the readiness check, so they happen
                // even when the method returns false.
                loadPayload(this.payload);
                clearCachedEntry();
                ATInterstitial aTInterstitial = (ATInterstitial) this.adObject;
                if (aTInterstitial == null || !aTInterstitial.isAdReady()) {
                    return false;
                }
                ATInterstitial aTInterstitial2 = (ATInterstitial) this.adObject;
                if (aTInterstitial2 != null) {
                    aTInterstitial2.show(activity);
                }
                return true;
            }
        }
    }

    @Override
    public final void clearAdCache() {
        switch (this.mode) {
            case 0:
                // TradPlus clears by placement id, while TopOn clears by bidResponse, which holds
                // the placement in that mode, with -1 as the second argument.
                TradPlusSdk.clearCache(this.placementId);
                return;
            default:
                ATSDKGlobalSetting.clearCache(this.bidResponse, -1);
                return;
        }
    }
}
