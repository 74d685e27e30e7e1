/*
 * Shows a native ad into a caller-supplied container and layout view, drawing from a per-slot
 * cache. show rejects blocked scenes through the callback's onError, takes one cached entry and
 * stamps it with the scene, listener and the caller's format. It checks provider readiness, load
 * success and expiry in that order, then either launches a main-thread coroutine that receives
 * both views or reports one show error. Afterwards the cache reporter either drops the used entry
 * or, when none was cached, requests a refill for the slot id.
 */
package app.ads2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import kotlinx.coroutines.Dispatchers;

import adcallback.AdEventCallback;

import app.adcore.AdFormat;
import admodel.AdError2;
import app.ads.AdItem;

import app.ads.AdAdapter2;
import ads.AdCacheConfig;
import app.ads.AdHelper;
import app.ads.AdInfoSnapshot;
import app.ads.AdSdkGlobals;
import app.ads.NativeAd2;
import ads.NativeCache;
import ads.NativeCacheKeys;
import ads.ShowNativeCoroutine;

import app.nativead.NativeAdLayout;

import android.app.Activity;
import android.view.ViewGroup;

import app.strategy.AdStrategyBase;

import core.AppContext;
import kotlinx.coroutines.CoroutineStart;

public final class NativeSlot extends AdStrategyBase {


    public NativeSlot(String id) {
        // The native cache is keyed by the slot id and stored as the base class data, which show
        // casts back.
        super(new NativeCache(id, NativeCacheKeys.DEFAULT, AdCacheConfig.NATIVE), 8);
    }

    public NativeAd2 show(
            Activity activity,
            ViewGroup adContainer,
            NativeAdLayout adContainerView,
            String bizScene,
            AdFormat adClickHandler,
            AdEventCallback adEventCallback
    ) {
        NativeCache acquire=(NativeCache) data;

        // 1. 检查广告场景是否被拦截。
        if(AdSdkGlobals.isSceneBlocked(bizScene, 3)) {
            // A blocked scene reports this error and returns null before the cache is touched, so
            // no refill follows.
            AdError2 adError = new AdError2("ERROR_AD_SHOW_SCENE_BLOCK", false);
            adEventCallback.onError(null, adError);
            return null;
        }

        // adClickHandler is used both to acquire the entry and as the item's click listener. A
        // null result sends control straight to the refill below.
        NativeAd2 adEntry=(NativeAd2) acquire.acquire(adEventCallback,adClickHandler) ;

        if (adEntry != null) {
            // The entry's fields are set before the checks, so they are in place for any error
            // report.
            adEntry.userListener=adEventCallback;
            adEntry.listenerHub.attach(adEntry);

            AdItem adItem = adEntry.adItem;
            adItem.scene = bizScene;
            adEntry.info.scene = bizScene;
            adItem.clickListener = adClickHandler;
            adItem.attach(true, adEntry.info);
            AppContext.track(adItem);

            // 3. 前置检查：SDK初始化状态。
            AdInfoSnapshot providerConfig = AdHelper.INSTANCE.getProvider(adItem.providerType);
            // Only the first failure is reported. With a ready provider and a loaded, unexpired
            // entry, a null adapter gives -20011.
            if (providerConfig == null || !providerConfig.isReady()) {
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

            // 6. 执行广告展示。
            else {
                AdAdapter2 adapter = adEntry.agent;
                if (adapter != null) {
                    // Both adContainer and adContainerView go to the coroutine along with the
                    // adapter and entry. It is dispatched to the main thread, so it runs after
                    // show returns.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowNativeCoroutine(
                                    adapter,
                                    activity,
                                    adContainer,
                                    adContainerView,
                                    adEntry,
                                    null
                            ));
                } else {
                    // 代理为空。
                    adEntry.reportShowError(-20011, "ERROR_AD_SHOW_NULL");

                }
            }
        }
        app.ads.AdCacheStore reporter = acquire.reporter;
        if(adEntry!=null){
            // Launched and failed entries are removed alike, so neither is served again from this
            // cache.
            reporter.remove(adEntry);
        }else {
            // slotId is cast to String for the refill request, which is tied to this callback.
            reporter.requestFill((String) acquire.slotId, adEventCallback);
        }
        // null means a blocked scene or an empty cache; a non-null entry may still have failed a
        // check.
        return adEntry;
    }
}
