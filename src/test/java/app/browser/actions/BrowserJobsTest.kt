/*
 * Drives the browser through Robolectric activity controllers the way a user would: each test
 * starts MainActivity, opens pages through TabManager, clicks bound views and then checks the
 * current WebView's shadow, the stored search words and the intents the screens started. The
 * shared helpers from the support file reset state before every test, advance the main looper
 * (idle) and read the URL the WebView was last told to load (loaded). TabManager is a shared
 * object, so every test begins from its reset and builds its own tabs. Work that finishes on
 * background threads and posts back, such as saved tab files or the switcher opening after a
 * thumbnail save, is awaited with waitFor instead of a single idle.
 */
package app.browser.actions

import android.content.Intent
import android.net.Uri
import android.view.View
import app.ui.handlers.TabViewHolder
import android.webkit.WebResourceRequest
import androidx.test.core.app.ApplicationProvider
import app.api.server.BackendServer
import app.blocker.AdSettings
import app.browser.VideoSniffer
import com.web.devbroodyy.max.browser.R
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import app.settings.TabManager
import app.util2.MmkvStore
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import com.web.devbroodyy.max.browser.ui.search.SearchActivity
import com.web.devbroodyy.max.browser.ui.tab.SwitchTabActivity
import com.web.devbroodyy.max.browser.ui.tab.tvNotrace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import utils.SearchUrlBuilder
import app.dialog.ToolDialog
import com.web.devbroodyy.max.browser.ui.focus.FocusActivity

/** The browser as a user works it: home search bar, search page, pages, tabs, request blocking. */
@RunWith(RobolectricTestRunner::class)
class BrowserJobsTest {
    /**
     * A getter, so each access asks ApplicationProvider for the application of the test now
     * running instead of keeping one from an earlier test.
     */
    private val app: BaseApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * Runs before every test, because TabManager, the search history table and the stored flags
     * are shared by all tests in the process.
     */
    @Before
    fun freshState() = freshBrowserState()

    /**
     * setup() takes MainActivity through create, start and resume; two seconds of looper time then
     * let delayed start-up work run before a test touches the views. The controller is returned so
     * a test can later pause, stop and destroy the screen.
     */
    private fun startMain(): ActivityController<MainActivity> {
        val c = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        idle(2)
        return c
    }

    /** Waits (up to 20 s) for work on background threads that posts back to the main thread. */
    private fun <T> waitFor(get: () -> T?): T? {
        // 400 rounds of a 50 ms sleep give the 20 s ceiling; each round first runs what is already
        // due on the main looper without moving its clock, because the background work delivers
        // its result there.
        repeat(400) {
            idle(0)
            get()?.let { return it }
            // A real sleep rather than looper time: background threads run on the wall clock, so
            // only waiting lets them progress.
            Thread.sleep(50)
        }
        // One last read after the rounds; it returns null if nothing came, and the caller's own
        // assertion then fails.
        return get()
    }

    /**
     * single() throws when the activity holds no WebFragment or more than one.
     */
    private fun web(main: MainActivity): WebFragment =
        main.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()

    /** The home bar opens the search page. */
    private fun searchPage(main: MainActivity): SearchActivity {
        // Clicks the home view's search bar input container; the started intent is read back from
        // the activity shadow rather than launched.
        web(main).binding.webHomeView.headerBinding.searchBar.binding.inputContainer.performClick()
        val next = shadowOf(main).nextStartedActivity
        assertEquals(SearchActivity::class.java.name, next?.component?.className)
        // Robolectric does not start an activity from a recorded intent by itself, so the search
        // page is built from that intent and brought to resumed.
        return Robolectric.buildActivity(SearchActivity::class.java, next).setup().get()
    }

    /** What the user types on the search page loads in the web tab. */
    private fun search(main: MainActivity, text: String): SearchActivity {
        val page = searchPage(main)
        val bar = page.binding().searchInputBar
        // Text goes into the bar's input and the search button is clicked; one second of looper
        // time then lets the page hand the URL to the web tab and finish.
        bar.binding.input.setText(text)
        bar.binding.searchButton.performClick()
        idle()
        return page
    }

    @Test
    fun typedUrlAndSearchFromHomeBarLoadInTheBrowser() {
        val main = startMain().get()
        val page = search(main, "127.0.0.1:9/page")
        assertTrue(page.isFinishing)
        assertEquals("http://127.0.0.1:9/page", loaded())
        assertFalse("the page replaces the home view", web(main).binding.webHomeView.isShown)

        // Plain words are not an address, so they load as the search URL from
        // SearchUrlBuilder.build, the builder the check also uses.
        val second = search(main, "kittens")
        assertTrue(second.isFinishing)
        assertEquals(SearchUrlBuilder.build("kittens"), loaded())
        // the searched words are kept, newest first
        assertEquals(listOf("kittens", "127.0.0.1:9/page"), searchWords())
    }

    @Test
    fun voiceSearchSearchesTheWordsHeard() {
        // The permission is granted before the screen starts, so the voice button runs with
        // RECORD_AUDIO already held.
        shadowOf(app).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val main = startMain().get()
        val page = searchPage(main)
        val bar = page.binding().searchInputBar.binding
        // The search page opened from the home bar keeps its scan button hidden; only the voice
        // button is used here.
        assertFalse(bar.scanButton.isShown)
        bar.voiceButton.performClick()
        idle()
        // The results Bundle holds one heard phrase under RESULTS_RECOGNITION; triggering
        // onResults on the shadow of the most recently created SpeechRecognizer plays the part of
        // speech input.
        val heard = android.os.Bundle().apply { putStringArrayList(android.speech.SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf("kittens")) }
        shadowOf(org.robolectric.shadows.ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard)
        idle()
        assertTrue(page.isFinishing)
        assertEquals(SearchUrlBuilder.build("kittens"), loaded())
    }

    @Test
    fun blankSearchDoesNothing() {
        val main = startMain().get()
        // Taken before the search, so the check below shows a blank query leaves the last loaded
        // URL as it was.
        val before = loaded()
        // Three spaces count as blank: the page stays open, nothing loads and no word is stored.
        val page = search(main, "   ")
        assertFalse(page.isFinishing)
        assertEquals(before, loaded())
        assertEquals(emptyList<String>(), searchWords())
    }

    @Test
    fun pageLoadsWithProgressTitleBackAndFind() {
        val (main, f) = mainWithPage("http://127.0.0.1/a")
        val tab = TabManager.browserTab!!
        val view = tab.webView!!
        assertEquals("http://127.0.0.1/a", loaded())
        // the WebView reports its progress and title as the page comes in
        tab.chromeClient.onProgressChanged(view, 40)
        assertEquals(40, f.binding.progressBar.progress)
        assertTrue(f.binding.progressBar.isShown)
        tab.chromeClient.onReceivedTitle(view, "Page A")
        idle()
        assertEquals("Page A", f.binding.topNaviBar.binding.titleText.text.toString())
        // back with no history leaves the page for the home view
        f.binding.bottomNaviBar.binding.tabIcon1.performClick()
        idle()
        assertEquals("about:blank", loaded())
    }

    @Test
    fun topBarGoesBackHomeAndOpensScannerSearchAndTabs() {
        val (main, f) = mainWithPage("http://127.0.0.1/a")
        val bar = f.binding.topNaviBar.binding
        // The top bar's back button, with no page history, also leaves for about:blank.
        bar.backButton.performClick()
        assertEquals("about:blank", loaded())
        // A second page opens in the same tab so home can be checked against a WebView that claims
        // back history.
        TabManager.selectOrAddTab(WebFragment::class.java, "http://127.0.0.1/b")
        idle()
        // home drops the page's history even where back would step through it
        val view = TabManager.browserTab!!.webView!!
        // setCanGoBack(true) makes the shadow report history; goBackInvocations staying 0 then
        // shows that home did not step back.
        shadowOf(view).setCanGoBack(true)
        bar.homeButton.performClick()
        assertEquals("about:blank", loaded())
        assertEquals(0, shadowOf(view).goBackInvocations)
        // Each call takes the next started intent off the activity shadow's queue, so every click
        // is matched with the intent it alone started.
        val started = { shadowOf(main).nextStartedActivity?.component?.className }
        // The forward button's click starts FocusActivity, as the check shows.
        bar.forwardButton /* scan_button */.performClick()
        assertEquals(FocusActivity::class.java.name, started())
        bar.urlContainer.performClick()
        assertEquals(SearchActivity::class.java.name, started())
        bar.tabsContainer.performClick()
        assertEquals(SwitchTabActivity::class.java.name, started())
        // The menu button does not start an activity; it adds ToolDialog as a child fragment of
        // the web fragment.
        bar.menuButton.performClick()
        idle()
        assertTrue(f.childFragmentManager.fragments.any { it is ToolDialog && it.isAdded })
        // the title stays when the screen comes back
        TabManager.browserTab!!.chromeClient.onReceivedTitle(view, "Page B")
        idle()
        // Calling onResume directly plays the screen coming back; the title bar must still read
        // the last title received.
        f.onResume()
        assertEquals("Page B", bar.titleText.text.toString())
    }

    /** The main screen with tabs one and two open, two shown. */
    private fun twoTabs(): MainActivity {
        val main = startMain().get()
        TabManager.selectOrAddTab(WebFragment::class.java, "http://127.0.0.1/one")
        idle()
        // Adding a web tab at index 1 opens the second tab and shows it; the callers check this
        // through the loaded URL and the tab label.
        TabManager.addWebTab(1, "http://127.0.0.1/two")
        idle()
        return main
    }

    @Test
    fun secondTabOpensAndSwitcherShowsBoth() {
        val main = twoTabs()
        val f = web(main)
        // The bottom bar's tab label counts the open tabs, here 2.
        assertEquals("2", f.binding.bottomNaviBar.binding.tabLabel.text.toString())
        assertEquals("http://127.0.0.1/two", loaded())
        f.binding.bottomNaviBar.binding.tabContainer.performClick()
        // the current tab's thumbnail is saved first, then the switcher opens
        val next = waitFor { shadowOf(main).nextStartedActivity }
        assertEquals(SwitchTabActivity::class.java.name, next?.component?.className)
        // a second tap opens it again
        f.binding.bottomNaviBar.binding.tabContainer.performClick()
        assertEquals(SwitchTabActivity::class.java.name, waitFor { shadowOf(main).nextStartedActivity }?.component?.className)
        // The switcher is built from the first captured intent.
        val switcher = Robolectric.buildActivity(SwitchTabActivity::class.java, next).setup().get()
        idle()
        // a header row, then one row per tab
        assertEquals(3, switcher.binding.recyclerView.adapter!!.itemCount)
        // the no-trace side shows no tab yet; its add button opens a blank private tab
        switcher.binding.secondText.performClick()
        idle()
        assertEquals(1, switcher.binding.recyclerView.adapter!!.itemCount)
        // After the private tab opens, privateMode is on and getTabCount counts only the one
        // private tab, while getTabs(false) still returns both normal tabs: the count follows the
        // current mode.
        switcher.binding.secondImage.performClick()
        idle()
        assertTrue(switcher.isFinishing)
        assertTrue(TabManager.privateMode)
        assertEquals(1, TabManager.getTabCount())
        assertEquals(2, TabManager.getTabs(false).size)
        assertEquals("about:blank", loaded())
    }

    @Test
    fun closingTheShownTabShowsTheNextTabWithItsOwnPage() {
        val main = startMain().get()
        TabManager.selectOrAddTab(WebFragment::class.java, "http://127.0.0.1/lakes")
        idle()
        TabManager.addWebTab(1, "http://127.0.0.1/figs")
        idle()
        TabManager.addWebTab(2, null) // a home tab
        idle()
        // Waits until the saved-state file of the tab at index 1 (Figs), named BUNDLE_SAVE_ plus
        // its id, is on disk, so reselecting Figs below has a saved state to show.
        waitFor { java.io.File(app.filesDir, "BUNDLE_SAVE_" + TabManager.getTabs(false)[1].id).takeIf { it.exists() } }
        TabManager.selectTab(1, null) // Figs again, as its card in the switcher does
        // savedUrl is polled because the page is restored after the selection returns.
        assertEquals("http://127.0.0.1/figs", waitFor { web(main).savedUrl })
        // the switcher lists the header, Lakes, Home, then the shown tab last: Figs' close icon
        web(main).binding.bottomNaviBar.binding.tabContainer.performClick()
        val switcher = Robolectric.buildActivity(SwitchTabActivity::class.java, waitFor { shadowOf(main).nextStartedActivity }).setup().get()
        idle()
        val list = switcher.binding.recyclerView
        // The list is measured and laid out by hand at 1080 by 6000 pixels so every row gets a
        // view holder; findViewHolderForAdapterPosition returns null for rows not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        (list.findViewHolderForAdapterPosition(3) as TabViewHolder).binding!!.icon.performClick()
        idle()
        // Going back from the switcher returns to the main screen, which then shows the tab now
        // selected.
        switcher.onBackPressed()
        idle()
        // Home shows its home view, not Figs' page; Lakes keeps its own
        assertEquals(2, TabManager.getTabCount())
        assertEquals("about:blank", loaded())
        assertEquals(View.VISIBLE, web(main).binding.webHomeView.visibility)
        // Selecting index 0 checks that Lakes kept its own saved page after another tab was
        // closed.
        TabManager.selectTab(0, null)
        assertEquals("http://127.0.0.1/lakes", waitFor { web(main).savedUrl })
    }

    @Test
    fun closingATabOfTheOtherSideKeepsTheShownTab() {
        val main = startMain().get()
        // switchMode(true) moves to the private side, so the next two added tabs, p1 and p2, are
        // private; switchMode(false) returns before the normal tabs are made.
        TabManager.switchMode(true)
        TabManager.addWebTab(0, "http://127.0.0.1/p1")
        TabManager.addWebTab(1, "http://127.0.0.1/p2")
        idle()
        TabManager.switchMode(false)
        TabManager.selectOrAddTab(WebFragment::class.java, "http://127.0.0.1/one")
        idle()
        TabManager.addWebTab(1, "http://127.0.0.1/two") // shown
        idle()
        // The id is kept rather than the index, because closing a tab can shift the indexes.
        val two = TabManager.getTabs(false)[1].id
        web(main).binding.bottomNaviBar.binding.tabContainer.performClick()
        val switcher = Robolectric.buildActivity(SwitchTabActivity::class.java, waitFor { shadowOf(main).nextStartedActivity }).setup().get()
        idle()
        // tvNotrace shows the private side, whose rows are header 0, p1 1 and p2 2.
        switcher.binding.tvNotrace.performClick()
        idle()
        val list = switcher.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        (list.findViewHolderForAdapterPosition(1) as TabViewHolder).binding!!.icon.performClick() // p1's close icon
        idle()
        switcher.onBackPressed()
        idle()
        // p2 is left; Two is still the shown tab
        assertEquals(1, TabManager.getTabs(true).size)
        // selectedIndex indexes the normal list; after a private tab closed it must still point at
        // Two's id.
        assertEquals(two, TabManager.getTabs(false)[TabManager.selectedIndex].id)
    }

    @Test
    fun tappingAnotherTabsCardShowsItsPageUnderTheBars() {
        val main = twoTabs()
        // Waits for tab One's state file, so a tap on its card has a saved page to restore.
        waitFor { java.io.File(app.filesDir, "BUNDLE_SAVE_" + TabManager.getTabs(false)[0].id).takeIf { it.exists() } }
        web(main).binding.bottomNaviBar.binding.tabContainer.performClick()
        val switcher = Robolectric.buildActivity(SwitchTabActivity::class.java, waitFor { shadowOf(main).nextStartedActivity }).setup().get()
        idle()
        val list = switcher.binding.recyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 6000)
        // A tap on the whole card at position 1 (One) selects that tab and finishes the switcher.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick() // One's card
        assertTrue(switcher.isFinishing)
        val f = web(main)
        assertEquals("http://127.0.0.1/one", waitFor { f.savedUrl })
        idle()
        // No title was received for this page, so the title bar shows its URL.
        assertEquals("http://127.0.0.1/one", f.binding.topNaviBar.binding.titleText.text.toString())
        val page = TabManager.browserTab!!.webView!!
        assertTrue(f.binding.topNaviBar.isShown && f.binding.bottomNaviBar.isShown && page.isShown)
        // The WebView's parent frame must have been laid out with a nonzero width and height, so
        // the page has space between the two bars.
        val frame = page.parent as View
        assertTrue(frame.width > 0 && frame.height > 0) // the page's place between the bars
    }

    @Test
    fun downloadButtonOnAPageWithNoVideoOffersAReport() {
        // Starts a local backend that records the reports the app sends; the finally block stops
        // it even when an assertion fails.
        val server = BackendServer.startForApp()
        try {
            // Emptying the sniffer's map of videos by URL makes the page count as having none.
            VideoSniffer.videoInfoByUrl.clear()
            val (_, f) = mainWithPage("http://127.0.0.1/plain")
            // With no video found, the download button shows a dialog; its confirm button closes
            // it, thanks the user with a toast and sends a report.
            f.binding.llDownload.performClick()
            val popup = ShadowDialog.getLatestDialog()
            assertTrue(popup.isShowing)
            popup.findViewById<View>(R.id.btn_confirm)!!.performClick()
            assertFalse(popup.isShowing)
            assertEquals(app.getString(R.string.report_no_video_thanks), ShadowToast.getTextOfLatestToast())
            // The report arrives from a background send: up to 200 waits of 100 ms (20 s) until
            // the server holds one.
            repeat(200) { if (server.reports.isEmpty()) Thread.sleep(100) }
            // single() also proves that exactly one report was sent, carrying the page URL.
            assertEquals("http://127.0.0.1/plain", server.reports.single().get("url").asString)
        } finally {
            server.stop()
        }
    }

    @Test
    fun pageWithoutVideosSearchesThenShowsNoneFound() {
        VideoSniffer.videoInfoByUrl.clear()
        val (_, f) = mainWithPage("http://127.0.0.1/plain")
        val tab = TabManager.browserTab!!
        // onPageFinished starts the video search for this page; right after it the bar shows the
        // loading animation on the found background, with the icon and divider hidden.
        tab.webClient.onPageFinished(tab.webView!!, "http://127.0.0.1/plain")
        val b = f.binding
        assertTrue(b.loadingAnimation.isShown)
        assertFalse(b.loadingIcon.isShown || b.divider.isShown)
        assertEquals(R.drawable.download_bar_found_bg, shadowOf(b.videoContainer.background).createdFromResId)
        // Five seconds of looper time take the search to its end: the animation stops, the icon
        // shows without a title and the bar goes back to the default background.
        idle(5)
        assertFalse(b.loadingAnimation.isShown)
        assertTrue(b.loadingIcon.isShown && !b.titleText.isShown)
        assertEquals(R.drawable.download_bar_default_bg, shadowOf(b.videoContainer.background).createdFromResId)
    }

    @Test
    fun tabsComeBackOnTheNextStart() {
        val first = startMain()
        TabManager.selectOrAddTab(WebFragment::class.java, "http://127.0.0.1/one")
        idle()
        TabManager.addWebTab(1, "http://127.0.0.1/two")
        idle()
        // Writes the shown tab's state before the screen is destroyed.
        TabManager.saveCurrentTab()
        // pause, stop and destroy take the first screen down as a real close would.
        first.pause().stop().destroy()
        idle()
        // A new MainActivity reads the stored tabs back: two tabs, with the second (index 1)
        // shown.
        startMain()
        assertEquals(2, TabManager.getTabCount())
        assertEquals(1, TabManager.selectedIndex)
    }

    @Test
    fun adAndTrackerRequestsAreBlockedAndCounted() {
        val (main, f) = mainWithPage("http://127.0.0.1/page")
        val tab = TabManager.browserTab!!
        val view = tab.webView!!
        // onPageStarted begins a new page, so the block counts start from zero for this test's
        // requests.
        tab.webClient.onPageStarted(view, "http://127.0.0.1/page", null)
        // A blocked request gets a response with an empty data stream (0 bytes available) rather
        // than null, since a null from shouldInterceptRequest lets WebView load the request
        // itself.
        val ad = tab.webClient.shouldInterceptRequest(view, request("https://pagead2.googlesyndication.com/x.js"))
        assertNotNull(ad)
        assertEquals(0, ad!!.data.available())
        idle()
        // the top bar shows the page's blocked ads plus trackers
        assertEquals(1L, f.binding.topNaviBar.currentProgress)
        // The long stored under this key rises to 1 with the blocked ad; the tracker below is
        // counted under a separate key.
        assertEquals(1L, MmkvStore.getLong("ZuuOYybAjd", 0L))
        val tracker = tab.webClient.shouldInterceptRequest(view, request("https://www.google-analytics.com/collect"))
        assertEquals(0, tracker!!.data.available())
        assertEquals(1L, MmkvStore.getLong("ONkZGYZRIn", 0L))
        // with ad blocking off an ad request is no longer counted as a blocked ad
        AdSettings.enabled = false
        // With blocking off, this ad request is not added to the ad count, so the bar stays at 2:
        // one ad plus one tracker.
        tab.webClient.shouldInterceptRequest(view, request("https://ads.adnxs.com/ad"))
        idle()
        assertEquals("the ad and the tracker", 2L, f.binding.topNaviBar.currentProgress)
        // an ordinary request goes through
        assertNull(tab.webClient.shouldInterceptRequest(view, request("http://127.0.0.1/style.css")))
    }

    /**
     * A GET sub-resource request with no headers, no gesture and no redirect, so only its URL
     * decides whether it is blocked.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = false
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
