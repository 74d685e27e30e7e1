/*
 * Checks the rules under the user-facing flows: where a search page sends its result, what search
 * history keeps, how back and tab-state files behave, when block counts reset and which event
 * makes the web tab reload. It uses the same support helpers as BrowserJobsTest. Its searchPage
 * builds SearchActivity straight from an intent instead of a home-bar click, so a test can choose
 * the calling screen through KEY_FROM and prefill the input through KEY_URL.
 */
package app.browser.actions

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebResourceRequest
import androidx.test.core.app.ApplicationProvider
import app.analytics3.DownloadItem
import app.settings.TabManager
import app.util2.MmkvStore
import com.jeremyliao.liveeventbus.LiveEventBus
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import com.web.devbroodyy.max.browser.ui.search.SearchActivity
import searchui.SuggestionAdapter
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
import utils.SearchUrlBuilder
import java.io.File
import java.io.RandomAccessFile

/** The rules under the browser jobs: search sources and history, back, saved tab state, block counts, reload events. */
@RunWith(RobolectricTestRunner::class)
class BrowserRulesTest {
    private val app: BaseApplication get() = ApplicationProvider.getApplicationContext()

    @Before
    fun freshState() = freshBrowserState()

    /** The search page as the home bar opens it (source 4), the user typing [text]. */
    private fun searchPage(text: String, from: Int = 4, prefill: String = ""): SearchActivity {
        // With KEY_FROM 4 the search loads in the web tab; with 1 the page hands the URL back as
        // its activity result instead, as the tests below show.
        val intent = Intent(app, SearchActivity::class.java).putExtra("KEY_URL", prefill).putExtra("KEY_FROM", from)
        val page = Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
        // An empty text leaves the input untouched, which gives the history view rather than
        // suggestions.
        if (text.isNotEmpty()) page.binding().searchInputBar.binding.input.setText(text)
        idle()
        return page
    }

    @Test
    fun suggestionsComeFromHistoryAndPrivateTabsKeepNone() {
        mainWithPage("http://127.0.0.1/start")
        // This first search stores kittens, so the next page has a history word to suggest.
        searchPage("kittens").binding().searchInputBar.binding.searchButton.performClick()
        idle()
        // typing the start of an earlier search suggests it; a tap searches it
        val page = searchPage("kit")
        val list = page.binding().suggestionList
        assertEquals(View.VISIBLE, list.visibility)
        val adapter = list.adapter as SuggestionAdapter
        // The typed text comes first, then the matching history word.
        assertEquals(listOf("kit", "kittens"), adapter.items)
        // the rows are laid out on screen
        assertEquals("kittens", (list.findViewHolderForAdapterPosition(1)?.itemView as? android.widget.TextView)?.text?.toString())
        // Invokes the same callback a tapped row runs.
        adapter.onItemClick!!.invoke("kittens")
        idle()
        assertTrue(page.isFinishing)
        assertEquals(SearchUrlBuilder.build("kittens"), loaded())

        // the empty search page shows the history words with the clear button after them; it clears them
        val history = searchPage("")
        val clear = history.deleteContainer
        assertTrue(clear.isShown && clear.parent === history.binding().tagFlowLayout)
        clear.performClick()
        idle()
        // The rows are deleted off the main thread: up to 200 polls of 50 ms until the list is
        // empty.
        repeat(200) { if (searchWords().isNotEmpty()) Thread.sleep(50) } // the rows go in the background
        assertEquals(emptyList<String>(), searchWords())
        // Once nothing is left, the clear button is taken out of the tag layout.
        assertNull(clear.parent)

        // in a private tab the search is made but not remembered
        TabManager.moveCurrentTab(true)
        val private = searchPage("secret words")
        assertEquals(View.VISIBLE, private.binding().header.root.visibility)
        private.binding().searchInputBar.binding.searchButton.performClick()
        idle()
        assertEquals(SearchUrlBuilder.build("secret words"), loaded())
        assertFalse(searchWords().contains("secret words"))
    }

    @Test
    fun otherScreensGetTheSearchUrlBackInsteadOfATab() {
        val page = searchPage("", from = 1, prefill = "dogs")
        assertEquals("dogs", page.binding().searchInputBar.binding.input.text.toString())
        page.binding().searchInputBar.binding.searchButton.performClick()
        val result = shadowOf(page)
        // The page finishes with result code 1331 and puts the search URL in the
        // KEY_RESULT_SEARCH_URL extra.
        assertEquals(1331, result.resultCode)
        assertEquals(SearchUrlBuilder.build("dogs"), result.resultIntent.getStringExtra("KEY_RESULT_SEARCH_URL"))
        // an address comes back as typed
        val second = searchPage("127.0.0.1:9/rules", from = 1)
        second.binding().searchInputBar.binding.searchButton.performClick()
        assertEquals("127.0.0.1:9/rules", shadowOf(second).resultIntent.getStringExtra("KEY_RESULT_SEARCH_URL"))
        // No tab was created on this path.
        assertNull(TabManager.browserTab)
    }

    @Test
    fun backStepsThroughThePageHistoryFirst() {
        val (_, f) = mainWithPage("http://127.0.0.1/one")
        val view = TabManager.browserTab!!.webView!!
        shadowOf(view).setCanGoBack(true)
        f.binding.bottomNaviBar.binding.tabIcon1.performClick()
        // With history present, back calls goBack once and the page stays as loaded.
        assertEquals(1, shadowOf(view).goBackInvocations)
        assertEquals("http://127.0.0.1/one", loaded())
    }

    @Test
    fun tabStateIsSavedAndAnOversizedOneDropped() {
        mainWithPage("http://127.0.0.1/kept")
        val id = TabManager.getTabs(false)[TabManager.selectedIndex].id
        TabManager.saveCurrentTab()
        val file = File(app.filesDir, "BUNDLE_SAVE_$id")
        var saved: android.os.Bundle? = null
        // Up to 400 tries, 50 ms apart, for the background save; loadSavedState returns null until
        // the file can be read.
        repeat(400) { if (saved == null) { Thread.sleep(50); idle(0); saved = TabManager.loadSavedState(app, file.name) } }
        assertEquals("http://127.0.0.1/kept", saved?.getString("SAVE_URL"))
        // a state file over 70 MB is not read, and goes
        RandomAccessFile(file, "rw").use { it.setLength(73400321L) }
        assertNull(TabManager.loadSavedState(app, file.name))
        // Loading an oversized file also deletes it.
        assertFalse(file.exists())
    }

    @Test
    fun blockCountsStartOverWithEachPage() {
        val (_, f) = mainWithPage("http://127.0.0.1/p1")
        val tab = TabManager.browserTab!!
        val view = tab.webView!!
        tab.webClient.onPageStarted(view, "http://127.0.0.1/p1", null)
        tab.webClient.shouldInterceptRequest(view, request("https://ad.doubleclick.net/a"))
        tab.webClient.shouldInterceptRequest(view, request("https://ad.doubleclick.net/b"))
        idle()
        assertEquals(2L, f.binding.topNaviBar.currentProgress)
        // Starting p2 puts the stored count back to 0; the default of -1 shows a value was
        // written, not merely absent.
        tab.webClient.onPageStarted(view, "http://127.0.0.1/p2", null)
        assertEquals(0L, MmkvStore.getLong("ZuuOYybAjd", -1L))
        // Blocking still works on the new page, whose count starts again at 1.
        assertNotNull(tab.webClient.shouldInterceptRequest(view, request("https://ad.doubleclick.net/c")))
        idle()
        assertEquals(1L, f.binding.topNaviBar.currentProgress)
    }

    @Test
    fun dataChangedEventAsksTheWebTabToReload() {
        val (_, f) = mainWithPage("http://127.0.0.1/r")
        // Set to false first, so only the event can make it true.
        f.shouldReload = false
        // ClearDataJob and the search page post this after the stored data changed
        LiveEventBus.get<Any>(DownloadItem::class.java.name).post(DownloadItem())
        idle()
        assertTrue(f.shouldReload)
    }

    /**
     * A GET sub-resource request where only the URL matters, as in BrowserJobsTest.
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
