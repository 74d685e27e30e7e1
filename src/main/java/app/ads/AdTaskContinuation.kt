/*
 * Standalone helpers that each run one step of the ad flow. They start rewarded or interstitial
 * loads, initialise the PAG SDK from the app context and icon, preload a splash ad and attach a
 * banner view to a container. Others launch a slot refresh in a coroutine scope or forward OM
 * success events from the trackers of various owners. No state is kept here; each helper reads and
 * writes only the objects passed in. Load and init failures are caught and reported on the wrapper
 * or task instead of being thrown.
 */
package app.ads

import android.content.pm.PackageManager
import android.content.res.Resources
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import app.core.OmEventType
import com.bytedance.sdk.openadsdk.api.init.PAGConfig
import com.bytedance.sdk.openadsdk.api.init.PAGSdk
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Apart from the loader, the only difference from loadInterstitialB is the flag given to the
 * callback: 1 here, 0 there. Any exception raised while starting the load becomes wrapper.fail
 * with code -10007 rather than propagating.
 */
fun loadRewardedC(wrapper: InterstitialWrapperC, slot: String) {
    try {
        val callback = InterstitialLoadCallback(1, wrapper, slot)
        RewardedLoader.instance.load(wrapper.adSlot, slot, callback)
    } catch (e: Exception) {
        wrapper.fail(-10007, "ERROR_LOAD_EXCEPTION")
    }
}

fun loadInterstitialB(wrapper: InterstitialWrapperB, slot: String) {
    try {
        val callback = InterstitialLoadCallback(0, wrapper, slot)
        InterstitialLoader.instance.load(wrapper.adSlot, slot, callback)
    } catch (e: Exception) {
        wrapper.fail(-10007, "ERROR_LOAD_EXCEPTION")
    }
}

/**
 * If the package lookup fails, appInfo.icon keeps its earlier value. Without a placement manager
 * the app id falls back to an empty string. A null context or any Throwable is reported to task;
 * otherwise the async result goes to task through PagInitCallback.
 */
fun initPagSdk(task: CacheReadTask, appInfo: AppInfoHolder) {
    try {
        val context = AdSdkGlobals.getAppContext()
        if (context != null) {
            try {
                appInfo.icon = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).icon
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            val appId = AdSdkGlobals.placementManager?.value ?: ""
            val icon = appInfo.icon
            val config = PAGConfig.Builder()
                .appId(appId)
                .appIcon(icon)
                .useTextureView(true)
                .supportMultiProcess(false)
                .build()
            PAGSdk.init(context, config, PagInitCallback(task))
        } else {
            task.reportError("init error by context is null")
        }
    } catch (t: Throwable) {
        task.reportError(t.message)
    }
}

/**
 * An empty token means a plain preload, and any other token preloads by that token. splashHandler
 * must already be set, because the !! throws otherwise.
 */
fun preloadSplash(token: String, splash: SplashAd) {
    if (TextUtils.isEmpty(token)) {
        splash.splashHandler!!.preLoad()
    } else {
        splash.splashHandler!!.preLoadByToken(token)
    }
}

/**
 * Forwards session.eventInfo to the session's OM callback and does nothing when omSession is null.
 */
fun notifyListenerEvent(session: AdSession2, resolver: ResolveVideoContinuation) {
    val cb = session.omSession
    if (cb != null) {
        cb.onEvent(session.eventInfo)
    }
}

fun showBannerInContainer(banner: TradPlusBannerAd, container: ViewGroup) {
    val adView = banner.banner
    // A banner with no ad view is skipped without error.
    if (adView != null) {
        // Detach from any previous container before re-adding
        if (adView.getParent() is ViewGroup) {
            (adView.getParent() as ViewGroup).removeView(adView)
        }
        adView.showAd()
        val parent = container
        // Width fills the container. Height converts bannerHeight from dp to px with the system
        // display metrics, so 50 dp at density 3.0 gives 150 px.
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                banner.bannerHeight.toFloat(),
                Resources.getSystem().getDisplayMetrics()
            ).toInt()
        )
        parent.addView(adView, layoutParams)
    }
}

/**
 * The report helpers below differ only in where the tracker comes from. Each sends OM_SUCCESS with
 * session.eventInfo and quietly skips a null tracker.
 */
fun reportRequestSuccess(request: AdRequestTask, session: AdSession2) {
    val tracker = request.omHolder.omTracker
    if (tracker != null) {
        tracker.reportEvent(OmEventType.OM_SUCCESS, session.eventInfo)
    }
}

fun reportLoadSuccess(holder: AdRequestHolder, session: AdSession2) {
    val tracker = holder.omHolder.omTracker
    if (tracker != null) {
        tracker.reportEvent(OmEventType.OM_SUCCESS, session.eventInfo)
    }
}

/**
 * Returns the Job so the caller can cancel or join the refresh, which runs in the context of
 * scope.
 */
fun launchAdRefresh(scope: CoroutineScope, loader: AdSlotLoader): Job {
    return scope.launch { refreshAdSlot(loader) }
}

fun reportBiddingSuccess(bidding: BiddingController, session: AdSession2) {
    val tracker = bidding.session.omTracker
    if (tracker != null) {
        tracker.reportEvent(OmEventType.OM_SUCCESS, session.eventInfo)
    }
}

fun reportSession3Success(session3: AdSession3, session: AdSession2) {
    val tracker = session3.session.omTracker
    if (tracker != null) {
        tracker.reportEvent(OmEventType.OM_SUCCESS, session.eventInfo)
    }
}

fun reportCoroutineOwnerSuccess(owner: CoroutineOwner, session: AdSession2) {
    val tracker = owner.session.omTracker
    if (tracker != null) {
        tracker.reportEvent(OmEventType.OM_SUCCESS, session.eventInfo)
    }
}

fun reportSlotLoaderSuccess(loader: AdSlotLoader, session: AdSession2) {
    val tracker = loader.session.omTracker
    if (tracker != null) {
        tracker.reportEvent(OmEventType.OM_SUCCESS, session.eventInfo)
    }
}
