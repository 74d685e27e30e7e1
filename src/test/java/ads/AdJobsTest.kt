package ads

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.adid.AdIdProvider
import app.adid.SystemPropertyReader
import app.ads.AdAdapter2
import app.ads.AdCacheStore
import app.ads.AdCallbackProvider
import app.ads.AdHelper
import app.ads.AdItem
import app.ads.AdSdkGlobals
import app.ads.AdSession2
import app.ads.AdStatus
import app.ads.BannerAd
import app.ads.NativeAd2
import app.ads.SessionCallback
import app.api.server.BackendServer
import app.nav.NaviItem
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import com.web.devbroodyy.max.browser.ui.news.NewsListActivity
import com.web.devbroodyy.max.browser.ui.start.StartActivity
import org.junit.After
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
import util.LaunchFlags
import java.time.Duration

/** A network adapter that has a placeholder ad loaded: showing it puts up the word Ad and reports the impression. */
internal class PlaceholderAdapter(callback: AdCallbackProvider) : AdAdapter2(callback) {
    var shown = false

    override fun showFullScreen(activity: Activity): Boolean {
        shown = true
        onImpression()
        return true
    }

    override fun showInContainer(activity: Activity, container: ViewGroup): Boolean {
        container.addView(TextView(activity).apply { text = "Ad" })
        shown = true
        onImpression()
        return true
    }

    /** The user closes the ad. */
    fun close() = onAdClosed(0)
}

internal class FullScreenAd(item: AdItem) : AdSession2(item, 1.0, object : app.ads.AdListener {}) {
    override fun load() {}
    override fun doLoad(map: HashMap<String, Any?>) {}
    override fun destroy() {}
}

/** A network answers the slot [slotId] with a loaded placeholder ad (also the drama unlock test's). */
internal fun giveAd(slotId: String, session: AdSession2): PlaceholderAdapter {
    session.status = AdStatus.OM_SUCCESS
    val adapter = PlaceholderAdapter(SessionCallback(session))
    if (session is BannerAd) session.currentAd = adapter // a banner load keeps its adapter here
    AdCacheStore.instance.add(slotId, session)
    return adapter
}

/** The jobs of the ad facade (ads.AdManager) and its slots, with an ad the test itself puts in a slot. */
@RunWith(RobolectricTestRunner::class)
class AdJobsTest {
    private val app: BaseApplication get() = ApplicationProvider.getApplicationContext()
    private val slots = (0..9).map { "AD_UNIT_ID_$it" }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun item() = AdItem().apply { platformId = 4; placementId = "test" }

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!check() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(what, check())
    }

    private fun sdkReady() {
        AdManager.initAds(app, "test")
        waitFor("mediation SDK set up by initAds") { AdSdkGlobals.isInitialized() }
    }

    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = BackendServer.startForApp()
        slots.forEach { id -> AdCacheStore.instance.entries(id).forEach { AdCacheStore.instance.remove(it) } }
        AdHelper.getProvider(4)!!.initialize(null)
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
        val ad = giveAd("AD_UNIT_ID_0", FullScreenAd(item()))
        val controller = Robolectric.buildActivity(StartActivity::class.java).setup()
        val splash = controller.get()
        assertTrue("open ad shown", ad.shown)
        // the ad's full-screen page covers the splash while it plays
        controller.pause().stop()
        idle(4)
        assertNull("main waits for the ad", shadowOf(splash).peekNextStartedActivity())
        ad.close()
        controller.start().resume()
        idle(2)
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity?.component?.className)
    }

    @Test
    fun backFromNewsListShowsInterstitialAndTheDailyCapStopsTheNext() {
        run {
            sdkReady()
            val ad = giveAd("AD_UNIT_ID_3", FullScreenAd(item()))
            val news = Robolectric.buildActivity(NewsListActivity::class.java, Intent(app, NewsListActivity::class.java)).setup().get()
            idle(1)
            news.onBackPressed()
            idle(1)
            assertTrue("interstitial shown on back", ad.shown)
            assertTrue(news.isFinishing)
            waitFor("the show counted toward the day's cap") { MmkvStore.getInt("VWwRqJQYKr", 0) == 1 }

            // 100 shows today are allowed; the 101st turns ads off for good, a loaded ad stays unshown
            repeat(101) { AdManager.countAdEvent(AdAction.SHOW) }
            idle(2)
            val next = giveAd("AD_UNIT_ID_3", FullScreenAd(item()))
            var wentOn = 0
            val listener = object : AdLifecycleListener {
                override fun onAdFailed() {}
                override fun onAdLoaded() { wentOn++ }
                override fun onAdClose() {}
            }
            val other = Robolectric.buildActivity(NewsListActivity::class.java).setup().get()
            assertFalse(AdManager.showInsertAd(other, "ADS_Newslist_Back", false, listener, false, false, false))
            assertFalse(next.shown)
            assertEquals("the caller goes on without the ad", 1, wentOn)
            assertTrue(MmkvStore.getBoolean("kuoIqBWueY", false))
            MmkvStore.put("1999-01-01", "TRjYloUsMn")
            assertFalse("ads stay off on a later day", AdManager.isAdAllowed())
        }
    }

    @Test
    fun sceneFlagsAndTheRepeatGuardRefuseAnInsert() {
        sdkReady()
        giveAd("AD_UNIT_ID_3", FullScreenAd(item()))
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
    fun nativeAndBannerShowInTheCallersContainers() {
        sdkReady()
        val nativeAd = giveAd("AD_UNIT_ID_5", NativeAd2(item(), 1.0, object : app.ads.AdListener {}))
        val banner = giveAd("AD_UNIT_ID_7", BannerAd(item(), 1.0, object : app.ads.PlaylistAdapter {}))
        val host = Robolectric.buildActivity(NewsListActivity::class.java).setup().get()
        val nativeBox = FrameLayout(host)
        val bannerBox = FrameLayout(host)
        var shows = 0
        val listener = object : AdDisplayListener {
            override fun onAdReady() {}
            override fun onAdClicked2() {}
            override fun onAdShow() { shows++ }
            override fun onDestroy() {}
        }
        AdManager.showNativeAd(host, nativeBox, "Ad_Download_Native", R.layout.layout_native_install_ad, false, listener, false)
        AdManager.showBannerAd(host, bannerBox, "ADS_News_Banner", false, listener, false)
        idle(1)
        assertTrue("native shown", nativeAd.shown)
        assertTrue("banner shown", banner.shown)
        val nativeLayout = nativeBox.getChildAt(0) as app.nativead.NativeAdLayout
        assertTrue(texts(nativeLayout).contains("Ad"))
        assertTrue(texts(bannerBox).contains("Ad"))
        assertEquals("both shows reach the caller", 2, shows)
    }

    private fun texts(v: android.view.View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun rewardReachesTheCallerOnlyWhenTheAdCloses() {
        sdkReady()
        val host = Robolectric.buildActivity(NewsListActivity::class.java).setup().get()
        var unlocked = 0
        val caller = object : NaviItem { override fun onDismiss() { unlocked++ } }

        // no ad: the caller goes on at once
        assertFalse(AdManager.showRewardAd(host, false, caller))
        assertEquals(1, unlocked)

        val ad = giveAd("AD_UNIT_ID_8", FullScreenAd(item()))
        assertTrue(AdManager.showRewardAd(host, false, caller))
        idle(1)
        assertTrue(ad.shown)
        assertEquals("not while the ad plays", 1, unlocked)
        ad.close()
        idle(1)
        assertEquals(2, unlocked)
        assertFalse(AdManager.adShowing)
    }

    @Test
    fun newsPageBannerShowsAndIsRefreshedEvery20Seconds() {
        sdkReady()
        BaseApplication.isReady = true // set by MainActivity once the app is up
        val first = giveAd("AD_UNIT_ID_7", BannerAd(item(), 1.0, object : app.ads.PlaylistAdapter {}))
        val page = Robolectric.buildActivity(
            com.web.devbroodyy.max.browser.ui.news.NewsMidActivity::class.java,
            Intent(app, com.web.devbroodyy.max.browser.ui.news.NewsMidActivity::class.java).putExtra("CHnPgtxJPy", 1L)
        ).setup().get()
        idle(1)
        assertTrue("banner shown on the page", first.shown)
        assertTrue(texts(page.adLayout).contains("Ad"))
        val second = giveAd("AD_UNIT_ID_7", BannerAd(item(), 1.0, object : app.ads.PlaylistAdapter {}))
        idle(10)
        assertFalse(second.shown)
        idle(11)
        assertTrue("the next banner after 20 s", second.shown)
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

        // the insert is ready only when both the open slot and the preload slot hold an ad
        assertFalse(AdManager.isInsertReady())
        giveAd("AD_UNIT_ID_0", FullScreenAd(item()))
        assertFalse(AdManager.isInsertReady())
        giveAd("AD_UNIT_ID_2", FullScreenAd(item()))
        assertTrue(AdManager.isInsertReady())

        // a stored advertising id gives the 32-character device id at once
        MmkvStore.put("0123456789abcdef-0123456789abcdef-0123", "key_ad_id")
        MmkvStore.put("", "key_app_dud")
        var dud: String? = null
        AdIdProvider.register(app) { dud = it?.appDud }
        assertEquals("0123456789abcdef0123456789abcdef", dud)
        assertFalse(SystemPropertyReader.isMiui)
    }

    @After
    fun tearDown() {
        server.stop()
        MmkvStore.put(false, "kuoIqBWueY")
        MmkvStore.put("", "TRjYloUsMn")
    }
}
