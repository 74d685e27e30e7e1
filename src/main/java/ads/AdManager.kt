/*
 * Decides whether an ad may be shown at a named scene, picks which loaded ad to show and shows it,
 * for banner, native, interstitial ("insert"), rewarded and open placements, and keeps the ad
 * slots preloaded. Each show method first runs a chain of refusals: the daily show/click cap in
 * isAdAllowed, the per-placement switch from AdConfigManager, foreground state and, for inserts,
 * spacing after earlier ads. It then logs a "shouldshow" event with whether anything is loaded,
 * and finally compares the prices of the ads its candidate slots hold. State shared between calls
 * lives in the object's fields (last-show timestamps, once-per-group flags, adShowing) and in
 * MmkvStore keys that persist across launches. The insert, reward and open paths start initAds
 * themselves and refuse the current call when the SDK is not yet initialized. The consent flows go
 * through the UMP consent information and report the outcome to Firebase Analytics.
 */
package ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.adcore.AdFormat
import app.adcore.SystemBarMode
import app.adref.AdSlotRef
import app.ads.AdAdapter
import app.ads.AdCacheStore
import app.ads.AdSessions
import app.ads.SessionLoader
import app.ads.SlotFiller
import app.ads.AdSdkGlobals
import app.ads.AdStore
import app.ads.AdUnitState
import app.ads.BannerAd
import app.ads.ConsentFormListener
import app.ads.ConsentManager
import app.ads.ConsentRetryJob
import app.ads.AnalyticsLogger
import app.ads.EventGroup
import app.ads.SceneRegistry
import app.ads.NativeAd2
import app.ads.ResultChecker
import app.ads2.BannerSlot
import app.ads2.FullScreenSlot
import app.ads2.InterstitialSlot
import app.ads2.NativeSlot
import app.ads2.RewardedSlot
import app.analytics3.EventReporter
import app.banner.BannerPreloadCallback
import app.callback.AdCallbackHandler
import app.click.AdClickHandler
import app.color.ColorUtils
import app.context.AppContext
import app.convert.ConverterRegistry
import app.data.AdEventRelay
import app.data.DelegatingHandler
import app.data.ObserverHandle
import app.db.DatabaseProvider
import ads.OpenAdCloseListener as DialogRef
import app.focus.RewardCloseHandler
import app.insert.InsertPreloadCallback
import app.item.ItemActionCallback
import app.nativead.NativeAdLayout
import app.nav.NaviItem
import app.owner.AdCallbackOwner
import app.privacy.PrivacyHelper
import app.reward.RewardPreloadCallback
import app.sdkhooks.SdkCallback
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import app.strategy.AdStrategyBase
import app.support.CommonUtils
import app.tracking.ClickTracker
import app.ui.base.BaseActivity
import app.util2.AdConfigManager
import app.util2.AdHelper
import app.util2.AdPolicy
import app.util2.AppUtils
import app.util2.MmkvStore
import app.view.ViewFinder
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.analytics.FirebaseAnalytics
import com.mitavio.sdk.api.nativead.AdIconView
import com.mitavio.sdk.api.nativead.MediaView
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.zenad.InsertAdActivity
import com.web.devbroodyy.max.browser.zenad.StartOpenAdActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * A Kotlin object, so the process holds one instance and every caller reads and writes the same
 * timestamp and flag fields below; the show paths change these fields directly as part of deciding
 * and showing.
 */
object AdManager {
    /**
     * Overwritten by every showOpenAd call with its positionId before any check runs; the
     * placement check, the event and the show calls in that method all read this field rather than
     * the parameter.
     */
    @JvmField var openAdPositionId = "ADS_open"
    /**
     * Milliseconds of SystemClock.elapsedRealtime. While it is still 0, isRecentlyShown returns
     * true only during the first 60 s after boot, because the difference is then the uptime
     * itself.
     */
    @JvmField var lastRewardShowTime = 0L
    /**
     * Stamped with elapsedRealtime just before an insert is shown; showInsertAd refuses any call
     * that comes less than 1000 ms after the stamp.
     */
    @JvmField var lastInsertShowTime = 0L
    /**
     * While this is 0 the open-ad spacing checks in showInsertAd are skipped, because each of them
     * first requires a value above 0.
     */
    @JvmField var lastOpenAdShowTime = 0L
    /**
     * When true, showInsertAd refuses every call made with force = true, whatever the scene.
     */
    @JvmField var insertGroupShown = false
    /**
     * Written with the show result for scenes in processStopInsertScenes; while true, scenes in
     * processBackInsertScenes and processFinishInsertScenes are refused.
     */
    @JvmField var processInsertShown = false
    /**
     * Written with the show result for scenes in processFinishInsertScenes, on both the DEFAULT
     * and OPEN show paths.
     */
    @JvmField var insertSecondaryShown = false
    /**
     * Written with the show result for scenes in stopOrFinishInsertScenes; while true, scenes in
     * resultInsertScenes are refused.
     */
    @JvmField var resultInsertShown = false
    /**
     * Exposed read-only through isRewardShown.
     */
    @JvmField var rewardShown = false
    /**
     * Counted up by updateSessionCount and put back to 0 once more than 23 hours have passed since
     * sessionStartTime.
     */
    @JvmField var sessionCount = 0
    /**
     * Set true before a full-screen show attempt and then overwritten with that attempt's result,
     * so a failed show leaves it false; the three alias properties near the end all read and write
     * this one field.
     */
    @JvmField var adShowing = false
    /**
     * An elapsedRealtime stamp; at 0 both drama spacing checks in showInsertAd are skipped.
     */
    @JvmField var lastDramaAdTime = 0L
    /**
     * -1 means no session start has been recorded yet, and in that case updateSessionCount skips
     * its 23-hour reset.
     */
    @JvmField var sessionStartTime = -1L

    /**
     * Only consulted in showInsertAd's second spacing branch (stored dp flag on, or the news
     * interval at 0 or less); in that branch, scenes outside this list get no spacing at all.
     */
    @JvmField
    val dpAdScenes = arrayListOf(
        "ADS_web_Back",
        "ADS_Newslist_Back",
        "ADS_WebStore_Back",
        "ADS_Bookmark_Insert",
        "ADS_Download_Insert",
        "ADS_News_Open_Insert",
        "ADS_News_Back_Insert",
        "ADS_News_preview_insert",
        "ADS_News_preview_back_insert",
        "ADS_Download_List_Back",
        "ADS_News_preview_back_home_insert",
        "ADS_Shorts_me_insert",
        "ZB_Drama_back_Insert"
    )

    /**
     * The scenes whose show result is stored in processInsertShown.
     */
    @JvmField
    val processStopInsertScenes = arrayListOf("ADS_Process_Stop_Insert")
    /**
     * Refused while processInsertShown is true.
     */
    @JvmField
    val processBackInsertScenes = arrayListOf("ADS_Process_Back_Insert", "ADS_Clean_Back_Insert")
    /**
     * Refused while processInsertShown is true; their show result is stored in
     * insertSecondaryShown.
     */
    @JvmField
    val processFinishInsertScenes =
        arrayListOf("ADS_Process_Finish_Insert", "ADS_Clean_Finish_Insert")
    /**
     * Refused when the stored flag under "FNqlQigraV" is true; their show result is stored in
     * resultInsertShown.
     */
    @JvmField
    val stopOrFinishInsertScenes =
        arrayListOf("ADS_Process_Stop_Insert", "ADS_Process_Finish_Insert", "ADS_Clean_Finish_Insert")
    /**
     * Refused while resultInsertShown is true.
     */
    @JvmField
    val resultInsertScenes = arrayListOf("ADS_Process_Result_Insert", "ADS_Clean_Result_Insert")
    @JvmField
    val insertPreloadScenes = arrayListOf(
        "ADS_Process_Back_Insert",
        "ADS_Clean_Back_Insert",
        "ADS_web_Back",
        "ADS_Newslist_Back",
        "ADS_WebStore_Back",
        "ADS_Bookmark_Insert",
        "ADS_Weather_Insert",
        "ADS_Download_Insert",
        "ADS_Download_How_Back",
        "ADS_Download_List_Back",
        "ADS_Process_Result_Insert",
        "ADS_Clean_Result_Insert",
        "Player_Back_Insert"
    )
    /**
     * Scenes listed here skip every spacing check in showInsertAd.
     */
    @JvmField
    val removeInsertScenes = arrayListOf("Remove_Insert")

    // Ad slots are created on first use; the "short" variants serve the drama/shorts placements.
    @JvmField val interstitialLoaderLazy: Lazy<Any> = lazy { InterstitialSlot(InterstitialCache("AD_UNIT_ID_0"), 8) }
    /**
     * Each lazy below is built from an ActionClickListener with its own integer, and its value is
     * cast to a concrete slot type at each use. A value of any other type makes that cast throw
     * ClassCastException, and the show methods' catch blocks turn that into a preload and a null
     * or false result.
     */
    @JvmField val shortInsertLoaderLazy: Lazy<Any?> = lazy(ActionClickListener(0))
    @JvmField val preloadInsertLoaderLazy: Lazy<Any?> = lazy(ActionClickListener(1))
    @JvmField val openLoaderLazy: Lazy<Any?> = lazy(ActionClickListener(2))
    @JvmField val shortNativeLoaderLazy: Lazy<Any?> = lazy(ActionClickListener(3))
    @JvmField val nativeLoaderLazy: Lazy<Any?> = lazy(ActionClickListener(4))
    @JvmField val shortBannerLoaderLazy: Lazy<Any?> = lazy(ActionClickListener(5))
    @JvmField val bannerLoaderLazy: Lazy<Any?> = lazy(ActionClickListener(6))
    /**
     * Cast to RewardedSlot by showRewardAd and preloadRewardAds; the shorts variant below replaces
     * it in showRewardAd when the shorts switch is on.
     */
    @JvmField val rewardLoaderLazy: Lazy<Any?> = lazy(ActionClickListener(7))
    @JvmField val shortRewardLoaderLazy: Lazy<Any?> = lazy(ActionClickListener(8))

    /**
     * Builds the view a native ad is rendered into. It inflates layoutId, wraps it in a
     * NativeAdLayout and binds the title, description, icon, call-to-action, media and ad-logo
     * views by their fixed ids. An id missing from the layout leaves that field as whatever
     * findViewById returns for it. Any exception makes it return null, and showNativeAd then
     * notifies its listener and gives up.
     */
    @JvmStatic
    fun createNativeAdView(
        activity: Activity,
        layoutId: Int,
        container: ViewGroup
    ): NativeAdLayout? {
        try {
            // container is passed only so the inflated root gets its layout params; with
            // attachToRoot false the view is added to the NativeAdLayout instead of the container.
            val view = LayoutInflater.from(activity).inflate(layoutId, container, false)

            val msrvNative = NativeAdLayout(activity)

            msrvNative.addView(view)

            msrvNative.titleView = view.findViewById<View>(R.id.msrv_native_title)
            msrvNative.descView = view.findViewById<View>(R.id.msrv_native_desc)
            msrvNative.adIconView = view.findViewById<AdIconView>(R.id.msrv_native_icon)
            msrvNative.callToActionView = view.findViewById<View>(R.id.msrv_native_cta_btn)
            msrvNative.mediaView = view.findViewById<MediaView>(R.id.msrv_native_media)
            msrvNative.adFlagView = view.findViewById<View>(R.id.msrv_native_adlogo)

            return msrvNative
        } catch (t: Exception) {
            t.message
            return null
        }
    }

    /**
     * Shows a banner for sceneId in parent and returns what the slot's show returns, or null. Each
     * early refusal calls listener.onAdClicked2. A call that passes the checks always makes parent
     * visible and calls show, even when no ad is loaded. Any Throwable triggers preloadBannerAds
     * and returns null.
     */
    @JvmStatic
    fun showBannerAd(
        activity: BaseActivity<*, *>?,
        parent: ViewGroup,
        sceneId: String,
        skipReport: Boolean,
        listener: AdDisplayListener?,
        isShort: Boolean
    ): BannerAd? {
        try {
            if (!isAdAllowed()) {
                listener?.onAdClicked2()
                return null
            }
            if (!AdConfigManager.isPlacementAllowed(sceneId)) {
                listener?.onAdClicked2()
                return null
            }

            // The shorts banner slot is used only when the caller asks for it and the remote
            // shorts switch is on; otherwise the default banner slot serves the call.
            val shortsEnabled = AdConfigManager.isShortsAdEnabled
            val bannerLoader =
                if (isShort && shortsEnabled) {
                    shortBannerLoaderLazy.value as BannerSlot
                } else {
                    bannerLoaderLazy.value as BannerSlot
                }

            // "si" is true when the slot can resolve an ad source right now. It goes into the
            // event and decides whether listener.onDestroy is called before the show.
            val si = bannerLoader.resolveAdSource() != null
            // skipReport suppresses only the event and the tracker record; the show below still
            // happens.
            if (!skipReport) {
                EventReporter.logEventWithArg(
                    "Ad_banner_shouldshow",
                    "sceneId=$sceneId,loaded=$si"
                )

                ClickTracker.record(
                    EventReporter.requestHeaders.bannerTracker,
                    sceneId
                )
            }
            // The container is made visible before show, so it is visible even when the slot has
            // nothing loaded.
            parent.visibility = View.VISIBLE
            if (si && listener != null) {
                listener.onDestroy()
            }
            // Called with the scene on every path that reaches show, loaded or not.
            bannerLoader.notifyAdapterUnready(sceneId)

            return bannerLoader.show(
                activity,
                parent,
                sceneId,
                AdEventHandler(listener, 0)
            )
        } catch (t: Throwable) {
            // Any failure, including a failed slot cast, starts a banner preload for both slot
            // types the switches allow.
            preloadBannerAds()
            return null
        }
    }

    /**
     * Shows an interstitial-style ad for sceneId and returns true when a full-screen slot's show
     * returned non-null or the native activity was launched. With dryRun it returns whether any
     * candidate is loaded once all gates pass, without reporting or showing. Refusals come in
     * order: SDK state, daily cap, placement, two stored scene switches, spacing, once-per-group
     * flags, foreground, and a 1-second debounce. All but the debounce call listener.onAdLoaded
     * before returning false.
     */
    @JvmStatic
    @JvmOverloads
    fun showInsertAd(
        activity: Activity?,
        sceneId: String,
        force: Boolean = false,
        listener: AdLifecycleListener? = null,
        dryRun: Boolean = false,
        isShort: Boolean = false,
        isVideo: Boolean = false
    ): Boolean {
        return try {
            // An uninitialized SDK starts initialization and refuses this call; only a later call
            // can show.
            if (!AdSdkGlobals.isInitialized()) {
                initAds(activity?.applicationContext, "showOpenAd")
                listener?.onAdLoaded()
                return false
            }

            if (!isAdAllowed()) {
                listener?.onAdLoaded()
                return false
            }

            if (!AdConfigManager.isPlacementAllowed(sceneId)) {
                listener?.onAdLoaded()
                return false
            }

            // Stored switch under "BqHbOTpcqc", true by default; setting it false turns off only
            // the ADS_News_Open_Insert scene.
            val newsOpenInsertEnabled = MmkvStore.getBoolean("BqHbOTpcqc", true)
            if ("ADS_News_Open_Insert" == sceneId && !newsOpenInsertEnabled) {
                listener?.onAdLoaded()
                return false
            }

            // Stored flag under "FNqlQigraV", false by default; when true it turns off every scene
            // in stopOrFinishInsertScenes.
            val stopOrFinishBlocked = MmkvStore.getBoolean("FNqlQigraV", false)
            if (stopOrFinishInsertScenes.contains(sceneId) && stopOrFinishBlocked) {
                listener?.onAdLoaded()
                return false
            }

            // Spacing rules for every scene except Remove_Insert.
            if (!removeInsertScenes.contains(sceneId)) {
                val dpMode = MmkvStore.getBoolean("uCbiwjsLVo", false)
                val newsInterval = MmkvStore.getLong("ZB_ggao_time_news", 60L)
                // With the defaults (dp flag false, news interval 60 s), every scene must be 50 s
                // past the last open ad and 60 s past the last drama ad. For example, an insert 30
                // s after an open ad is refused, while at 55 s it passes that check. With the flag
                // on or the news interval at 0, only scenes in dpAdScenes are spaced, by 40 s and
                // 50 s by default.
                if (!dpMode && newsInterval > 0L) {
                    val openInterval = MmkvStore.getLong("ZB_ggao_time_open", 50L)
                    // The interval is stored in seconds and converted to milliseconds before
                    // comparing with the elapsedRealtime difference.
                    if (lastOpenAdShowTime > 0L && SystemClock.elapsedRealtime() - lastOpenAdShowTime < TimeUnit.SECONDS.toMillis(openInterval)) {
                        listener?.onAdLoaded()
                        return false
                    }
                    // The drama spacing in this branch reuses newsInterval, so changing
                    // "ZB_ggao_time_news" moves both the branch choice and this limit.
                    if (lastDramaAdTime > 0L && SystemClock.elapsedRealtime() - lastDramaAdTime < TimeUnit.SECONDS.toMillis(newsInterval)) {
                        listener?.onAdLoaded()
                        return false
                    }
                } else {
                    // Stored under "ZB_ggao_time_dp_open", 40 s by default; applied only to scenes
                    // listed in dpAdScenes.
                    val dpOpenInterval = MmkvStore.getLong("ZB_ggao_time_dp_open", 40L)
                    if (dpAdScenes.contains(sceneId) && lastOpenAdShowTime > 0L &&
                        SystemClock.elapsedRealtime() - lastOpenAdShowTime < TimeUnit.SECONDS.toMillis(dpOpenInterval)
                    ) {
                        listener?.onAdLoaded()
                        return false
                    }
                    // Stored under "ZB_ggao_time_dp", 50 s by default; also limited to dpAdScenes.
                    val dpInterval = MmkvStore.getLong("ZB_ggao_time_dp", 50L)
                    if (dpAdScenes.contains(sceneId) && lastDramaAdTime > 0L &&
                        SystemClock.elapsedRealtime() - lastDramaAdTime < TimeUnit.SECONDS.toMillis(dpInterval)
                    ) {
                        listener?.onAdLoaded()
                        return false
                    }
                }
            }

            // A forced call is refused while insertGroupShown is set; a non-forced call ignores
            // that flag.
            if (force && insertGroupShown) {
                listener?.onAdLoaded()
                return false
            }

            if (processBackInsertScenes.contains(sceneId) && processInsertShown) {
                listener?.onAdLoaded()
                return false
            }

            if (processFinishInsertScenes.contains(sceneId) && processInsertShown) {
                listener?.onAdLoaded()
                return false
            }

            if (resultInsertScenes.contains(sceneId) && resultInsertShown) {
                listener?.onAdLoaded()
                return false
            }

            // Background state is checked after all the stored-switch and spacing checks, and
            // still before any slot is touched.
            if (!BaseApplication.isForeground) {
                listener?.onAdLoaded()
                return false
            }

            // Unlike every refusal above, this one returns false without notifying the listener.
            if (SystemClock.elapsedRealtime() - lastInsertShowTime < TimeUnit.SECONDS.toMillis(1L)) {
                return false
            }

            // The primary full-screen and native candidates switch to their shorts slots only when
            // isVideo is true and the remote shorts switch is on; the interstitial slot is always
            // read.
            val shortsEnabled = AdConfigManager.isShortsAdEnabled
            val primaryInsertSlot =
                if (isVideo && shortsEnabled) shortInsertLoaderLazy.value as FullScreenSlot else getOpenLoader()
            val primaryNativeSlot =
                if (isVideo && shortsEnabled) shortNativeLoaderLazy.value as NativeSlot else getNativeLoader()
            val averageBid = primaryInsertSlot.resolveAdSource()
            val bidInfo = getInterstitialLoader().resolveAdSource()
            val nativeAvgBid = primaryNativeSlot.resolveAdSource()
            val insertLoaded = averageBid != null
            // The interstitial slot counts as a candidate only for isShort calls; otherwise its
            // bid is read but never compared.
            val openLoaded = isShort && bidInfo != null
            val nativeLoaded = nativeAvgBid != null
            val si = insertLoaded || nativeLoaded || openLoaded
            if (!dryRun) {
                EventReporter.logEventWithArg(
                    "Ad_insert_shouldshow",
                    "sceneId=$sceneId,loaded=$si"
                )

                ClickTracker.record(
                    EventReporter.requestHeaders.insertTracker,
                    sceneId
                )
            }
            // A null activity is still reported as a "shouldshow" event before it refuses the
            // call.
            if (activity == null) {
                listener?.onAdLoaded()
                primaryInsertSlot.notifyAdapterUnready(sceneId)
                return false
            }
            // A dry run returns here, before lastInsertShowTime, adShowing or any per-scene flag
            // is touched, so probing never triggers the debounce.
            if (dryRun) return si

            if (!si) {
                primaryInsertSlot.notifyAdapterUnready(sceneId)
                listener?.onAdLoaded()
                return false
            }
            // Stamped before the show, so the 1-second debounce applies even when the show below
            // fails.
            lastInsertShowTime = SystemClock.elapsedRealtime()
            adShowing = true
            // An unloaded candidate is priced 0.0, so it loses to any loaded candidate with a
            // positive price.
            val g = if (insertLoaded && averageBid != null) averageBid.price else 0.0
            val g2 = if (nativeLoaded && nativeAvgBid != null) nativeAvgBid.price else 0.0
            // For isShort calls the full-screen slot and the interstitial slot compete, and native
            // is chosen only when neither is loaded. For example, 0.8 against 0.5 picks DEFAULT;
            // with equal prices DEFAULT wins when the full-screen slot is loaded and OPEN wins
            // otherwise. For other calls ties go to DEFAULT, so 1.2 against a native 1.5 picks
            // NATIVE and 1.5 against 1.5 picks DEFAULT.
            val strategy = if (isShort) {
                if (!insertLoaded && !openLoaded) {
                    InsertAdSource.NATIVE
                } else {
                    val g1 = if (openLoaded && bidInfo != null) bidInfo.price else 0.0
                    if (g > g1) InsertAdSource.DEFAULT
                    else if (g1 > g) InsertAdSource.OPEN
                    else if (insertLoaded) InsertAdSource.DEFAULT
                    else InsertAdSource.OPEN
                }
            } else {
                if (g >= g2) InsertAdSource.DEFAULT else InsertAdSource.NATIVE
            }
            // Stored flag under "LkNEcXEPYN"; when true it forces the native path whatever the
            // prices are.
            val bh = MmkvStore.getBoolean("LkNEcXEPYN", false)
            val finalStrategy = if (bh) InsertAdSource.NATIVE else strategy

            var shown = false
            when (finalStrategy) {
                InsertAdSource.DEFAULT -> {
                    primaryInsertSlot.notifyAdapterUnready(sceneId)
                    // Counted as shown only when the slot's show returns a non-null value.
                    shown = primaryInsertSlot.show(
                        activity,
                        sceneId,
                        AdFormat.INTER,
                        AdClickHandler(listener, 14)
                    ) != null
                    // Each once-per-group flag takes this show's result, so a failed show clears
                    // the flag for its group.
                    if (processStopInsertScenes.contains(sceneId)) {
                        processInsertShown = shown
                    }
                    if (processFinishInsertScenes.contains(sceneId)) {
                        insertSecondaryShown = shown
                    }
                    if (stopOrFinishInsertScenes.contains(sceneId)) {
                        resultInsertShown = shown
                    }
                    // Replaces the true set before the show with the real outcome.
                    adShowing = shown
                }

                // The OPEN choice shows through the interstitial slot, not the primary full-screen
                // slot.
                InsertAdSource.OPEN -> {
                    getInterstitialLoader().notifyAdapterUnready(sceneId)
                    shown = getInterstitialLoader().show(
                        activity,
                        sceneId,
                        AdFormat.INTER,
                        AdCallbackOwner(listener, 18)
                    ) != null
                    if (processStopInsertScenes.contains(sceneId)) {
                        processInsertShown = shown
                    }
                    if (processFinishInsertScenes.contains(sceneId)) {
                        insertSecondaryShown = shown
                    }
                    if (stopOrFinishInsertScenes.contains(sceneId)) {
                        resultInsertShown = shown
                    }
                    adShowing = shown
                }

                // The native path calls listener.onAdOpened before the activity starts. It sets
                // InsertAdActivity's static flags and then returns true at once. It leaves
                // adShowing as true and does not touch any per-scene flag.
                InsertAdSource.NATIVE -> {
                    primaryNativeSlot.notifyAdapterUnready(sceneId)
                    listener?.onAdOpened()
                    InsertAdActivity.showRequested = true
                    InsertAdActivity.adFinished = false
                    val intent = Intent(activity, InsertAdActivity::class.java)
                    // The scene id and the isVideo flag travel to InsertAdActivity as extras under
                    // these two keys.
                    intent.putExtra("UiNvAYzOsU", sceneId)
                    intent.putExtra("UiNvAYzOsdU", isVideo)
                    activity.startActivity(intent)
                    // Each call creates a fresh MainScope that is not kept or cancelled here;
                    // closeAfterDelay receives the listener.
                    MainScope().launch { closeAfterDelay(listener) }
                    return true
                }
            }
            shown
        } catch (t: Throwable) {
            // Any failure starts a DEFAULT-mode insert preload and returns false without notifying
            // the listener.
            preloadInsertAds(AdLoadMode.DEFAULT)
            false
        }
    }

    /**
     * Shows a native ad in parent using layoutId and returns the slot's show result, or null.
     * Unlike the banner path it refuses a null activity and needs createNativeAdView to succeed.
     * It calls notifyAdapterUnready only when reporting is on. Each refusal calls
     * listener.onAdClicked2, and any Throwable starts preloadNativeAds and returns null.
     */
    @JvmStatic
    fun showNativeAd(
        activity: Activity?,
        parent: ViewGroup,
        sceneId: String,
        layoutId: Int,
        skipReport: Boolean,
        listener: AdDisplayListener?,
        isShort: Boolean
    ): NativeAd2? {
        try {
            if (activity == null) {
                listener?.onAdClicked2()
                return null
            }
            if (!isAdAllowed()) {
                listener?.onAdClicked2()
                return null
            }
            if (!AdConfigManager.isPlacementAllowed(sceneId)) {
                listener?.onAdClicked2()
                return null
            }
            val shortsEnabled = AdConfigManager.isShortsAdEnabled
            val resultLoader =
                if (isShort && shortsEnabled) shortNativeLoaderLazy.value as NativeSlot else getNativeLoader()
            // Readiness is read before the event, so the logged "loaded" value reflects the slot
            // as it was before this show.
            val nativeAdLoaded = resultLoader.resolveAdSource() != null
            if (!skipReport) {
                EventReporter.logEventWithArg(
                    "Ad_native_shouldshow",
                    "sceneId=$sceneId,loaded=$nativeAdLoaded,isNet:${
                        AdHelper.isNetworkConnected(
                            AppContext.application()
                        )
                    }"
                )

                ClickTracker.record(
                    EventReporter.requestHeaders.nativeTracker,
                    sceneId
                )
                // This call sits inside the reporting block, so with skipReport true the slot is
                // not notified before the show.
                resultLoader.notifyAdapterUnready(sceneId)
            }
            // The view is built after reporting, so a layout failure still leaves the event and
            // tracker record behind.
            val reportCard = createNativeAdView(activity, layoutId, parent)
            if (reportCard == null) {
                listener?.onAdClicked2()
                return null
            }

            parent.visibility = View.VISIBLE
            // listener.onDestroy is called only when an ad was loaded, before show is called.
            if (nativeAdLoaded && listener != null) {
                listener.onDestroy()
            }
            return resultLoader.show(
                activity,
                parent,
                reportCard,
                sceneId,
                AdFormat.NATIVE,
                AdEventHandler(listener, 1)
            )
        } catch (t: Throwable) {
            preloadNativeAds()
            return null
        }
    }

    /**
     * Shows a rewarded-type ad for the fixed placement ZB_Drama_reward. With force it only reports
     * whether either candidate is loaded, skipping reporting and showing. Otherwise the rewarded
     * slot and a full-screen slot compete on price, and ties go to the rewarded slot. Each refusal
     * calls listener.onDismiss, and the result is true only after a show call that returned
     * non-null.
     */
    @JvmStatic
    @JvmOverloads
    fun showRewardAd(activity: Activity?, force: Boolean = false, listener: NaviItem? = null): Boolean {
        var result = false
        try {
            if (!BaseApplication.isForeground) {
                listener?.onDismiss()
            } else if (!AdSdkGlobals.isInitialized()) {
                initAds(activity?.applicationContext, "showOpenAd")
                listener?.onDismiss()
            } else if (!isAdAllowed()) {
                listener?.onDismiss()
            } else if (!AdConfigManager.isPlacementAllowed("ZB_Drama_reward")) {
                listener?.onDismiss()
            } else {
                // One shorts switch picks both candidates together: the shorts full-screen and
                // shorts rewarded slots, or the open loader and the default rewarded slot.
                val useShorts = AdConfigManager.isShortsAdEnabled
                val rewardInterLoader =
                    if (useShorts) shortInsertLoaderLazy.value as FullScreenSlot else getOpenLoader()
                val rewardLoader =
                    if (useShorts) shortRewardLoaderLazy.value as RewardedSlot else rewardLoaderLazy.value as RewardedSlot
                val openBid = rewardInterLoader.resolveAdSource()
                val rewardBid = rewardLoader.resolveAdSource()
                val openLoaded = openBid != null
                val rewardLoaded = rewardBid != null
                val anyLoaded = openLoaded || rewardLoaded

                if (activity == null) {
                    listener?.onDismiss()
                } else {
                    // Reporting is skipped for forced calls, matching the fact that they never
                    // show anything.
                    if (!force) {
                        EventReporter.logEventWithArg(
                            "Ad_reward_shouldshow",
                            "sceneId=ZB_Drama_reward,loaded=$anyLoaded"
                        )
                        ClickTracker.record(
                            EventReporter.requestHeaders.rewardTracker,
                            "ZB_Drama_reward"
                        )
                    }
                    // A forced call returns readiness without setting adShowing or calling the
                    // listener.
                    if (force) {
                        result = anyLoaded
                    } else if (anyLoaded) {
                        adShowing = true
                        val rewardPrice = if (rewardLoaded && rewardBid != null) rewardBid.price else 0.0
                        val openPrice = if (openLoaded && openBid != null) openBid.price else 0.0
                        // For example, a reward price of 0.4 against 0.6 picks INTERSTITIAL, while
                        // 0.6 against 0.6 picks DEFAULT; an unloaded candidate is priced 0.0.
                        val bid = if (rewardPrice >= openPrice) RewardAdSource.DEFAULT else RewardAdSource.INTERSTITIAL
                        when (bid) {
                            RewardAdSource.INTERSTITIAL -> {
                                rewardInterLoader.notifyAdapterUnready("ZB_Drama_reward")
                                // The flag is created and set before being passed, with the
                                // listener, to AdEventRelay, which is the show callback for this
                                // attempt.
                                val rewardFlag = BooleanFlag(0)
                                rewardFlag.value = true
                                val shown = rewardInterLoader.show(
                                    activity,
                                    "ZB_Drama_reward",
                                    AdFormat.REWARD,
                                    AdEventRelay(rewardFlag, listener)
                                ) != null
                                // Both adShowing and the return value follow whether the slot's
                                // show returned non-null.
                                adShowing = shown
                                result = shown
                            }
                            RewardAdSource.DEFAULT -> {
                                rewardLoader.notifyAdapterUnready("ZB_Drama_reward")
                                if (rewardLoader.show(
                                        activity,
                                        "ZB_Drama_reward",
                                        AdFormat.REWARD,
                                        RewardCloseHandler(listener, 14)
                                    ) == null
                                ) {
                                    // If the rewarded ad fails to show, this returns false.
                                    // adShowing is cleared and the listener is dismissed in that case.
                                    adShowing = false
                                    listener?.onDismiss()
                                    return result
                                }
                                result = true
                            }
                        }
                    } else {
                        // With nothing loaded the rewarded slot is still notified, the listener is
                        // dismissed and the result stays false.
                        rewardLoader.notifyAdapterUnready("ZB_Drama_reward")
                        listener?.onDismiss()
                    }
                }
            }
        } catch (t: Throwable) {
            // Any failure starts preloadRewardAds and returns whatever result held before the
            // throw.
            preloadRewardAds()
        }
        return result
    }

    /**
     * Counts ad shows and clicks per calendar day in MmkvStore, and isAdAllowed reads these
     * counters. The day is today's yyyy-MM-dd string in the default locale, compared with the
     * stored date. On the same day it adds 1 to the show counter for SHOW and to the click counter
     * for any other action. A new day stores the date and resets the counters: the first SHOW of a
     * day gives show=1 and click=0, and a null action gives 0 and 0.
     */
    @JvmStatic
    fun countAdEvent(action: AdAction?) {
        // Once the daily-limit flag is set, counting stops; isAdAllowed checks the same flag first
        // and refuses.
        if (MmkvStore.getBoolean("kuoIqBWueY", false)) { return }
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        if (MmkvStore.getString("TRjYloUsMn", "") == date) {
            // Anything that is not SHOW, including null, increments the click counter on the same
            // day.
            val key = if (action == AdAction.SHOW) "VWwRqJQYKr"
            else "gtkEvsRXMM"
            MmkvStore.put(
                MmkvStore.getInt(key, 0) + 1,
                key
            )
        } else {
            // The new date is written before the counters, so the next call on this day takes the
            // increment branch.
            MmkvStore.put(date, "TRjYloUsMn")
            MmkvStore.put(
                if (action == AdAction.SHOW) 1 else 0,
                "VWwRqJQYKr"
            )
            MmkvStore.put(
                if (action == AdAction.CLICK) 1 else 0,
                "gtkEvsRXMM"
            )
        }
    }

    /**
     * Applies one granted/denied decision to all four Firebase consent types at once, then logs
     * ZB_Gdpr_result with the status's string form.
     */
    @JvmStatic
    fun updateConsentStatus(granted: Boolean, activity: FragmentActivity) {
        val status =
            if (granted) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED
        val firebaseAnalytics = FirebaseAnalytics.getInstance(activity)
        firebaseAnalytics.setConsent(
            mapOf(
                FirebaseAnalytics.ConsentType.AD_STORAGE to status,
                FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to status,
                FirebaseAnalytics.ConsentType.AD_USER_DATA to status,
                FirebaseAnalytics.ConsentType.AD_PERSONALIZATION to status
            )
        )
        EventReporter.logEventWithArg(
            "ZB_Gdpr_result",
            status.toString()
        )
    }

    /**
     * Counts app sessions inside a window that restarts once it is more than 23 hours old. It also
     * tracks whether a permission guide is shown this session. The notification guide is counted
     * at most 5 times and at most once per day-of-month value, and only when the notification
     * permission check fails. When that guide is not counted, AdPolicy.showPermissionGuide decides
     * instead.
     */
    @JvmStatic
    fun updateSessionCount() {
        if (sessionStartTime != -1L) {
            // The reset happens before the increment, so the first call after the window expires
            // leaves the count at 1 and restamps the start.
            if (SystemClock.elapsedRealtime() - sessionStartTime > TimeUnit.HOURS.toMillis(23)) sessionCount = 0
        }
        // For example, the first call ever moves the count from 0 to 1, and then the start time is
        // stamped below.
        sessionCount++
        val guideEnabled = ViewFinder.canShowGuide(false)
        var perKEY = false
        if (guideEnabled) {
            val pref_show_notification_guide_times = MmkvStore.getInt("pref_show_notification_guide_times", 0)
            // The guide counter is compared before it is incremented, so with values 0 through 4
            // allowed, at most 5 guides are counted.
            if (pref_show_notification_guide_times < 5) {
                val lastRequestDay = MmkvStore.getInt("pref_last_show_notification_guide_date", 0)
                // Calendar field 5 is DAY_OF_MONTH, so the stored date is a day number from 1 to
                // 31, not a full date.
                val day = Calendar.getInstance().get(5)
                // Both the date and the counter are written only when the day differs and the
                // permission check returns false.
                if (day != lastRequestDay && !AppUtils.checkNotificationPermission(true)) {
                    MmkvStore.put(day, "pref_last_show_notification_guide_date")
                    MmkvStore.put(
                        pref_show_notification_guide_times + 1,
                        "pref_show_notification_guide_times"
                    )
                    perKEY = true
                }
            }
            // showPermissionGuide is asked only when the notification guide branch did not set
            // perKEY.
            if (!perKEY) perKEY = AdPolicy.showPermissionGuide(true, null)
        }
        // When a guide was shown this session, the second session start counts as the first again.
        if (perKEY && sessionCount == 2) sessionCount = 1
        // Runs whenever the count ends at 1, including after a 2-to-1 rewrite, which moves the
        // start of the 23-hour window to now.
        if (sessionCount == 1) sessionStartTime = SystemClock.elapsedRealtime()
    }

    /**
     * Enforces the daily cap that countAdEvent feeds. A stored block flag refuses at once. On the
     * stored date, more than 100 shows or more than 100 clicks sets that flag and refuses. On any
     * other date it allows without reading the counters. For example, a 101st show today sets the
     * flag, and from then on every call returns false, on later days too, because the flag is
     * checked before the date.
     */
    @JvmStatic
    fun isAdAllowed(): Boolean {
        if (MmkvStore.getBoolean(
                "kuoIqBWueY",
                false
            )
        ) {
            return false
        }
        val date = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        if (MmkvStore.getString("TRjYloUsMn", "") == date) {
            val adShowCount: Int = MmkvStore.getInt("VWwRqJQYKr", 0)
            val adClickCount: Int = MmkvStore.getInt("gtkEvsRXMM", 0)
            // The comparison is strictly greater than 100, so exactly 100 shows and 100 clicks
            // still pass.
            if (adShowCount > 100 || adClickCount > 100) {
                MmkvStore.put(
                    true,
                    "kuoIqBWueY"
                )
                return false
            } else {
                return true
            }
        }
        return true
    }

    /**
     * Starts the ad-consent step and reports its outcome through CommonUtils, using an
     * ObserverHandle that wraps the activity and cb. When consent is not required it stores the
     * flag that isConsentBlocked reads and calls cb.onAdError(999) directly. Otherwise it reports
     * 201 when ads can already be requested, reports -207 for a finishing or destroyed activity,
     * or shows an already-loaded form. With no form it reports -205 or -206, or retries on the IO
     * dispatcher when lastSplashInterstitialShowTime is positive.
     */
    @JvmStatic
    fun requestAdConsent(activity: BaseActivity<*, *>, lastSplashInterstitialShowTime: Long, cb: AdStatusListener?) {
        if (!PrivacyHelper.isConsentRequired(activity)) {
            MmkvStore.put(true, "hnpusasdOXzmD")
            cb?.onAdError(999)
            return
        }
        val ml = ObserverHandle(activity, cb)

        // "c3" is logged only while the EVENT_C group is not enabled in the scene registry.
        if (!(AnalyticsLogger.eventConfig.value as SceneRegistry).isEnabled(EventGroup.EVENT_C)) {
            AppContext.logEvent("c3", null)
        }
        val info = ConsentManager.getInstance(activity)
        if (info.consentInformation.canRequestAds()) {
            CommonUtils.reportEventAndSetStatus(201, ml)
            return
        }

        if (activity.isFinishing || activity.isDestroyed) {
            CommonUtils.reportEventAndSetStatus(-207, ml)
            return
        }

        // A form already loaded by requestConsentForm is shown directly, with no further request.
        if (info.consentForm != null) CommonUtils.showConsentForm(info, activity, ml)
        else {
            // A time of 0 or less means no retry: -205 is reported when consent info exists and
            // -206 when it does not; a positive time hands the work to ConsentRetryJob on a
            // GlobalScope coroutine.
            if (lastSplashInterstitialShowTime <= 0) {
                if (info.hasConsentInfo) CommonUtils.reportEventAndSetStatus(-205, ml)
                else CommonUtils.reportEventAndSetStatus(-206, ml)
            } else GlobalScope.launch(Dispatchers.IO, block = ConsentRetryJob(lastSplashInterstitialShowTime, info, ml, activity, null))
        }
    }

    /**
     * Returns true when requestAdConsent has stored its flag or when consent is not required;
     * initAds preloads open and insert ads only when this is true.
     */
    @JvmStatic
    fun isConsentBlocked(context: Context): Boolean {
        return MmkvStore.getBoolean("hnpusasdOXzmD", false) || !PrivacyHelper.isConsentRequired(context)
    }

    /**
     * Each getter below casts its lazy's value on every call, so a value of another type throws at
     * the caller.
     */
    @JvmStatic
    fun getInterstitialLoader(): InterstitialSlot = interstitialLoaderLazy.value as InterstitialSlot

    @JvmStatic
    fun getOpenLoader(): FullScreenSlot = openLoaderLazy.value as FullScreenSlot

    @JvmStatic
    fun getNativeLoader(): NativeSlot = nativeLoaderLazy.value as NativeSlot

    /**
     * Sets up the ad SDK once. It fills in the SDK globals, wires the slot filler and sessions,
     * initializes the adapter and marks the globals configured. It then initializes the privacy
     * helper, preloads when consent allows, and records the first-initialization time. The early
     * return makes repeat calls do nothing once the SDK reports initialized. A null context falls
     * back to the application. Every Throwable is swallowed, so a failure leaves the SDK
     * uninitialized and the next show call tries again.
     */
    @JvmStatic
    fun initAds(context: Context?, from: String) {
        try {
            if (AdSdkGlobals.isInitialized()) return
            val ctx = context ?: AppContext.application()
            AdSdkGlobals.appKey = "nMNDoAHGoHU9xBdx7MQflbpqPzqcy4H8"
            AdSdkGlobals.appId = "YOUR_APP_ID"
            AdSdkGlobals.serverUrl = "https://mediation.example"

            // Slot requests load through the mediation, each ad item in its format's session.
            AdCacheStore.instance.filler = SlotFiller
            SessionLoader.sessions = AdSessions
            (ResultChecker.adapter.value as AdAdapter).setDebugMode(false)
            (ResultChecker.adapter.value as AdAdapter).initialize(ctx)
            // configured is set only after the adapter's initialize returns without throwing.
            AdSdkGlobals.configured = true

            AdSdkGlobals.adTag = "tt_ad"

            AdSdkGlobals.localTtName = "localTt"
            AdSdkGlobals.localTrapName = "localTrap"

            AdSdkGlobals.callback = SdkCallback(29)
            AdSdkGlobals.systemBarMode = SystemBarMode.HIDE_SYSTEM_BAR

            AdSdkGlobals.immersive = true

            // The cast requires the context's applicationContext to be an Application; otherwise
            // it throws into the swallowing catch and the later steps are skipped.
            val application = ctx.applicationContext as Application

            PrivacyHelper.init(application)

            // Open and PRELOAD-mode insert preloads start here only when consent is not pending;
            // other preloads are left to their own callers.
            if (isConsentBlocked(ctx)) {
                preloadOpenAd()
                preloadInsertAds(AdLoadMode.PRELOAD)
            }

            // The first-initialization timestamp is written only while the stored value is still
            // 0, so later launches keep the first value.
            if (MmkvStore.getLong(
                    "fYdyoiRqcI",
                    0L
                ) == 0L
            ) { MmkvStore.put(
                System.currentTimeMillis(),
                "fYdyoiRqcI"
            )
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * Checks only the default banner slot, never the shorts slot, by whether it resolves an ad
     * source now.
     */
    @JvmStatic
    fun isBannerReady(): Boolean {
        AdConfigManager.isShortsAdEnabled
        return (bannerLoaderLazy.value as BannerSlot).resolveAdSource() != null
    }

    /**
     * True only when both the interstitial slot and the PRELOAD-mode full-screen slot report
     * ready. Each slot's AdSlotRef key is looked up in its store's adapters map, and that entry's
     * ready flag is read. A missing entry or an unset flag counts as not ready, and a store or key
     * of an unexpected type throws ClassCastException to the caller.
     */
    @JvmStatic
    fun isInsertReady(): Boolean {
        val openRef = getInterstitialLoader().slotRef as AdSlotRef
        val info = ((openRef.store as AdStore).adapters as HashMap<*, *>)[openRef.key as String] as AdUnitState?
        val i = info?.ready?.get() ?: false
        val preloadRef = (preloadInsertLoaderLazy.value as FullScreenSlot).slotRef as AdSlotRef
        val info2 = ((preloadRef.store as AdStore).adapters as HashMap<*, *>)[preloadRef.key as String] as AdUnitState?
        val open = info2?.ready?.get() ?: false
        return i && open
    }

    /**
     * Reports whether the default native slot resolves an ad source right now; the shorts native
     * slot is never consulted.
     */
    @JvmStatic
    fun isNativeReady(manager: AdManager): Boolean {
        AdConfigManager.isShortsAdEnabled
        return getNativeLoader().resolveAdSource() != null
    }

    /**
     * The default banner slot is always preloaded; the shorts slot is added only when the stored
     * DRAMA_SWITCH and the remote drama switch are both on.
     */
    @JvmStatic
    fun preloadBannerAds() {
        preloadBannerByType(AdSwitchType.DEFAULT)
        val DRAMA_SWITCH = MmkvStore.getBoolean("DRAMA_SWITCH", false)
        if (DRAMA_SWITCH && AdConfigManager.isDramaEnabled) preloadBannerByType(AdSwitchType.SHORT)
    }

    /**
     * Auto-reload follows foreground state at the moment of the call; a fresh
     * BannerPreloadCallback is passed each time.
     */
    private fun preloadBannerByType(type: AdSwitchType) {
        val bannerLoader: AdStrategyBase = when (type) {
            AdSwitchType.SHORT -> shortBannerLoaderLazy.value as BannerSlot
            else -> bannerLoaderLazy.value as BannerSlot
        }
        bannerLoader.requestInit(BaseApplication.isForeground, BannerPreloadCallback())
    }

    /**
     * The stored flag under "ykPRcuOWYJ" chooses between loading now and launching
     * preloadAfterDelay on a new MainScope with the same mode.
     */
    @JvmStatic
    fun preloadInsertAds(loadInsertType: AdLoadMode) {
        if (!MmkvStore.getBoolean(
                "ykPRcuOWYJ",
                false
            )
        ) preloadInsertByType(loadInsertType)
        else MainScope().launch { preloadAfterDelay(loadInsertType) }
    }

    /**
     * Loads one full-screen slot chosen by mode and stamps the current wall-clock time under
     * "oFNdnCDDWR" on every call, even when the request then fails. PRELOAD loads the preload slot
     * with auto-reload off. SHORT loads the shorts slot and any other mode loads the open loader,
     * both with auto-reload following foreground state. Every Throwable is swallowed.
     */
    @JvmStatic
    fun preloadInsertByType(a: AdLoadMode) {
        try {
            MmkvStore.put(System.currentTimeMillis(), "oFNdnCDDWR")
            val allowAutoReload = when (a) {
                AdLoadMode.PRELOAD -> false
                else -> BaseApplication.isForeground
            }
            val insertLoader = when (a) {
                AdLoadMode.PRELOAD -> preloadInsertLoaderLazy.value as FullScreenSlot
                AdLoadMode.SHORT -> shortInsertLoaderLazy.value as FullScreenSlot
                else -> getOpenLoader()
            }
            insertLoader.requestInit(
                allowAutoReload,
                InsertPreloadCallback()
            )
        } catch (t: Throwable) {
        }
    }

    /**
     * Same pattern as preloadBannerAds: the default native slot always, and the shorts slot only
     * when both drama switches are on.
     */
    @JvmStatic
    fun preloadNativeAds() {
        preloadNativeByType(NativeSwitchType.DEFAULT)
        val DRAMA_SWITCH = MmkvStore.getBoolean("DRAMA_SWITCH", false)
        if (DRAMA_SWITCH && AdConfigManager.isDramaEnabled) preloadNativeByType(NativeSwitchType.SHORT)
    }

    /**
     * The slot is cast to AdStrategyBase here, so only requestInit from that base is used.
     */
    private fun preloadNativeByType(a: NativeSwitchType) {
        val nativeLoader: AdStrategyBase = when (a) {
            NativeSwitchType.SHORT -> shortNativeLoaderLazy.value as NativeSlot
            else -> getNativeLoader()
        }
        nativeLoader.requestInit(BaseApplication.isForeground, DatabaseProvider(16))
    }

    /**
     * Loads the interstitial slot, which showOpenAd uses for its DEFAULT source, always with
     * auto-reload off; failures are swallowed.
     */
    @JvmStatic
    fun preloadOpenAd() {
        try {
            getInterstitialLoader().requestInit(false, ConverterRegistry(16))
        } catch (t: Throwable) {
        }
    }

    /**
     * Loads both rewarded slots and the shorts full-screen slot, but only when the stored
     * DRAMA_SWITCH and the remote drama switch are both on. An uninitialized SDK gets initAds
     * instead and nothing is loaded in that call. Failures are swallowed.
     */
    @JvmStatic
    fun preloadRewardAds() {
        try {
            val DRAMA_SWITCH = MmkvStore.getBoolean("DRAMA_SWITCH", false)
            if (!DRAMA_SWITCH || !AdConfigManager.isDramaEnabled) {
                return
            }
            val context = AppContext.application()
            if (!AdSdkGlobals.isInitialized()) {
                initAds(context, "loadRewardAd")
                return
            }
            (shortRewardLoaderLazy.value as RewardedSlot).requestInit(BaseApplication.isForeground, RewardPreloadCallback(16))
            (rewardLoaderLazy.value as RewardedSlot).requestInit(BaseApplication.isForeground, ColorUtils(16))
            // SHORT mode loads the shorts full-screen slot, which showRewardAd uses as its
            // full-screen candidate when the shorts switch is on.
            preloadInsertAds(AdLoadMode.SHORT)
        } catch (t: Throwable) {
        }
    }

    /**
     * Loads the UMP consent form and reports through AdClickHandler's callbacks, which wrap the
     * listener through DelegatingHandler. A request already running reports failure with a
     * FormError of code -1. An already-loaded form reports success at once. Otherwise it sets
     * isRequesting and loads or refreshes, and it clears isRequesting itself only in the branch
     * where ads can already be requested.
     */
    @JvmStatic
    fun requestConsentForm(activity: FragmentActivity, listener: AdCompletionListener?) {
        MmkvStore.getString("RuqkLIMBvF", "iFgizRElQy")
        val handler = DelegatingHandler(listener, 14)
        if (!(AnalyticsLogger.eventConfig.value as SceneRegistry).isEnabled(EventGroup.EVENT_C)) {
            AppContext.logEvent("c0", null)
        }
        val info = ConsentManager.getInstance(activity.applicationContext)
        val delegatingHandler = AdClickHandler(handler, 15)
        // The running-request check comes first, so a second call during a load fails fast instead
        // of starting another request.
        if (info.isRequesting) delegatingHandler.onConsentResult(false, FormError(-1, ""), false)
        else if (info.consentForm != null) delegatingHandler.onConsentResult(true, null, false)
        else {
            info.isRequesting = true
            // Consent info younger than one day is reused instead of being requested again.
            if (info.hasConsentInfo && System.currentTimeMillis() - info.lastUpdateTime <= 86400000L) {
                val canRequestAds = info.consentInformation.canRequestAds()
                // The stored need-for-form flag is the inverse of whether ads can already be
                // requested.
                info.needsConsentForm = !canRequestAds
                delegatingHandler.onRequestStarted()
                if (canRequestAds) {
                    delegatingHandler.onConsentResult(false, null, false)
                    // In the other branches isRequesting stays set when this method returns, and
                    // the form and update listeners receive the outcome.
                    info.isRequesting = false
                } else UserMessagingPlatform.loadConsentForm(
                    info.context,
                    ConsentFormListener(
                        info,
                        delegatingHandler
                    ),
                    ConsentFormListener(
                        info,
                        delegatingHandler
                    )
                )
            } else info.consentInformation.requestConsentInfoUpdate(
                activity,
                ConsentRequestParameters.Builder().build(),
                ItemActionCallback(26, info, delegatingHandler),
                ConsentFormListener(
                    info,
                    delegatingHandler
                )
            )
        }
    }

    /**
     * True for 60 s after the stamp in lastRewardShowTime, measured on the elapsedRealtime clock.
     */
    @JvmStatic
    fun isRecentlyShown(): Boolean {
        return SystemClock.elapsedRealtime() - lastRewardShowTime < TimeUnit.SECONDS.toMillis(60)
    }

    /**
     * Passing null skips the placement check, so only native readiness and the daily cap decide.
     */
    @JvmStatic
    fun isAdReadyForAnyScene(): Boolean {
        return isAdReady(null)
    }

    /**
     * Records only the scene tracker, with no event log, and only for scenes that pass the daily
     * cap and the placement switch.
     */
    @JvmStatic
    fun trackAdShouldShow(sceneId: String) {
        if (!isAdAllowed()) return
        if (!AdConfigManager.isPlacementAllowed(sceneId)) return
        ClickTracker.record(EventReporter.requestHeaders.sceneTracker, sceneId)
    }

    /**
     * Shows an open ad at positionId and returns true when a full-screen show returned non-null or
     * the native activity was launched. After the foreground, cap and placement checks it logs the
     * event before checking SDK initialization, so an uninitialized call is still logged. Three
     * candidates compete: the interstitial slot (DEFAULT), the preload full-screen slot
     * (INTERSTITIAL) and native readiness (NATIVE). Refusals call listener.onAdSkipped, and any
     * Throwable returns false.
     */
    fun showOpenAd(activity: Activity, positionId: String, listener: AdCallbackHandler?): Boolean {
        return try {
            var shown = false
            openAdPositionId = positionId

            if (!BaseApplication.isForeground) {
                listener?.onAdSkipped()
                EventReporter.logEvent("ZB_opennoforegroud", null)
                return false
            }

            if (!isAdAllowed()) {
                listener?.onAdSkipped()
                return false
            }

            if (!AdConfigManager.isPlacementAllowed(openAdPositionId)) {
                listener?.onAdSkipped()
                return false
            }

            val openBidDefault = getInterstitialLoader().resolveAdSource()
            val openBidPreload = (preloadInsertLoaderLazy.value as FullScreenSlot).resolveAdSource()
            val bidStartOpen = openBidDefault != null
            val bidOpen = openBidPreload != null
            // bidInterstitial holds native readiness from isNativeReady, not a bid from an
            // interstitial slot.
            val bidInterstitial = isNativeReady(this)

            EventReporter.logEventWithArg(
                "Ad_open_shouldshow",
                "sceneId=$openAdPositionId,isLoadOpenAd=$bidStartOpen,isLoadInsertAdPreload=$bidOpen,isLoadNativeAd=$bidInterstitial,isNet=${
                    AdHelper.isNetworkConnected(AppContext.application())
                }"
            )

            if (!AdSdkGlobals.isInitialized()) {
                initAds(activity.applicationContext, "showOpenAd")
                listener?.onAdSkipped()
                return false
            }

            // With nothing loaded it requests an interstitial-slot load and notifies that slot
            // before refusing.
            if (!bidStartOpen && !bidOpen && !bidInterstitial) {
                listener?.onAdSkipped()
                preloadOpenAd()
                getInterstitialLoader().notifyAdapterUnready(openAdPositionId)
                return false
            }

            // Native is chosen only when neither full-screen slot is loaded. For example, 0.9
            // against 0.7 picks DEFAULT and 0.7 against 0.9 picks INTERSTITIAL; on a tie DEFAULT
            // wins when the interstitial slot is loaded.
            val strategy = when {
                bidStartOpen || bidOpen -> {
                    val openPrice = if (bidStartOpen && openBidDefault != null) openBidDefault.price else .0
                    val openPlacementRevenue = if (bidOpen && openBidPreload != null) openBidPreload.price else .0
                    when {
                        openPrice > openPlacementRevenue -> OpenAdSource.DEFAULT
                        openPlacementRevenue > openPrice -> OpenAdSource.INTERSTITIAL
                        bidStartOpen -> OpenAdSource.DEFAULT
                        else -> OpenAdSource.INTERSTITIAL
                    }
                }
                else -> OpenAdSource.NATIVE
            }

            val bh = MmkvStore.getBoolean("LkNEcXEPYN", false)
            var effectiveStrategy = if (bh) OpenAdSource.NATIVE else strategy

            // Checked after "LkNEcXEPYN", so when both stored flags are true this one wins and
            // DEFAULT is used.
            if (MmkvStore.getBoolean("RJGAzhFvwJ", false)) {
                effectiveStrategy = OpenAdSource.DEFAULT
            }

            when (effectiveStrategy) {
                OpenAdSource.DEFAULT -> {
                    try {
                        getInterstitialLoader().notifyAdapterUnready(openAdPositionId)
                        // DialogRef is the import alias for OpenAdCloseListener; a throw inside
                        // the show starts preloadOpenAd and leaves shown false.
                        if (getInterstitialLoader().show(activity, openAdPositionId, AdFormat.OPEN, DialogRef(listener, 12)) != null) {
                            shown = true
                        }
                    } catch (t: Throwable) {
                        preloadOpenAd()
                    }
                }
                OpenAdSource.INTERSTITIAL -> {
                    try {
                        (preloadInsertLoaderLazy.value as FullScreenSlot).notifyAdapterUnready(openAdPositionId)
                        // A throw here also reloads the interstitial slot, not the preload slot
                        // that just failed.
                        if ((preloadInsertLoaderLazy.value as FullScreenSlot).show(activity, openAdPositionId, AdFormat.OPEN, WebHomeCallback(listener)) != null) {
                            shown = true
                        }
                    } catch (t: Throwable) {
                        preloadOpenAd()
                    }
                }
                // The native path returns true right after the launch and passes the listener to
                // awaitOpenAdClosed on a new MainScope; no listener method is called here.
                OpenAdSource.NATIVE -> {
                    getNativeLoader().notifyAdapterUnready(openAdPositionId)
                    StartOpenAdActivity.showRequested = true
                    StartOpenAdActivity.adFinished = false
                    activity.startActivity(Intent(activity, StartOpenAdActivity::class.java))
                    MainScope().launch { awaitOpenAdClosed(listener) }
                    return true
                }
            }
            shown
        } catch (t: Throwable) {
            // Any Throwable outside the inner show blocks returns false without notifying the
            // listener.
            false
        }
    }

    /**
     * True when either the open loader resolves an ad source or the default native slot is ready.
     */
    fun hasPreloadedInsert(): Boolean {
        val openReady = getOpenLoader().resolveAdSource() != null
        val nativeReady = isNativeReady(this)
        return openReady || nativeReady
    }

    /**
     * Readiness here means the native slot only, combined with the daily cap and, for a non-empty
     * scene, the placement switch.
     */
    fun isAdReady(sceneId: String?): Boolean {
        val nativeReady = isNativeReady(this)
        val allowed = isAdAllowed()
        val placementAllowed =
            if (sceneId != null && sceneId.length != 0) AdConfigManager.isPlacementAllowed(sceneId) else true
        return nativeReady && allowed && placementAllowed
    }

    // The names other files call these members by.

    /** Set by StartActivity before it asks for the open ad; read by nothing else yet. */
    @JvmField var notifyFlag = false

    /**
     * isShowingAd, insertShowing and fullScreenShowing all read the same adShowing field, so a
     * write through either setter is seen by all of them.
     */
    @JvmStatic
    var isShowingAd: Boolean
        get() = adShowing
        set(value) { adShowing = value }

    @JvmStatic
    var insertShowing: Boolean
        get() = adShowing
        set(value) { adShowing = value }

    @JvmStatic
    val fullScreenShowing: Boolean
        get() = adShowing

    /**
     * A read-only view of rewardShown.
     */
    @JvmStatic
    val isRewardShown: Boolean
        get() = rewardShown

    /** AdEventRelay stamps the reward show here; isRecentlyShown reads it. */
    @JvmStatic
    var rewardShowStartTime: Long
        get() = lastRewardShowTime
        set(value) { lastRewardShowTime = value }

    /** The property form NewsMidClickHandler reads. */
    @get:JvmName("openAdAvailable")
    val isOpenAdAvailable: Boolean
        get() = isAdReadyForAnyScene()

    /**
     * The same check as the openAdAvailable property; despite the name it rests on native
     * readiness and the daily cap.
     */
    @JvmStatic
    fun isOpenAdAvailable(): Boolean = isAdReadyForAnyScene()

    /**
     * Delegates to isInsertReady, which checks the interstitial and preload full-screen slots, not
     * the rewarded slots.
     */
    @JvmStatic
    fun isRewardReady(): Boolean = isInsertReady()

    /**
     * Passes a null context, so initAds uses the application.
     */
    @JvmStatic
    fun initialize() = initAds(null, "initialize")

    /**
     * load, preloadInsert and setScene all forward the mode unchanged to preloadInsertAds.
     */
    @JvmStatic
    fun load(mode: AdLoadMode) = preloadInsertAds(mode)

    @JvmStatic
    fun preloadInsert(mode: AdLoadMode) = preloadInsertAds(mode)

    @JvmStatic
    fun setScene(mode: AdLoadMode) = preloadInsertAds(mode)

    /**
     * Both loadNext and refreshInterstitial reload the interstitial slot through preloadOpenAd.
     */
    @JvmStatic
    fun loadNext() = preloadOpenAd()

    @JvmStatic
    fun refreshInterstitial() = preloadOpenAd()

    @JvmStatic
    fun refreshNative() = preloadNativeAds()

    /**
     * Reward preloading runs last and, when the drama switches allow, also loads the shorts
     * full-screen slot.
     */
    @JvmStatic
    fun preloadOthers() {
        preloadBannerAds()
        preloadNativeAds()
        preloadRewardAds()
    }

    /**
     * Forwards to updateSessionCount, which counts sessions and permission guides, not ad shows.
     */
    @JvmStatic
    fun markShown() = updateSessionCount()

    /** [defaultMask] is the decompiled default-argument mask some callers still pass; unused. */
    @JvmStatic
    @JvmOverloads
    fun showInterstitial(
        activity: Activity?, sceneId: String, force: Boolean = false, listener: AdLifecycleListener? = null,
        dryRun: Boolean = false, isShort: Boolean = false, isVideo: Boolean = false, defaultMask: Int = 0
    ): Boolean = showInsertAd(activity, sceneId, force, listener, dryRun, isShort, isVideo)

    /**
     * Forwards to showInsertAd with the same seven arguments; the trailing Int is dropped.
     */
    @JvmStatic
    @JvmOverloads
    fun createInterstitial(
        activity: Activity?, sceneId: String, force: Boolean = false, listener: AdLifecycleListener? = null,
        dryRun: Boolean = false, isShort: Boolean = false, isVideo: Boolean = false, defaultMask: Int = 0
    ): Boolean = showInsertAd(activity, sceneId, force, listener, dryRun, isShort, isVideo)

    /**
     * Another forwarding name for showInsertAd; defaultMask is dropped.
     */
    @JvmStatic
    @JvmOverloads
    fun createInsertAd(
        activity: Activity?, sceneId: String, force: Boolean = false, listener: AdLifecycleListener? = null,
        dryRun: Boolean = false, isShort: Boolean = false, isVideo: Boolean = false, defaultMask: Int = 0
    ): Boolean = showInsertAd(activity, sceneId, force, listener, dryRun, isShort, isVideo)

    /**
     * Another forwarding name for showInsertAd; defaultMask is dropped.
     */
    @JvmStatic
    @JvmOverloads
    fun tryShowInterstitial(
        activity: Activity?, sceneId: String, force: Boolean = false, listener: AdLifecycleListener? = null,
        dryRun: Boolean = false, isShort: Boolean = false, isVideo: Boolean = false, defaultMask: Int = 0
    ): Boolean = showInsertAd(activity, sceneId, force, listener, dryRun, isShort, isVideo)

    /**
     * Forwards every argument unchanged to showNativeAd.
     */
    @JvmStatic
    fun showNative(
        activity: Activity?, parent: ViewGroup, sceneId: String, layoutId: Int, skipReport: Boolean,
        listener: AdDisplayListener?, isShort: Boolean
    ): NativeAd2? = showNativeAd(activity, parent, sceneId, layoutId, skipReport, listener, isShort)

    /**
     * Forwards every argument unchanged to showBannerAd.
     */
    @JvmStatic
    fun showBanner(
        activity: BaseActivity<*, *>?, parent: ViewGroup, sceneId: String, skipReport: Boolean,
        listener: AdDisplayListener?, isShort: Boolean
    ): BannerAd? = showBannerAd(activity, parent, sceneId, skipReport, listener, isShort)

    /**
     * Forwards to showRewardAd, where force = true turns the call into a readiness probe that
     * shows nothing.
     */
    @JvmStatic
    fun tryShowAd(activity: Activity?, force: Boolean, listener: NaviItem?, defaultMask: Int = 0): Boolean =
        showRewardAd(activity, force, listener)

    /** [showOpenAd] for a caller that only needs to go on once the open ad is over (or none is shown). */
    @JvmStatic
    fun showOpenAd(activity: Activity, positionId: String, onDone: () -> Unit): Boolean =
        showOpenAd(activity, positionId, AdCallbackHandler(onDone, 0))

    /** [showInsertAd] as decompiled callers call it, with the default-argument [mask] they pass (unused). */
    @JvmStatic
    fun showInsertAd(
        activity: Activity?, sceneId: String, force: Boolean, listener: AdLifecycleListener?,
        dryRun: Boolean, isShort: Boolean, isVideo: Boolean, mask: Int
    ): Boolean = showInsertAd(activity, sceneId, force, listener, dryRun, isShort, isVideo)
}
