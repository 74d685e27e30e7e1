/*
 * Shows a full-screen ad from a per-slot cache. show rejects blocked scenes with an error
 * callback, takes one entry and stamps it with the scene, listener and caller-chosen format. It
 * then checks provider readiness, load success and expiry, and either launches a main-thread
 * coroutine or reports one show error. Unlike the banner and native slots, an empty cache only
 * yields null and no refill is requested.
 */
package app.ads2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;

import kotlinx.coroutines.Dispatchers;

import adcallback.AdListener;

import app.adcore.AdFormat;
import admodel.AdError2;
import app.ads.AdItem;

import ads.AdCacheConfig;
import app.ads.AdHelper;
import app.ads.AdInfoSnapshot;
import app.ads.AdSdkGlobals;
import app.ads.AdSession2;
import app.ads.AdAdapter2;
import app.ads.BaseAdapter;
import ads.DownloadCallback;
import ads.FullScreenCache;
import ads.FullScreenCacheKeys;

import android.app.Activity;

import app.strategy.AdStrategyBase;

import core.AppContext;
import kotlinx.coroutines.CoroutineStart;

public final class FullScreenSlot extends AdStrategyBase {

    public FullScreenSlot(String id) {
        // The cache is keyed by the id passed in and is stored in the base class's data field,
        // which show reads back.
        super(new FullScreenCache(id, FullScreenCacheKeys.DEFAULT, AdCacheConfig.FULL_SCREEN), 8);
    }

    public AdSession2 show(
            Activity activity,
            String bizScene,
            AdFormat clickHandler,
            AdListener adListener
    ) {
        FullScreenCache fullScreenCache=(FullScreenCache) data;

        // 1. 检查广告场景是否被拦截。
        if(AdSdkGlobals.isSceneBlocked(bizScene, 2)) {
            // A blocked scene reports the error with a null first argument and returns before
            // anything is taken from the cache.
            adListener.onError(null, new AdError2("ERROR_AD_SHOW_SCENE_BLOCK", false));
            return null;
        }

        // The caller's clickHandler serves both as the acquire format and as the item's click
        // listener.
        AdSession2 session=(AdSession2) fullScreenCache.acquire(adListener, clickHandler);

        if (session != null) {
            session.userListener = adListener;
            session.listenerHub.attach(session);
            AdItem adItem = session.adItem;
            adItem.scene = bizScene;
            session.info.scene = bizScene;
            adItem.clickListener = clickHandler;
            adItem.attach(true, session.info);
            AppContext.track(adItem);

            // 3. 前置检查：SDK初始化状态
            AdInfoSnapshot provider = AdHelper.INSTANCE.getProvider(adItem.providerType);
            // Only the first failing check is reported. For example, a loaded but expired entry
            // with a ready provider gets -20010.
            if (provider == null || !provider.isReady()) {
                // 报告SDK未初始化错误
                session.reportShowError(-20008, "ERROR_AD_SHOW_SDK_NO_INIT");
            }
            // 5.1 检测广告是否加载成功。
            else if (!session.isSuccess()) {
                session.reportShowError(-20009, "ERROR_AD_SHOW_NO_LOAD");
            }

            // 5.2 检测广告是否过期。
            else if (session.isExpired()) {
                session.reportShowError(-20010, "ERROR_AD_SHOW_EXPIRED");
            }

            // 6. 执行广告展示。
            else {
                AdAdapter2 agent = session.agent;
                if (agent != null) {
                    // DownloadCallback is the coroutine body here. It is dispatched to the main
                    // thread, so it runs after show has returned the session.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DownloadCallback(session, activity, agent, null));
                } else {
                    // 代理为空。
                    session.reportShowError(-20011, "ERROR_AD_SHOW_NULL");
                }
            }
        }

        if(session!=null){
            // Launched and failed sessions are removed alike, so a failed one is not served again
            // from this cache; a null session leaves the cache untouched.
            fullScreenCache.reporter.remove(session);
        }

        return session;
    }

}
