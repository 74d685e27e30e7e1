/*
 * Shows a rewarded ad from a per-slot cache using a fixed format and scene. show checks that scene
 * against the block list, takes one entry and stamps it. It then checks provider readiness, load
 * success and expiry in that order, and either launches a main-thread show coroutine or reports
 * one show error. The used entry is removed from the cache reporter; an empty cache only returns
 * null, with no refill request.
 */
package app.ads2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import kotlinx.coroutines.Dispatchers;

import adcallback.AdListener;


import app.adcore.AdFormat;
import app.ads.AdItem;

import app.ads.AdAdapter2;
import ads.AdCacheConfig;
import app.ads.AdHelper;
import app.ads.AdInfoSnapshot;
import app.ads.AdSdkGlobals;
import app.ads.AdSession2;
import ads.RewardedCache;
import ads.RewardedCacheKeys;
import ads.RewardedShowCoroutine;

import android.app.Activity;

import focus.PlaylistAdapter;

import app.nav.NaviItem;

import app.strategy.AdStrategyBase;

import core.AppContext;
import kotlinx.coroutines.CoroutineStart;

public final class RewardedSlot extends AdStrategyBase {

    public RewardedSlot(String id) {
        // Keyed by the slot id, this cache becomes the base data field that show casts back.
        super(new RewardedCache(id, RewardedCacheKeys.DEFAULT, AdCacheConfig.REWARDED), 8);
    }

    // 激励视频固定使用 REWARD 类型和 "ZB_Drama_reward" 场景，bizScene 与 clickHandler 不参与。
    public AdSession2 show(
            Activity activity,
            String bizScene,
            AdFormat clickHandler,
            AdListener adListener
    ) {
        AdFormat rewardType = AdFormat.REWARD;
        RewardedCache acquire=(RewardedCache) data;
        String rewardScene = "ZB_Drama_reward";
        // The block check uses the fixed scene with argument 4, so the caller's arguments cannot
        // affect whether the ad is blocked.
        if(AdSdkGlobals.isSceneBlocked(rewardScene, 4)) {
            // When blocked, adListener must be a PlaylistAdapter or this cast throws
            // ClassCastException. Its click callback, if set, is run as a NaviItem instead of an
            // error callback.
            NaviItem adClickCallback = (NaviItem) ((PlaylistAdapter) adListener).clickCallback;
            if (adClickCallback != null) {
                ((NaviItem) adClickCallback).onClick();
            }
            return null;
        }

        // Acquiring with REWARD, not the caller's format, means every rewarded show draws entries
        // with the same format.
        AdSession2 adEntry=(AdSession2) acquire.acquire(adListener, rewardType) ;

        if (adEntry != null) {
            adEntry.userListener = adListener;
            adEntry.listenerHub.attach(adEntry);

            AdItem adItem = adEntry.adItem;
            adItem.scene = rewardScene;
            adEntry.info.scene = rewardScene;
            adItem.clickListener =rewardType;
            adItem.attach(true, adEntry.info);
            AppContext.track(adItem);

            // 3. 前置检查：SDK初始化状态。
            AdInfoSnapshot providerConfig = AdHelper.INSTANCE.getProvider(adItem.providerType);
            // Only the first failure is reported. For example, an unloaded entry with an unready
            // provider gets -20008, not -20009.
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

            // 6. 执行广告展示
            else {
                AdAdapter2 adapter = adEntry.agent;
                if (adapter != null) {
                    // The coroutine is dispatched to the main thread, so show returns the entry
                    // before the reward video appears.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RewardedShowCoroutine(
                                    adEntry,
                                    adapter,
                                    activity,
                                    null
                            ));
                } else {
                    // 代理为空。
                    adEntry.reportShowError(-20011, "ERROR_AD_SHOW_NULL");
                }
            }
        }
        if(adEntry!=null){
            // The entry is removed whether it was launched or failed; a null entry leaves the
            // cache as is.
            acquire.reporter.remove(adEntry);
        }
        return adEntry;
    }
}
