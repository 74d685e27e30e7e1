/*
 * Shows a banner ad from a per-slot cache. show rejects blocked scenes, takes one cached entry and
 * stamps it with the scene and listener. It then checks provider readiness, load success and
 * expiry in that order. It either launches a main-thread coroutine that renders into the container
 * or reports one show error. The cache built in the constructor is the shared data field that show
 * casts back, and its reporter either drops the used entry or requests a refill when none was
 * available.
 */
package app.ads2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import kotlinx.coroutines.Dispatchers;

import ads.AdDisplayListener;
import ads.AdEventHandler;

import app.adcore.AdFormat;
import app.ads.AdItem;

import ads.AdCacheConfig;
import app.ads.AdHelper;
import app.ads.AdInfoSnapshot;
import app.ads.AdSdkGlobals;
import app.ads.BannerAd;
import ads.BannerCache;
import ads.BannerCacheKeys;
import ads.ShowBannerCoroutine;

import android.app.Activity;
import android.view.ViewGroup;

import app.strategy.AdStrategyBase;

import core.AppContext;
import kotlinx.coroutines.CoroutineStart;

public final class BannerSlot extends AdStrategyBase {


    public BannerSlot(String id) {
        // The banner cache is keyed by the slot id passed in; the second argument goes to the base
        // class unchanged.
        super(new BannerCache(id, BannerCacheKeys.DEFAULT, AdCacheConfig.BANNER), 8);
    }
    public BannerAd show(
            Activity activity,
            ViewGroup adContainer,
            String bizScene,
            AdEventHandler adEventCallback
    ) {
        // The format is always BANNER, whatever the caller wants. It is used both to acquire the
        // entry and as the item's click listener.
        AdFormat adClickHandler = AdFormat.BANNER;
        BannerCache acquire =(BannerCache) data;

        // 1. 检查广告场景是否被拦截。
        if(AdSdkGlobals.isSceneBlocked(bizScene, 1)) {
            // 场景被拦截，回调点击。
            AdDisplayListener clickListener =adEventCallback.listener;
            // A blocked scene returns null before the cache is touched, so no entry is consumed
            // and no refill is requested. The listener field may be null, hence the guard.
            if (clickListener != null) {
                clickListener.onAdClicked2();
            }
            return null;
        }
        // acquire may return null when nothing is cached; that path skips every check below and
        // falls through to the refill request.
        BannerAd adEntry=(BannerAd) acquire.acquire(adEventCallback, adClickHandler);

        if (adEntry != null) {
            // Listener, scene and format are set on the entry before any check, so they are
            // already in place if an error is reported below.
            adEntry.userListener= adEventCallback;
            adEntry.listenerHub.attach(adEntry);
            AdItem adItem = adEntry.adItem;
            adItem.scene = bizScene;
            adEntry.info.scene = bizScene;
            adItem.clickListener = adClickHandler;
            adItem.attach(true, adEntry.info);
            AppContext.track(adItem);

            // 3. 前置检查：SDK初始化状态。
            AdInfoSnapshot provider = AdHelper.INSTANCE.getProvider(adItem.providerType);
            // Checks run in a fixed order and only the first failure is reported. For example, a
            // ready provider with a loaded, unexpired entry but a null agent gets -20011.
            if (provider == null || !provider.isReady()) {
                // 报告SDK未初始化错误。
                adEntry.reportShowError(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
            }

            // 5.1 检测广告是否加载成功。
            else if (!adEntry.isSuccess()) {
                adEntry.reportShowError(-20009, "ERROR_AD_SHOW_NO_LOAD");
            }

            // 5.2 检测广告是否过期。
            else if (adEntry.isExpired()) {
                adEntry.reportShowError(-20010, "ERROR_AD_SHOW_EXPIRED");
            }


            // 6. 执行广告展示
            else if (adEntry.agent != null) {
                // Display runs in a coroutine on the main dispatcher, so show returns before
                // rendering starts, and callers must not assume the banner is visible yet.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowBannerCoroutine(
                                adEntry.agent,
                                activity,
                                adContainer,
                                adEntry,
                                null
                        ));
            } else {
                // 代理为空。
                adEntry.reportShowError(-20011, "ERROR_AD_SHOW_NULL");

            }
        }

        app.ads.AdCacheStore reporter = acquire.reporter;
        if(adEntry!=null){
            // The entry is removed whether it was launched or failed a check, so this entry is not
            // handed out from the cache again.
            reporter.remove(adEntry);
        }else {
            // With nothing cached, the reporter is asked to fill this slot id for the same
            // callback.
            reporter.requestFill((String) acquire.slotId, adEventCallback);
        }
        // null means the scene was blocked or nothing was cached; a non-null result may still have
        // failed one of the checks.
        return adEntry;
    }

}
