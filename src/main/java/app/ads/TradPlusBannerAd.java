/*
 * Wraps a banner ad. load looks up an optional default config for the unit, then loadBanner
 * records the unit id, pricing and placement and passes a LoadGate check. It then replaces any
 * earlier banner with a new TPBanner sized 320x50 and calls loadAd. showInContainer schedules
 * display on the main dispatcher only when a banner object exists. removeFromCache drops this unit
 * id from the loadingIds of provider 22 whenever the banner is found not ready; reset does the
 * same.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.tradplus.ads.open.banner.TPBanner;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.text.StringsKt;

import app.util2.AppScope;
import kotlinx.coroutines.Dispatchers;
import app.events.EventBus;
import app.view.BannerHost;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class TradPlusBannerAd extends AdAdapter2 {
    public double ecpm;
    public TPBanner banner;
    public float bannerHeight;
    public String adUnitId;
    public String pricing;
    public String placement;
    public final AdReporter stateHolder;
    public final LoadGate loader;

    public TradPlusBannerAd(BannerHost host) {
        super(host);
        // Reset to 50 on each loadBanner, matching the height param it sends.
        this.bannerHeight = 50.0f;
        this.adUnitId = "";
        this.pricing = "";
        this.placement = "";
        this.stateHolder = new AdReporter();
        // Mode 2 gate for the banner kind; loadBanner stops early when it refuses.
        this.loader = new LoadGate(sourceId, AdKind.TYPE_BANNER, 2);
    }

    @Override
    public final boolean showInContainer(Activity activity, ViewGroup viewGroup) {
        if (this.banner != null) {
            // Returns true once the task is scheduled, before the banner is actually placed in the
            // container.
            BuildersKt.launch(AppScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowBannerTask(this, viewGroup, null));
            return true;
        }
        return false;
    }

    @Override
    public final void destroy() {
        TPBanner tPBanner = this.banner;
        if (tPBanner != null) {
            // The listener is detached first, then the banner is destroyed and dropped, so
            // needsLoad reports true afterwards.
            tPBanner.setAdListener(null);
        }
        TPBanner tPBanner2 = this.banner;
        if (tPBanner2 != null) {
            tPBanner2.onDestroy();
        }
        this.banner = null;
    }

    @Override
    public final boolean needsLoad() {
        TPBanner tPBanner = this.banner;
        if (tPBanner != null) {
            if (!tPBanner.isReady()) {
                // A banner that exists but is not ready is taken out of provider 22's loading set
                // before the method reports that a load is needed.
                removeFromCache();
            }
        }
        TPBanner tPBanner2 = this.banner;
        return tPBanner2 == null || !tPBanner2.isReady();
    }

    @Override
    public final void reset() {
        removeFromCache();
    }

    public final void loadBanner(String str, String str2, HashMap hashMap) {
        EventBus.record(str);
        this.adUnitId = str;
        Object l467 = hashMap.get("l467");
        String pricingValue = "";
        // A missing "l467" value gives empty pricing; any other value is kept as its text.
        if (l467 == null || (pricingValue = l467.toString()) == null) {
            pricingValue = "";
        }
        this.pricing = pricingValue;
        Object r7kr = hashMap.get("r7kr");
        String placementValue = null;
        if (r7kr instanceof String) {
            placementValue = (String) r7kr;
        } else {
            placementValue = null;
        }
        // Only a String "r7kr" becomes the placement; anything else gives an empty string.
        this.placement = placementValue == null ? "" : placementValue;
        // The fields above change even when the gate skips the load.
        if (!this.loader.shouldLoad(str, this)) {
            return;
        }
        Context appContext = AdSdkGlobals.getAppContext();
        if (appContext == null) {
            onLoadFailed(-10008, "ERROR_LOAD_NULL");
            return;
        }
        // Any earlier banner is destroyed first, so each load works on a fresh TPBanner.
        destroy();
        this.banner = new TPBanner(appContext);
        if (str2 != null) {
            // A blank default config is treated like none and is not applied.
            if (StringsKt.isBlank(str2)) {
                str2 = null;
            }
            if (str2 != null) {
                TPBanner tPBanner = this.banner;
                if (tPBanner != null) {
                    tPBanner.setDefaultConfig(str, str2);
                }
            }
        }
        HashMap<String, Object> hashMap2 = new HashMap<>();
        // A fixed 320 by 50 size is sent as custom params on every load.
        hashMap2.put("width", 320); hashMap2.put("height", 50);
        this.bannerHeight = 50.0f;
        TPBanner tPBanner2 = this.banner;
        if (tPBanner2 != null) {
            tPBanner2.setCustomParams(hashMap2);
        }
        TPBanner tPBanner3 = this.banner;
        if (tPBanner3 != null) {
            tPBanner3.setAutoLoadCallback(true);
        }
        TPBanner tPBanner4 = this.banner;
        if (tPBanner4 != null) {
            tPBanner4.setAdListener(new BannerListener(this, str));
        }
        TPBanner tPBanner5 = this.banner;
        if (tPBanner5 != null) {
            tPBanner5.setAllAdLoadListener(new LoadListenerRouter(0));
        }
        TPBanner tPBanner6 = this.banner;
        if (tPBanner6 != null) {
            if (!tPBanner6.isReady()) {
                removeFromCache();
            }
        }
        TPBanner tPBanner7 = this.banner;
        if (tPBanner7 != null) {
            tPBanner7.closeAutoShow();
        }
        TPBanner tPBanner8 = this.banner;
        if (tPBanner8 != null) {
            tPBanner8.loadAd(str);
        } else {
            onLoadFailed(-10008, "ERROR_LOAD_NULL");
        }
    }

    public final void removeFromCache() {
        BookmarkListItem provider = AdHelper.INSTANCE.getProvider(22);
        // If provider 22 is of some other type, nothing is removed.
        if (provider instanceof DownloadDatabaseHolder) {
            ((DownloadDatabaseHolder) provider).loadingIds.remove(this.adUnitId);
        }
    }

    @Override
    public final void load(String str, boolean z, HashMap hashMap) {
        Context appContext = AdSdkGlobals.getAppContext();
        // Without an app context nothing happens and no failure is reported, unlike loadBanner's
        // own null check.
        if (appContext != null) {
            if (!CacheEntry.hasDefaultConfig(str)) {
                loadBanner(str, null, hashMap);
            } else {
                String adSource = CacheEntry.getDefaultConfig(appContext, str);
                loadBanner(str, adSource, hashMap);
            }
        }
    }
}
