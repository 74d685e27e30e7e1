/*
 * Tests what a user reaches from the news parts of the browser under Robolectric, each against a
 * fresh local BackendServer: the home feed and its paging and refresh, category pages, article
 * list, mid and detail screens, "today in history", recommended sites turned into home shortcuts,
 * and which hosts the app contacts. setUp gives the active network the internet capability and
 * stores false under uCbiwjsLVo. With that key false, a list intent carrying an article id opens
 * NewsDetailActivity, and the mid-page test stores true to reach NewsMidActivity instead.
 * Home-feed tests also store true under SpPdqMTjjG and mark the guide shown before building
 * MainActivity. waitFor polls while loads run on real threads, layout gives RecyclerViews a fixed
 * size so their rows are bound and clickable, and firstServerPage asks the server directly for
 * comparison.
 */
package com.web.devbroodyy.max.browser.ui.news

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.web.devbroodyy.max.browser.R
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api.model.ApiClient
import app.api.model.CategoryNewsRequest
import app.api.server.BackendServer
import app.browser.actions.WebFragment
import app.data.NewsArticle
import app.news.model.NewsAdSlot
import androidx.room.util.performBlocking
import app.data.DatabaseQuery
import app.recommend.data.WebsiteCategory
import app.shortcut.ShortcutRegistry
import app.shortvideo.ShortVideoHandoff
import com.web.devbroodyy.max.browser.ui.web.widget.flToday
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import com.web.devbroodyy.max.browser.ui.recommend.RecommendWebsitesActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import news.adapter.NewsFeedAdapter
import news.list.EntryItem
import news.list.NewsCategoryFragment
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
import web.recommend.adapter.DetailAdapter
import app.recommend.data.WebsiteDetail as WebSiteDetail
import java.time.Duration

/** Whether the device's active network reaches the internet (the app's online checks read it). */
internal fun deviceOnline(yes: Boolean) {
    // Shared with other tests in this package through internal visibility.
    val cm = ApplicationProvider.getApplicationContext<android.content.Context>().getSystemService(android.net.ConnectivityManager::class.java)!!
    val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
    // When yes is false, the capabilities lack the internet capability, so the app's online checks
    // fail. No transport is added in either case.
    if (yes) shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
}

/** News, today in history and recommended websites, as a user reaches them, fed by the server replacement. */
@RunWith(RobolectricTestRunner::class)
class NewsJobsTest {
    private lateinit var server: BackendServer
    /**
     * Read on each access from the test application context.
     */
    private val app: BaseApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = BackendServer.startForApp()
        deviceOnline(true)
        // Stored false by default; midPageShowsRelatedNewsAroundTheArticle overrides it with true.
        MmkvStore.put(false, "uCbiwjsLVo")
    }

    @After
    fun tearDown() {
        server.stop()
        ApiClient.baseUrl = null
    }

    /**
     * With the default 0, only tasks due now run. A larger value also advances the looper clock so
     * delayed posts fire.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Idles the main looper until [done] holds (background work runs on real threads), at most 20 s. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // Each round runs 50 ms of looper time, then sleeps 30 ms of real time for background
        // threads. The label names the condition in the AssertionError thrown after 20 s.
        val end = System.currentTimeMillis() + 20000
        while (System.currentTimeMillis() < end) {
            idle(50)
            if (done()) return
            Thread.sleep(30)
        }
        throw AssertionError("timed out: $what")
    }

    /**
     * Measures and lays out at 1080 wide with an exact height. Only rows that fit get view
     * holders, so callers pass 6000 to bind many rows, or 100 so a scroll soon reaches the end.
     */
    private fun layout(rv: RecyclerView, height: Int = 1600) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, height)
    }

    /**
     * Takes the first emission of the news flow for a default request, that is, what a fresh first
     * page holds.
     */
    private fun firstServerPage(): List<NewsArticle> = runBlocking {
        ApiClient.service.seekCategoryNews(CategoryNewsRequest()).first().getData()!!.records
    }

    @Test
    fun homeFeedShowsServerArticlesAndOpensOneInTheDetailScreen() {
        MmkvStore.put(true, "SpPdqMTjjG")
        LaunchFlags.setGuideShown()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single().viewBinding!!.webHomeView
        val rv = home.binding.rvNews
        val adapter = rv.adapter as NewsFeedAdapter
        // The feed also holds non-article items, so the wait looks for at least one NewsArticle.
        waitFor("home feed articles") { adapter.currentList.any { it is NewsArticle } }
        val served = firstServerPage().map { it.newsId }
        val shown = adapter.currentList.filterIsInstance<NewsArticle>()
        // Shown articles carry id while server records carry newsId. Every shown id must appear in
        // the server's first page.
        assertTrue(shown.isNotEmpty() && served.containsAll(shown.map { it.id }))

        // A 6000-pixel height gives the first article a bound view holder that can be clicked.
        layout(rv, 6000)
        val pos = adapter.currentList.indexOfFirst { it is NewsArticle }
        val article = adapter.currentList[pos] as NewsArticle
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, started.component!!.className)
        // The detail intent carries the article id under CHnPgtxJPy and its URL under xkTNyEMonr.
        assertEquals(article.id, started.getLongExtra("CHnPgtxJPy", -1L))
        assertEquals(article.url(), started.getStringExtra("xkTNyEMonr"))
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, started).setup().get()
        // The shadow web view records the last URL loaded, which must be the article's own.
        waitFor("article page loaded") { shadowOf(detail.binding.webView).lastLoadedUrl == article.url() }

        // the header's "today in history" block shows the server's article of the day and opens it
        waitFor("today block") { home.headerBinding.flToday.visibility == View.VISIBLE }
        home.headerBinding.flToday.performClick()
        val today = shadowOf(main).nextStartedActivity
        assertEquals(TodayHistoryDetailActivity::class.java.name, today.component!!.className)
        // The id is checked only against a range, so any of the server's entries for the day
        // passes.
        assertTrue(today.getLongExtra("NEWS_ID", -1L) in 2001L..2006L)
    }

    @Test
    fun pullToRefreshReplacesTheHomeFeedWithANewFirstPage() {
        MmkvStore.put(true, "SpPdqMTjjG")
        LaunchFlags.setGuideShown()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = main.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single().viewBinding!!.webHomeView
        val adapter = home.binding.rvNews.adapter as NewsFeedAdapter
        val articles = { adapter.currentList.filterIsInstance<NewsArticle>() }
        waitFor("home feed articles") { articles().isNotEmpty() }
        // Keeps the object itself, so the refresh check can tell a reloaded item from the old one.
        val before = articles().first()

        // the user pulls the feed down: its listener asks the server for the first page again
        val field = androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        field.isAccessible = true
        (field.get(home.binding.swipeRefresh) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A different object with the same id shows that the first page was fetched again and
        // replaced, not left in place.
        waitFor("first page replaced") { articles().firstOrNull()?.let { it !== before && it.id == before.id } == true }
        // Comparing the whole server page with the first four shown passes only when the server's
        // first page holds four records and the feed leads with them in order.
        assertEquals(firstServerPage().map { it.newsId }, articles().take(4).map { it.id })
        // No id appears twice after the refresh.
        assertEquals(articles().size, articles().map { it.id }.distinct().size)
    }

    @Test
    fun homeFeedLoadsItsNextPageFromAServerThatTakes400Ms() {
        // Every server answer is delayed by 400 ms, so the next-page load must cope with a slow
        // reply.
        server.answerDelayMillis = 400
        MmkvStore.put(true, "SpPdqMTjjG")
        LaunchFlags.setGuideShown()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rv = main.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single().viewBinding!!.webHomeView.binding.rvNews
        val adapter = rv.adapter as NewsFeedAdapter
        val articles = { adapter.currentList.filterIsInstance<NewsArticle>() }
        waitFor("home feed articles") { articles().isNotEmpty() }
        val firstPage = articles().map { it.id }
        // the user scrolls to the end of the feed: the next page comes in below the first
        rv.scrollToPosition(adapter.itemCount - 1)
        waitFor("the second page") { articles().size > firstPage.size }
        // The first page must remain at the top, unchanged, with the new page below it.
        assertEquals(firstPage, articles().take(firstPage.size).map { it.id })
    }

    @Test
    fun categoryPageShowsFirstPageAndLoadsMoreNearTheEnd() {
        val list = Robolectric.buildActivity(NewsListActivity::class.java).setup().get()
        waitFor("category page") { list.supportFragmentManager.fragments.any { it is NewsCategoryFragment } }
        val page = list.supportFragmentManager.fragments.filterIsInstance<NewsCategoryFragment>().first()
        val articles = { page.adapter.currentList.filterIsInstance<NewsArticle>().size }
        // isSearching must be false as well, so a load still in flight is not mistaken for the
        // finished first page.
        waitFor("first page") { articles() >= 4 && !page.isSearching }
        val first = articles()
        val rv = page.binding.recyclerView
        // A 100-pixel height keeps few rows on screen, so scrolling by 2000 reaches the end and
        // asks for more.
        layout(rv, 100)
        rv.scrollBy(0, 2000)
        waitFor("next page appended") { articles() > first }
        // The appended page adds no article already in the list.
        assertEquals(page.adapter.currentList.filterIsInstance<NewsArticle>().map { it.id }.distinct().size, articles())
        // down to the server's last page, after which scrolling asks for nothing more
        waitFor("every page") { rv.scrollBy(0, 2000); articles() == 10 }
        // Small scrolls up and back down retrigger the near-end check three times. The count must
        // stay at 10, so nothing more is requested or added.
        repeat(3) { rv.scrollBy(0, -100); rv.scrollBy(0, 2000); idle(300) }
        assertEquals(10, articles())
        assertEquals(10, page.adapter.currentList.filterIsInstance<NewsArticle>().map { it.id }.distinct().size)

        // a tapped article opens in the detail screen and is kept as read
        rv.scrollToPosition(0)
        layout(rv, 6000)
        val pos = page.adapter.currentList.indexOfFirst { it is NewsArticle }
        val article = page.adapter.currentList[pos] as NewsArticle
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, started.component!!.className)
        assertEquals(article.id, started.getLongExtra("CHnPgtxJPy", -1L))
        // The click marks the article object read before the detail screen opens.
        assertTrue(article.isRead)
        val db = com.web.devbroodyy.max.browser.db.BrowserDB.getInstance()
        // The read mark must also reach the database, which happens asynchronously, hence the
        // wait.
        waitFor("news_read row") { performBlocking(db, true, false, DatabaseQuery(article.id, 8)) != null }

        // back leaves through the interstitial step (the stand-in has no ad): the screen closes
        list.onBackPressed()
        waitFor("list closed") { list.isFinishing }
    }

    @Test
    fun listIntentWithIdOpensTheDetailScreenWhichLoadsTheArticle() {
        val record = firstServerPage()[1]
        // The text-size scale is read as a percentage zoom: 1.25 becomes textZoom 125, and 1.5
        // later becomes 150.
        settings.TextSizeSettings.setScale(1.25f)
        val intent = Intent(app, NewsListActivity::class.java).putExtra("CHnPgtxJPy", record.newsId)
        val list = Robolectric.buildActivity(NewsListActivity::class.java, intent).setup().get()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(NewsDetailActivity::class.java.name, started.component!!.className)
        assertEquals(record.newsId, started.getLongExtra("CHnPgtxJPy", -1L))

        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, started).setup().get()
        waitFor("article page loaded") { shadowOf(detail.binding.webView).lastLoadedUrl != null }
        assertEquals(record.url(), shadowOf(detail.binding.webView).lastLoadedUrl)
        // text size from the setting, and again when the setting changes
        assertEquals(125, detail.binding.webView.settings.textZoom)
        settings.TextSizeSettings.setScale(1.5f)
        // The event is posted under its class name, the key on which the detail screen listens for
        // setting changes.
        com.jeremyliao.liveeventbus.LiveEventBus.get<Any>(events.SettingsChangedEvent::class.java.name).post(events.SettingsChangedEvent())
        waitFor("text size follows") { detail.binding.webView.settings.textZoom == 150 }
        // Resets the scale so later tests start at the normal size.
        settings.TextSizeSettings.setScale(1f)

        // neither an id nor a URL: nothing to show, the screen closes
        val empty = Robolectric.buildActivity(NewsDetailActivity::class.java, Intent(app, NewsDetailActivity::class.java)).setup().get()
        // With no extras the detail screen finishes during setup.
        assertTrue(empty.isFinishing)
    }

    @Test
    fun aTurnedListDoesNotOpenItsArticleAgain() {
        val record = firstServerPage()[1]
        val intent = Intent(app, NewsListActivity::class.java).putExtra("CHnPgtxJPy", record.newsId)
        val controller = Robolectric.buildActivity(NewsListActivity::class.java, intent).setup()
        // The first launch opens the article in the detail screen.
        assertEquals(NewsDetailActivity::class.java.name, shadowOf(controller.get()).nextStartedActivity.component!!.className)
        // the device turns: the list is made again from its saved state
        controller.recreate()
        idle()
        // The new instance starts nothing, so the id in its intent is not acted on a second time.
        assertNull(shadowOf(controller.get()).nextStartedActivity)
    }

    @Test
    fun todayInHistoryListsEntriesAndOpensOne() {
        val list = Robolectric.buildActivity(TodayHistoryListActivity::class.java).setup().get()
        val rv = list.binding.recyclerView
        waitFor("history entries") { (rv.adapter?.itemCount ?: 0) > 0 }
        layout(rv, 6000)
        val holder = (0 until rv.adapter!!.itemCount).mapNotNull { rv.findViewHolderForAdapterPosition(it) }
            .first { it is news.list.HistoryItemHolder && it.viewType == 1 }
        holder.itemView.performClick()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(TodayHistoryDetailActivity::class.java.name, started.component!!.className)
        assertTrue(started.getLongExtra("NEWS_ID", -1L) != -1L)

        val detail = Robolectric.buildActivity(TodayHistoryDetailActivity::class.java, started).setup().get()
        // The entry is rendered once the view model's content list is non-empty.
        waitFor("entry rendered") { !detail.viewModel.contentData.value.isNullOrEmpty() }
        assertFalse(detail.viewModel.titleData.value.isNullOrEmpty())
        // the body shows once, under the title
        val body = detail.viewModel.article!!.content!!
        val texts = detail.viewModel.contentData.value!!.mapNotNull {
            (it as? news.list.PredictionSubclass)?.text ?: (it as? newslist.PredictionHeader)?.text
        }
        // The body must occur in exactly one text, whether a subclass row or the header, so it is
        // not shown twice.
        assertEquals(1, texts.count { it.contains(body) })
        // on screen: the title row, then the body's text
        val rows = detail.binding.historyRecyclerView
        layout(rows, 6000)
        val shown = (0 until rows.adapter!!.itemCount).mapNotNull { rows.findViewHolderForAdapterPosition(it)?.itemView }
        assertTrue(shown.any { it.findViewById<TextView>(R.id.title_text)?.text == detail.viewModel.article!!.title })
        // Only the first 30 characters of the body are compared, since the row may hold more or
        // less of it.
        assertTrue(shown.any { it.findViewById<TextView>(R.id.textView)?.text?.contains(body.take(30)) == true })
    }

    @Test
    fun recommendedSiteBecomesAHomeShortcut() {
        MmkvStore.put(true, "SpPdqMTjjG")
        LaunchFlags.setGuideShown()
        val mainController = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = mainController.get().supportFragmentManager.fragments.filterIsInstance<WebFragment>().single().viewBinding!!.webHomeView
        // Main is paused and stopped, so it sits in the background while the recommend screen is
        // in front, as it would for a user.
        mainController.pause().stop()
        val screen = Robolectric.buildActivity(RecommendWebsitesActivity::class.java).setup().get()
        val rv = screen.binding.recommendRecyclerView1
        val adapter = rv.adapter as DetailAdapter
        waitFor("site grid") { adapter.currentList.any { it is WebSiteDetail } }
        // the server's categories, each named, in the category column
        val categories = (screen.binding.recommendRecyclerView.adapter as web.recommend.adapter.CategoryAdapter).currentList
            .map { (it as WebsiteCategory).name }
        // The category column lists the server's two categories, in this order.
        assertEquals(listOf("Tools", "News"), categories)
        layout(rv, 6000)
        val pos = adapter.currentList.indexOfFirst { it is WebSiteDetail }
        val site = adapter.currentList[pos] as WebSiteDetail
        // Removed first so the tap's effect can be seen; the registry may keep sites from earlier
        // tests.
        ShortcutRegistry.remove(site.url)
        assertFalse(ShortcutRegistry.contains(site.url))
        val holder = rv.findViewHolderForAdapterPosition(pos) as web.recommend.adapter.DetailViewHolder
        (holder.binding as com.web.devbroodyy.max.browser.databinding.ItemWebsiteDetailBinding).ivAdd.performClick()
        assertTrue(ShortcutRegistry.contains(site.url))
        val dao = com.web.devbroodyy.max.browser.db.BrowserDB.getInstance().naviDao()
        waitFor("shortcut row saved") {
            var saved = false
            // The DAO is queried on a separate thread and joined, keeping database work off the
            // main thread.
            kotlin.concurrent.thread { saved = dao.getAll(startup.AppInitializer.getUserId()).any { it.url == site.url } }.join()
            saved
        }
        // back on the home page, the grid shows the new shortcut
        screen.finish()
        // Bringing main back to the front lets the home grid reload its shortcuts.
        mainController.restart().resume()
        waitFor("shortcut on the home grid") { home.adapter.currentList.any { it.url == site.url } }
        // Removed again so the shortcut does not leak into later tests.
        ShortcutRegistry.remove(site.url)
    }

    @Test
    fun aNewsPageAShortVideoAndTheWeatherScreenAskOnlyThisMachine() {
        // A thread-safe list, since network threads add to it while the test thread reads it.
        val asked = java.util.concurrent.CopyOnWriteArrayList<java.net.URI>()
        val before = java.net.ProxySelector.getDefault()
        // Network clients that consult the default ProxySelector report each URI they connect to
        // here. Answering NO_PROXY keeps the connections direct.
        java.net.ProxySelector.setDefault(object : java.net.ProxySelector() {
            override fun select(uri: java.net.URI): List<java.net.Proxy> {
                asked += uri
                return listOf(java.net.Proxy.NO_PROXY)
            }
            override fun connectFailed(uri: java.net.URI?, sa: java.net.SocketAddress?, e: java.io.IOException?) {}
        })
        try {
            // a news page with its covers
            val list = Robolectric.buildActivity(NewsListActivity::class.java).setup().get()
            waitFor("category page") { list.supportFragmentManager.fragments.any { it is NewsCategoryFragment } }
            val page = list.supportFragmentManager.fragments.filterIsInstance<NewsCategoryFragment>().first()
            waitFor("articles") { page.adapter.currentList.any { it is NewsArticle } }
            layout(page.binding.recyclerView, 6000)
            // a short video
            ShortVideoHandoff.list = ArrayList()
            ShortVideoHandoff.index = 0
            Robolectric.buildActivity(com.web.devbroodyy.max.browser.ui.video.ShortPlayerActivity::class.java,
                Intent(app, com.web.devbroodyy.max.browser.ui.video.ShortPlayerActivity::class.java).putExtra("position", 0)).setup()
            // the weather screen at a place
            shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
            val lm = app.getSystemService(android.location.LocationManager::class.java)
            shadowOf(lm).setLocationEnabled(true)
            shadowOf(lm).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
            shadowOf(lm).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER,
                android.location.Location(android.location.LocationManager.GPS_PROVIDER).apply { latitude = 38.7; longitude = -9.1; time = System.currentTimeMillis() })
            Robolectric.buildActivity(com.web.devbroodyy.max.browser.weather.WeatherActivity::class.java).setup()

            waitFor("the covers, the clip and the weather backdrop asked for") {
                // One request under each path must have been seen: covers under /img/, the clip
                // under /video/ and the weather backdrop under /bg/.
                asked.any { it.path.startsWith("/img/") } && asked.any { it.path.startsWith("/video/") } && asked.any { it.path.startsWith("/bg/") }
            }
        } finally {
            // Restored in finally so other tests use the normal proxy selection even if a wait
            // times out.
            java.net.ProxySelector.setDefault(before)
            // the place stays with this test
            location.LocationHelper::class.java.getDeclaredField("lastLocation").apply { isAccessible = true }.set(null, null)
        }
        // Every host asked for, across all the screens, is the loopback address.
        assertEquals(listOf("127.0.0.1"), asked.map { it.host }.distinct())
    }

    @Test
    fun midPageShowsRelatedNewsAroundTheArticle() {
        // With true stored, a list intent carrying an article id opens the mid screen.
        MmkvStore.put(true, "uCbiwjsLVo")
        val record = firstServerPage()[0]
        val intent = Intent(app, NewsListActivity::class.java).putExtra("CHnPgtxJPy", record.newsId)
        val list = Robolectric.buildActivity(NewsListActivity::class.java, intent).setup().get()
        val started = shadowOf(list).nextStartedActivity
        assertEquals(NewsMidActivity::class.java.name, started.component!!.className)
        val mid = Robolectric.buildActivity(NewsMidActivity::class.java, started).setup().get()
        // Related articles are the news carried by the adapter's NewsAdSlot rows.
        val related = { mid.adapter.currentList.mapNotNull { (it as? app.news.model.NewsAdSlot)?.news } }
        // Waits for at least one article other than the opened one, so the list holds more than
        // the header article.
        waitFor("related news") { related().any { it.id != record.newsId } }

        // the header row shows the article; a related row opens in the detail screen, which then has no Home
        val rv = mid.binding.recyclerView
        layout(rv, 6000)
        val header = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text_5)!!
        assertEquals(mid.adapter.currentList[0].news!!.title(), header.text.toString())
        // its time says how long ago the article came out (the server's are an hour old), not a 1970 date
        val time = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.text_6)!!.text.toString()
        assertTrue(time, time.endsWith("ago"))
        // The first ARTICLE slot that actually carries news; other slots may be empty.
        val pos = mid.adapter.currentList.indexOfFirst { it.slot == NewsAdSlot.ARTICLE && it.news != null }
        rv.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        val opened = shadowOf(mid).nextStartedActivity
        // The detail screen receives the id of the related article that was tapped, not the one
        // the mid screen was opened for.
        assertEquals(mid.adapter.currentList[pos].news!!.id, opened.getLongExtra("CHnPgtxJPy", -1L))
        val detail = Robolectric.buildActivity(NewsDetailActivity::class.java, opened).setup().get()
        assertEquals(View.GONE, detail.binding.ivTitleHome.visibility)

        // the more menu's "Clear cache" drops the cached feed
        MmkvStore.put("[]", "VjIEytJkpN")
        mid.binding.ivTitleMore.performClick()
        val menu = shadowOf(app).latestPopupWindow!!.contentView.findViewById<RecyclerView>(R.id.list)!!
        layout(menu)
        // The first entry of the more menu is the one tapped to clear the cache.
        menu.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(300)
        // Clearing is checked after 300 ms of looper time, enough for the menu's posted work to
        // run.
        assertFalse(MmkvStore.has("VjIEytJkpN"))
    }

    @Test
    fun offlineCategoryPageShowsNoNetworkAndRetryLoads() {
        deviceOnline(false)
        val list = Robolectric.buildActivity(NewsListActivity::class.java).setup().get()
        waitFor("category page") { list.supportFragmentManager.fragments.any { it is NewsCategoryFragment } }
        val page = list.supportFragmentManager.fragments.filterIsInstance<NewsCategoryFragment>().first()
        // With no internet capability the page shows its no-network view and loads no articles.
        waitFor("no-network state") { page.noNetworkBinding?.container?.visibility == View.VISIBLE }
        assertTrue(page.adapter.currentList.none { it is NewsArticle })

        deviceOnline(true)
        // Tapped only after the device is back online, so the retry can succeed.
        page.noNetworkBinding!!.noNetwork.root.performClick()
        assertEquals(View.VISIBLE, page.binding.scrollView.visibility) // loading
        waitFor("articles after retry") { page.adapter.currentList.any { it is NewsArticle } }
        // Once articles arrive, both the no-network view and the loading view are hidden again.
        assertEquals(View.GONE, page.noNetworkBinding!!.container.visibility)
        assertEquals(View.GONE, page.binding.scrollView.visibility)
    }
}
