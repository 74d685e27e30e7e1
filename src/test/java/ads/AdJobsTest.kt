package ads

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.adid.AdIdProvider
import app.adid.SystemPropertyReader
import app.ads.AdCacheStore
import app.ads.AdConfigStore
import app.ads.AdSdkGlobals
import app.ads.RemoteConfigManager
import app.ads2.FullScreenSlot
import app.api.server.BackendServer
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import com.web.devbroodyy.max.browser.ui.news.NewsListActivity
import com.web.devbroodyy.max.browser.ui.start.RemoveActivity
import com.web.devbroodyy.max.browser.ui.start.StartActivity
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import util.LaunchFlags
import java.time.Duration

/**
 * The mediation config a run publishes: one ad unit a slot, AdMob (4), natives MBridge (14); slot
 * n's format by the facade's slots; rewarded units priced above interstitials.
 */
private val adConfig: String = listOf(5, 2, 2, 2, 3, 3, 1, 1, 4, 4).withIndex().joinToString(",", "{\"placementItems\":{", "}}") { (n, format) ->
    "\"AD_UNIT_ID_$n\":[{\"id\":\"item-$n\",\"placementId\":\"AD_UNIT_ID_$n\",\"adUnitId\":\"unit-$n\"," +
        "\"category\":$format,\"providerType\":${if (format == 3) 14 else 4}," +
        "\"price\":{\"value\":${when (format) { 4 -> 0.5; 2 -> 0.1; else -> 0.0 }}}}]"
}

/**
 * Publishes the mediation config through the Remote Config stand-in, as its console would, before
 * the app starts its ads (also the drama unlock test's). Robolectric keeps the SDK's statics from
 * an earlier test class of this JVM: one that started it with nothing published has fetched no
 * config, so the next start fetches again as a new process would.
 */
internal fun publishAdConfig() {
    FirebaseRemoteConfig.getInstance().setRemoteValues(mapOf("3S3Kpz8Rxe" to adConfig))
    if (RemoteConfigManager.config == null) AdConfigStore.started.set(false)
}

/**
 * Takes the published config back and drops the loaded ads, so that the test classes after this
 * one in the JVM start as a new process with nothing published would (no ads).
 */
internal fun unpublishAdConfig() {
    runCatching {
        FirebaseRemoteConfig.getInstance().setRemoteValues(emptyMap())
        RemoteConfigManager.config = null
        RemoteConfigManager.setConfig(null)
        AdSdkGlobals.adapterFactory = null
        AdConfigStore.started.set(false)
        (0..9).forEach { n -> AdCacheStore.instance.entries("AD_UNIT_ID_$n").forEach { AdCacheStore.instance.remove(it) } }
    }
}

/** The full-screen ad on screen (the networks show it in a dialog with the word Ad), or null. */
internal fun shownAd(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull {
    it.isShowing && (it.window?.decorView?.let { v -> textsOf(v) } ?: emptyList()).contains("Ad")
}

internal fun textsOf(v: android.view.View): List<String> = when (v) {
    is TextView -> listOf(v.text.toString())
    is ViewGroup -> (0 until v.childCount).flatMap { textsOf(v.getChildAt(it)) }
    else -> emptyList()
}

/** The jobs of the ad facade (ads.AdManager) and its slots, each ad loaded by the app's own path from a published config. */
@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    private val app: BaseApplication get() = ApplicationProvider.getApplicationContext()

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Waits (the app's clock moving on) until [check] holds. */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!check() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(what, check())
    }

    private fun sdkReady() {
        publishAdConfig()
        AdManager.initAds(app, "test")
        waitFor("mediation SDK set up by initAds") { AdSdkGlobals.isInitialized() }
    }

    /** The user leaves a news list: with no interstitial loaded this asks for one; then it is loaded. */
    private fun insertLoaded() {
        if (!AdManager.getOpenLoader().isReady()) {
            val news = Robolectric.buildActivity(NewsListActivity::class.java).setup().get()
            news.onBackPressed()
            idle(2)
            assertTrue("no ad: the list closes at once", news.isFinishing)
        }
        waitFor("an interstitial loaded") { AdManager.getOpenLoader().isReady() }
        idle(2) // past the one-second repeat guard
    }

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.startForApp()
        listOf("kuoIqBWueY", "FNqlQigraV", "LkNEcXEPYN", "RJGAzhFvwJ", "uCbiwjsLVo").forEach { MmkvStore.put(false, it) }
        MmkvStore.put(true, "BqHbOTpcqc")
        MmkvStore.put("", "TRjYloUsMn")
        AdManager.lastInsertShowTime = 0L
        AdManager.lastOpenAdShowTime = 0L
        AdManager.lastDramaAdTime = 0L
        AdManager.insertGroupShown = false
        AdManager.processInsertShown = false
        AdManager.resultInsertShown = false
        AdManager.adShowing = false
        idle(2) // the clock moves past the one-second repeat guard
    }

    @Test
    fun openAdAtStartShowsThenClosesIntoMain() {
        sdkReady()
        MmkvStore.put(true, "SpPdqMTjjG")
        MmkvStore.put(true, "hnpudsOXzgmD")
        LaunchFlags.setGuideShown()
        // a start preloads the open ad; once it is loaded, a start shows it (this one if the ad
        // came in time, else the next)
        val first = Robolectric.buildActivity(StartActivity::class.java).setup()
        waitFor("open ad loaded") { shownAd() != null || AdManager.getInterstitialLoader().isReady() }
        val controller = if (shownAd() != null) first else Robolectric.buildActivity(StartActivity::class.java).setup()
        val splash = controller.get()
        idle(1)
        val ad = shownAd()
        assertTrue("open ad shown", ad != null)
        // the ad's full-screen page covers the splash while it plays
        controller.pause().stop()
        idle(4)
        assertNull("main waits for the ad", shadowOf(splash).peekNextStartedActivity())
        ad!!.dismiss()
        controller.start().resume()
        idle(2)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }

    @Test
    fun openAdShowsThePreloadedInsertWhenItOutbidsTheOpenAd() {
        sdkReady()
        // a start preloads the insert, priced above the open ad
        AdManager.preloadInsert(AdLoadMode.PRELOAD)
        val preload = AdManager.preloadInsertLoaderLazy.value as FullScreenSlot
        waitFor("the insert preloaded") { preload.isReady() }
        val host = Robolectric.buildActivity(RemoveActivity::class.java).setup().get()
        assertTrue(AdManager.showOpenAd(host, "ADS_open", null))
        assertFalse("the preloaded insert is the one shown", preload.isReady())
        idle(1)
        assertTrue(shownAd() != null)
        waitFor("the slot loaded its next ad") { preload.isReady() }
    }

    @Test
    fun backFromNewsListShowsInterstitialAndTheDailyCapStopsTheNext() {
        sdkReady()
        insertLoaded()
        val news = Robolectric.buildActivity(NewsListActivity::class.java, Intent(app, NewsListActivity::class.java)).setup().get()
        idle(1)
        news.onBackPressed()
        idle(1)
        val ad = shownAd()
        assertTrue("interstitial shown on back", ad != null)
        assertTrue(news.isFinishing)
        waitFor("the show counted toward the day's cap") { MmkvStore.getInt("VWwRqJQYKr", 0) == 1 }
        ad!!.dismiss()

        // the slot loads its next ad; 100 shows today are allowed, the 101st turns ads off for good
        waitFor("the next interstitial loaded") { AdManager.getOpenLoader().isReady() }
        repeat(101) { AdManager.countAdEvent(AdAction.SHOW) }
        idle(2)
        var wentOn = 0
        val listener = object : AdLifecycleListener {
            override fun onAdFailed() {}
            override fun onAdLoaded() { wentOn++ }
            override fun onAdClose() {}
        }
        val other = Robolectric.buildActivity(NewsListActivity::class.java).setup().get()
        assertFalse(AdManager.showInsertAd(other, "ADS_Newslist_Back", false, listener, false, false, false))
        idle(1)
        assertNull("a loaded ad stays unshown", shownAd())
        assertEquals("the caller goes on without the ad", 1, wentOn)
        assertTrue(MmkvStore.getBoolean("kuoIqBWueY", false))
        MmkvStore.put("1999-01-01", "TRjYloUsMn")
        assertFalse("ads stay off on a later day", AdManager.isAdAllowed())
    }

    @Test
    fun sceneFlagsAndTheRepeatGuardRefuseAnInsert() {
        sdkReady()
        insertLoaded()
        val activity = Robolectric.buildActivity(NewsListActivity::class.java).setup().get()
        var refused = 0
        val listener = object : AdLifecycleListener {
            override fun onAdFailed() {}
            override fun onAdLoaded() { refused++ }
            override fun onAdClose() {}
        }
        fun ready(scene: String) = AdManager.showInsertAd(activity, scene, false, listener, true, false, false)

        assertTrue(ready("ADS_Process_Stop_Insert"))
        MmkvStore.put(true, "FNqlQigraV")
        assertFalse("stop/finish inserts off", ready("ADS_Process_Stop_Insert"))
        MmkvStore.put(false, "BqHbOTpcqc")
        assertFalse("news-open inserts off", ready("ADS_News_Open_Insert"))
        AdManager.resultInsertShown = true
        assertFalse("one result insert", ready("ADS_Process_Result_Insert"))
        AdManager.lastOpenAdShowTime = android.os.SystemClock.elapsedRealtime()
        assertFalse("too soon after the open ad", ready("ADS_web_Back"))
        assertTrue("Remove_Insert ignores the spacing", ready("Remove_Insert"))
        assertEquals(4, refused)

        AdManager.lastInsertShowTime = android.os.SystemClock.elapsedRealtime()
        assertFalse("a second tap within 1 s", ready("Remove_Insert"))
        assertEquals("the repeat guard tells no one", 4, refused)
    }

    @Test
    fun removePageButtonShowsTheRemoveInsertThenGoesOnToMain() {
        sdkReady()
        insertLoaded()
        val controller = Robolectric.buildActivity(RemoveActivity::class.java).setup()
        val page = controller.get()
        page.findViewById<TextView>(R.id.primary_button)!!.performClick()
        idle(1)
        val ad = shownAd()
        assertTrue("Remove_Insert shown", ad != null)
        assertNull("main waits for the ad", shadowOf(page).peekNextStartedActivity())
        ad!!.dismiss()
        idle(1)
        assertEquals(MainActivity::class.java.name, shadowOf(page).nextStartedActivity?.component?.className)
        assertTrue(page.isFinishing)
    }

    @Test
    fun nativeAndBannerShowInTheCallersContainers() {
        sdkReady()
        val host = Robolectric.buildActivity(NewsListActivity::class.java).setup().get()
        var shows = 0
        val listener = object : AdDisplayListener {
            override fun onAdReady() {}
            override fun onAdClicked2() {}
            override fun onAdShow() { shows++ }
            override fun onDestroy() {}
        }
        val bannerListener = object : AdDisplayListener {
            override fun onAdReady() {}
            override fun onAdClicked2() {}
            override fun onAdShow() {}
            override fun onDestroy() {}
        }
        val nativeBox = FrameLayout(host)
        val bannerBox = FrameLayout(host)
        fun show() {
            AdManager.showNativeAd(host, nativeBox, "Ad_Download_Native", R.layout.native_zen_download, false, listener, false)
            AdManager.showBannerAd(host, bannerBox, "ADS_News_Banner", false, bannerListener, false)
            idle(1)
        }
        // the first asks load them (a container shown nothing stays empty), the next show them
        show()
        waitFor("native and banner loaded") {
            AdManager.getNativeLoader().isReady() && (AdManager.bannerLoaderLazy.value as app.ads2.BannerSlot).isReady()
        }
        shows = 0
        show()
        val nativeLayout = nativeBox.getChildAt(0) as app.nativead.NativeAdLayout
        assertTrue(textsOf(nativeLayout).contains("Ad"))
        assertTrue(textsOf(bannerBox).contains("Ad"))
        assertEquals("the native show reaches the caller", 1, shows)
    }

    @Test
    fun newsPageShowsABanner() {
        sdkReady()
        BaseApplication.isReady = true // set by MainActivity once the app is up
        val page = Robolectric.buildActivity(
            com.web.devbroodyy.max.browser.ui.news.NewsMidActivity::class.java,
            Intent(app, com.web.devbroodyy.max.browser.ui.news.NewsMidActivity::class.java).putExtra("CHnPgtxJPy", 1L)
        ).setup().get()
        // shown at once when loaded, else on the page's next refresh (every 20 s) once loaded
        waitFor("banner shown on the page") { idle(1); textsOf(page.adLayout).contains("Ad") }
        BaseApplication.isReady = false
    }

    @Test
    fun consentReadinessAndTheAdvertisingId() {
        // consent not required (the UMP stand-in's answer): the flow ends at once with 999 and ads may load
        MmkvStore.put(false, "hnpusasdOXzmD")
        val host = Robolectric.buildActivity(NewsListActivity::class.java).setup().get()
        var status = 0
        AdManager.requestAdConsent(host, 0L, object : AdStatusListener {
            override fun onAdError(errorCode: Int) { status = errorCode }
            override fun onAdDismissed() {}
        })
        assertEquals(999, status)
        assertTrue(AdManager.isConsentBlocked(app))

        // a stored advertising id gives the 32-character device id at once
        MmkvStore.put("0123456789abcdef-0123456789abcdef-0123", "key_ad_id")
        MmkvStore.put("", "key_app_dud")
        var dud: String? = null
        AdIdProvider.register(app) { dud = it?.appDud }
        assertEquals("0123456789abcdef0123456789abcdef", dud)
        assertFalse(SystemPropertyReader.isMiui)
    }

    companion object {
        @JvmStatic
        @AfterClass
        fun noAdsAfter() = unpublishAdConfig()
    }

    @After
    fun tearDown() {
        shownAd()?.dismiss()
        server.stop()
        MmkvStore.put(false, "kuoIqBWueY")
        MmkvStore.put("", "TRjYloUsMn")
    }
}
