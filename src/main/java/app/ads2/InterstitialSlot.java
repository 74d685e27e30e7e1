/*
 * Shows an interstitial ad taken from a bid queue held by the base class. The steps follow the
 * sibling slots: scene block check, acquire, then stamp the scene and listeners. Next come the
 * provider, load and expiry checks, and finally either a main-thread show coroutine or a single
 * show error. Unlike the other slots, the cache and base type are supplied by the caller, and no
 * refill is requested when the queue is empty.
 */
package app.ads2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import kotlinx.coroutines.Dispatchers;

import adcallback.AdListener;

import app.adcore.AdFormat;
import admodel.AdError2;
import app.ads.AdItem;

import app.ads.AdHelper;
import app.ads.AdInfoSnapshot;
import app.ads.AdSdkGlobals;
import app.ads.AdSession2;
import ads.InterstitialCache;
import ads.ShowInterstitialCoroutine;

import android.app.Activity;

import bidding.BidQueue;

import app.strategy.AdStrategyBase;

import core.AppContext;
import kotlinx.coroutines.CoroutineStart;

public final class InterstitialSlot extends AdStrategyBase {

    public InterstitialSlot(Object cache, int type) {
        // Callers must pass an InterstitialCache as cache, because show casts data to that type.
        super(cache, type);
    }

    public AdSession2 show(
            Activity activity,
            String bizScene,
            AdFormat adEventCallback,
            AdListener adListener
    ) {
         // An InterstitialCache is assigned to a BidQueue here, so it must be a BidQueue subtype;
         // acquire and reporter are reached through that type.
         BidQueue adCache = (InterstitialCache) data;

        // 1. 检查广告场景是否被拦截。
        if(AdSdkGlobals.isSceneBlocked(bizScene, 5)) {
            // A blocked scene notifies the listener's onError and returns null before anything is
            // acquired.
            adListener.onError(null, new AdError2("ERROR_AD_SHOW_SCENE_BLOCK", false));
            return null;
        }
        AdSession2 adEntry = (AdSession2)adCache.acquire(adListener, adEventCallback);

        if (adEntry != null) {
            adEntry.userListener = adListener;
            adEntry.listenerHub.attach(adEntry);

            AdItem adItem = adEntry.adItem;
            adItem.scene = bizScene;
            adEntry.info.scene = bizScene;
            adItem.clickListener = adEventCallback;
            adItem.attach(true, adEntry.info);
            AppContext.track(adItem);

            // 3. 前置检查：SDK初始化状态
            AdInfoSnapshot provider = AdHelper.INSTANCE.getProvider(adItem.providerType);
            // Only the first failing check is reported. A null provider yields -20008 even if the
            // entry is also unloaded or expired.
            if (provider == null || !provider.isReady()) {
                // 报告SDK未初始化错误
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
            else if (adEntry.agent != null) {
                // The coroutine is dispatched on the main dispatcher, so show returns the entry
                // before the interstitial is displayed.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowInterstitialCoroutine(
                                adEntry,
                                adEntry.agent,
                                activity,
                                null
                        ));
            } else {
                // 代理为空。
                adEntry.reportShowError(-20011, "ERROR_AD_SHOW_NULL");
            }
        }


        if(adEntry!=null){
            // The entry leaves the queue whether it was launched or failed a check.
            adCache.reporter.remove(adEntry);
        }

        // null means a blocked scene or an empty queue.
        return adEntry;
    }

}
