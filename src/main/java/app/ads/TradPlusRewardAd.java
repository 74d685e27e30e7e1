/*
 * Wraps a rewarded ad backed by one of two SDK classes, chosen by the constructor's type. Type 0
 * keeps an ATRewardVideoAd and loads it directly in load. Any other type keeps a TPReward and goes
 * through loadTradPlus after looking up an optional default config. Since type is final and each
 * path creates only its own class, the ad field matches the per-type casts used elsewhere.
 * removeFromCache takes the placement id out of a provider's loading set whenever the held ad is
 * found not ready, and showFullScreen, needsLoad, reset and both load paths all call it.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.tradplus.ads.open.reward.TPReward;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.text.StringsKt;

import app.events.EventBus;
import app.host.ActivityCallback;

public final class TradPlusRewardAd extends AdAdapter2 {
    /**
     * 0 selects the ATRewardVideoAd path; every other value selects TPReward.
     */
    public final int type;
    public Object ad;
    public double ecpm;
    public String placementId;
    public String adSourceName;
    public String pricing;
    public final Object stateHolder;
    /**
     * Typed as Object and cast to LoadGate where it is used.
     */
    public final Object loader;

    public TradPlusRewardAd(ActivityCallback activityCallback, int type) {
        super(activityCallback);
        this.type = type;
        this.placementId = "";
        this.adSourceName = "";
        this.pricing = "";
        this.stateHolder = new AdReporter();
        // Gate mode is 2 for type 1 and 0 for every other type, including type 0; so type 2 gets
        // mode 0, not 2.
        this.loader = new LoadGate(sourceId, AdKind.TYPE_REWARD, type == 1 ? 2 : 0);
    }

    /** The loaded ad (an ATRewardVideoAd for type 0, a TPReward otherwise). */
    public final Object getRewardAd() {
        return this.ad;
    }

    @Override
    public final boolean showFullScreen(Activity activity) {
        switch (this.type) {
            case 0:
                // For type 0, the state notification and cache removal happen before the readiness
                // check, so they run even when nothing is shown.
                notifyState(null);
                removeFromCache();
                ATRewardVideoAd rewardVideoAd = (ATRewardVideoAd) this.ad;
                // True only when the ad exists and reports ready; otherwise nothing is shown.
                if (rewardVideoAd != null) {
                    if (rewardVideoAd.isAdReady()) {
                        ATRewardVideoAd ad = (ATRewardVideoAd) this.ad;
                        if (ad != null) {
                            ad.show(activity);
                        }
                        return true;
                    }
                }
                return false;
            default:
                // Other types skip the notification and cache removal and only check readiness
                // before showing.
                TPReward reward = (TPReward) this.ad;
                if (reward != null) {
                    if (reward.isReady()) {
                        TPReward reward2 = (TPReward) this.ad;
                        if (reward2 != null) {
                            reward2.showAd(activity, null);
                        }
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final void destroy() {
        switch (this.type) {
            case 0:
                ATRewardVideoAd rewardVideoAd = (ATRewardVideoAd) this.ad;
                if (rewardVideoAd != null) {
                    // The listener is detached before the reference is dropped; the type-0 ad gets
                    // no destroy call, unlike the TPReward below.
                    rewardVideoAd.setAdListener(null);
                }
                this.ad = null;
                break;
            default:
                TPReward reward = (TPReward) this.ad;
                if (reward != null) {
                    reward.setAdListener(null);
                }
                TPReward reward2 = (TPReward) this.ad;
                if (reward2 != null) {
                    // The TPReward is detached, destroyed and then dropped, so needsLoad reports
                    // true afterwards.
                    reward2.onDestroy();
                }
                this.ad = null;
                break;
        }
    }

    @Override
    public final boolean needsLoad() {
        switch (this.type) {
            case 0:
                ATRewardVideoAd rewardVideoAd = (ATRewardVideoAd) this.ad;
                if (rewardVideoAd != null) {
                    // An existing but not-ready ad is removed from the loading set before a load
                    // is reported as needed.
                    if (!rewardVideoAd.isAdReady()) {
                        removeFromCache();
                    }
                }
                ATRewardVideoAd rewardVideoAd2 = (ATRewardVideoAd) this.ad;
                return rewardVideoAd2 == null || !rewardVideoAd2.isAdReady();
            default:
                TPReward reward = (TPReward) this.ad;
                if (reward != null) {
                    if (!reward.isReady()) {
                        removeFromCache();
                    }
                }
                TPReward reward2 = (TPReward) this.ad;
                return reward2 == null || !reward2.isReady();
        }
    }

    @Override
    public final void reset() {
        switch (this.type) {
            case 0:
                // Type 0 also sends a null state notification; other types only leave the loading
                // set.
                notifyState(null);
                removeFromCache();
                break;
            default:
                removeFromCache();
                break;
        }
    }

    /**
     * The fields are set before the gate check, so they update even when the load is skipped. A
     * missing "l467" gives empty pricing. A non-String "r7kr" gives an empty source name.
     */
    public void loadTradPlus(String str, String str2, HashMap hashMap) {
        EventBus.record(str);
        this.placementId = str;
        Object l467 = hashMap.get("l467");
        // This local carries the "l467" value into pricing, and the next one carries "r7kr" into
        // adSourceName.
        String sourceName = "";
        if (l467 == null || (sourceName = l467.toString()) == null) {
            sourceName = "";
        }
        this.pricing = sourceName;
        Object r7kr = hashMap.get("r7kr");
        String pricingValue = null;
        if (r7kr instanceof String) {
            pricingValue = (String) r7kr;
        } else {
            pricingValue = null;
        }
        this.adSourceName = pricingValue == null ? "" : pricingValue;
        if (!((LoadGate) this.loader).shouldLoad(str, this)) {
            return;
        }
        Context appContext = AdSdkGlobals.getAppContext();
        if (appContext == null) {
            onLoadFailed(-10008, "ERROR_LOAD_NULL");
            return;
        }
        // The TPReward is created and wired once and reused by later loads; only loadAd runs every
        // time.
        if (this.ad == null) {
            TPReward reward = new TPReward(appContext, str);
            this.ad = reward;
            if (str2 != null) {
                // A blank default config counts as none and is not applied.
                if (StringsKt.isBlank(str2)) {
                    str2 = null;
                }
                if (str2 != null) {
                    reward.setDefaultConfig(str2);
                }
            }
            TPReward reward2 = (TPReward) this.ad;
            if (reward2 != null) {
                // A freshly built TPReward that is not yet ready leaves the loading set before its
                // listeners are attached.
                if (!reward2.isReady()) {
                    removeFromCache();
                }
            }
            TPReward reward3 = (TPReward) this.ad;
            if (reward3 != null) {
                reward3.setAutoLoadCallback(true);
            }
            TPReward reward4 = (TPReward) this.ad;
            if (reward4 != null) {
                reward4.setAdListener(new TradPlusRewardListener(str, this));
            }
            TPReward reward5 = (TPReward) this.ad;
            if (reward5 != null) {
                // The same router class the banner uses, created here with 2 instead of 0.
                reward5.setAllAdLoadListener(new LoadListenerRouter(2));
            }
        } else {
            TPReward ad = (TPReward) this.ad;
            if (ad != null) {
                // On reuse, the existing ad leaves the loading set when not ready, then loads
                // again below.
                if (!ad.isReady()) {
                    removeFromCache();
                }
            }
        }
        TPReward reward6 = (TPReward) this.ad;
        if (reward6 != null) {
            reward6.loadAd();
        } else {
            onLoadFailed(-10008, "ERROR_LOAD_NULL");
        }
    }

    public final void removeFromCache() {
        switch (this.type) {
            case 0:
                // Type 0 clears the id from provider 26's AdLoadRecord, other types from provider
                // 22's DownloadDatabaseHolder; a provider of another class leaves everything
                // untouched.
                BookmarkListItem provider = AdHelper.INSTANCE.getProvider(26);
                if (provider instanceof AdLoadRecord) {
                    ((AdLoadRecord) provider).loadingIds.remove(this.placementId);
                }
                break;
            default:
                BookmarkListItem provider2 = AdHelper.INSTANCE.getProvider(22);
                if (provider2 instanceof DownloadDatabaseHolder) {
                    ((DownloadDatabaseHolder) provider2).loadingIds.remove(this.placementId);
                }
                break;
        }
    }

    @Override
    public final void load(String str, HashMap hashMap) {
        switch (this.type) {
            case 0:
                // configure(false) runs on every type-0 load, before the fields are set.
                TopOnSettings.configure(false);
                this.placementId = str;
                Object l467 = hashMap.get("l467");
                String pricingValue = "";
                if (l467 == null || (pricingValue = l467.toString()) == null) {
                    pricingValue = "";
                }
                this.pricing = pricingValue;
                Object r7kr = hashMap.get("r7kr");
                String sourceName = null;
                if (r7kr instanceof String) {
                    sourceName = (String) r7kr;
                } else {
                    sourceName = null;
                }
                // Unlike loadTradPlus, a missing or non-String "r7kr" falls back to the placement
                // id instead of an empty string.
                if (sourceName == null) {
                    sourceName = str;
                }
                this.adSourceName = sourceName;
                // The fields above are updated even when the gate refuses and the method returns.
                if (((LoadGate) this.loader).shouldLoad(str, this)) {
                    Context appContext = AdSdkGlobals.getAppContext();
                    Unit unit2 = null;
                    if (appContext != null) {
                        // The first load builds the ATRewardVideoAd and attaches the source-status
                        // and ad listeners; later loads reuse it.
                        if (this.ad == null) {
                            // The ad is keyed by placementId, which was just set to str.
                            ATRewardVideoAd rewardVideoAd = new ATRewardVideoAd(appContext, this.placementId);
                            this.ad = rewardVideoAd;
                            if (!rewardVideoAd.isAdReady()) {
                                removeFromCache();
                            }
                            ATRewardVideoAd rewardVideoAd2 = (ATRewardVideoAd) this.ad;
                            if (rewardVideoAd2 != null) {
                                rewardVideoAd2.setAdSourceStatusListener(new AdSourceStatusListener(4, this, str));
                            }
                            ATRewardVideoAd rewardVideoAd3 = (ATRewardVideoAd) this.ad;
                            if (rewardVideoAd3 != null) {
                                rewardVideoAd3.setAdListener(new TopOnRewardListener(this, str));
                            }
                        } else {
                            ATRewardVideoAd ad = (ATRewardVideoAd) this.ad;
                            if (ad != null) {
                                if (!ad.isAdReady()) {
                                    removeFromCache();
                                }
                            }
                        }
                        ATRewardVideoAd rewardVideoAd4 = (ATRewardVideoAd) this.ad;
                        if (rewardVideoAd4 != null) {
                            rewardVideoAd4.load();
                            // unit2 stays null only when no ad is held, which leads to the -10008
                            // failure.
                            unit2 = Unit.INSTANCE;
                        }
                        if (unit2 == null) {
                            onLoadFailed(-10008, "ERROR_LOAD_NULL");
                            return;
                        }
                        return;
                    }
                    // No application context: nothing is built and -10008 is reported.
                    onLoadFailed(-10008, "ERROR_LOAD_NULL");
                    return;
                }
                return;
            default:
                Context appContext2 = AdSdkGlobals.getAppContext();
                // For non-zero types a missing context ends the call silently; a default config
                // for the id is passed on when one exists.
                if (appContext2 != null) {
                    if (!CacheEntry.hasDefaultConfig(str)) {
                        loadTradPlus(str, null, hashMap);
                    } else {
                        String adSource = CacheEntry.getDefaultConfig(appContext2, str);
                        loadTradPlus(str, adSource, hashMap);
                    }
                }
                break;
        }
    }
}
