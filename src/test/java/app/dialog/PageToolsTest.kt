/*
 * Robolectric tests that drive the main screen's web tab: the tools menu opened from the bottom
 * bar, the long-press sheet over links, find in page, the site location prompt and the privacy
 * link of the report-ads dialog. Before each test, freshState resets stored flags and the shared
 * TabManager. Each test then builds MainActivity through mainWithPage and works on the single
 * WebFragment it returns. Clicks post their work to the main looper, so every action is followed
 * by idle before dialogs are looked up in a fragment manager or state is asserted.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.WebView
import androidx.test.core.app.ApplicationProvider
import app.blocker.AdSettings
import app.browser.AppState
import app.browser.actions.WebFragment
import app.settings.TabManager
import app.util2.MmkvStore
import app.ui.base.ConfirmDialog2
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.databinding.DialogLongClickBinding
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.BookmarkActivity
import com.web.devbroodyy.max.browser.ui.download.DownloadListActivity
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import com.web.devbroodyy.max.browser.ui.start.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.web.devbroodyy.max.browser.R
import java.time.Duration

/** The tools menu of the web tab, find in page, and the page's dialogs. */
@RunWith(RobolectricTestRunner::class)
class PageToolsTest {
    /**
     * A getter rather than a stored value, so each use returns the application Robolectric set up
     * for the current test.
     */
    private val app: BaseApplication get() = ApplicationProvider.getApplicationContext()
    private val page = "http://127.0.0.1/tools"

    /**
     * Advances the main looper's clock by the given seconds and runs everything that falls due in
     * that time, so posted and delayed UI work has finished before the next assertion. The default
     * is 1 s; the first screen gets 2.
     */
    private fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Runs before every test so stored flags and the process-wide TabManager do not carry over
     * between tests.
     */
    @Before
    fun freshState() {
        MmkvStore.put(true, "SpPdqMTjjG")
        MmkvStore.remove("KEY_TAB_INDEX_TABLE")
        MmkvStore.remove("iXDQxYbKOd$page")
        MmkvStore.put(true, "JSKCblHvdN")
        TabManager.reset()
        // Ad block and the sniffer start on, both in memory and in the store, because
        // toolsMenuActionsDoWhatTheyName first turns each one off and asserts they were on.
        AdSettings.enabled = true
        AppState.sniffEnabled = true
        MmkvStore.put(true, "KEY_ENABLE_SNIFF")
    }

    /** The main screen with [page] loaded in its web tab (the home page while [home] is true). */
    private fun mainWithPage(home: Boolean = false): Pair<MainActivity, WebFragment> {
        // setup() takes the activity through create, start and resume; idle(2) then lets its first
        // tab appear.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        idle(2)
        // Loads page in a web tab. This is skipped when home is true, so the fragment stays on its
        // home view.
        if (!home) TabManager.selectOrAddTab(WebFragment::class.java, page)
        idle()
        // single() fails the test unless exactly one WebFragment is attached.
        return main to main.supportFragmentManager.fragments.filterIsInstance<WebFragment>().single()
    }

    /** The bottom bar's menu button opens the tools menu. */
    private fun openTools(f: WebFragment): ToolDialog {
        // tabIcon5 of the bottom navigation bar is the button that opens the tools menu.
        f.binding.bottomNaviBar.binding.tabIcon5.performClick()
        idle()
        // Takes the last ToolDialog that is still added, so a menu from an earlier tap that is no
        // longer added is passed over.
        return f.childFragmentManager.fragments.filterIsInstance<ToolDialog>().last { it.isAdded }
    }

    /**
     * Opens a new tools menu and clicks the view that pick selects from its binding, so each
     * action starts from a freshly opened menu.
     */
    private fun tap(f: WebFragment, pick: (com.web.devbroodyy.max.browser.databinding.DialogToolBinding) -> View) {
        val dialog = openTools(f)
        pick(dialog.binding!!).performClick()
        idle()
    }

    @Test
    fun toolsMenuActionsDoWhatTheyName() {
        val (main, f) = mainWithPage()
        // Each call removes and returns the next intent the activity started, so the calls below
        // must pair one to one, in order, with the taps that start activities.
        val started = { shadowOf(main).nextStartedActivity }

        tap(f) { it.llBookmarks }
        // Bookmarks and history open the same activity and differ only in EXTRA_TAB: 0 here and 1
        // for history.
        started().let { assertEquals(BookmarkActivity::class.java.name, it.component?.className); assertEquals(0, it.getIntExtra(BookmarkActivity.EXTRA_TAB, -1)) }
        tap(f) { it.llHistory }
        assertEquals(1, started().getIntExtra(BookmarkActivity.EXTRA_TAB, -1))
        tap(f) { it.llDownload }
        assertEquals(DownloadListActivity::class.java.name, started().component?.className)
        tap(f) { it.llShare }
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the share intent, whose EXTRA_TEXT must be the page URL. The
        // class-less getParcelableExtra is deprecated, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals(page, (chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT))!!.getStringExtra(Intent.EXTRA_TEXT))

        // desktop user agent: the page is fetched again with the desktop agent
        val view = TabManager.browserTab!!.webView!!
        // The WebView is captured before the toggle so that reload counts are read from the same
        // instance.
        tap(f) { it.llPcMode }
        assertTrue(TabManager.browserTab!!.useCustomUserAgent)
        assertEquals(AppState.customUserAgent, view.settings.userAgentString)
        // reloadInvocations counts all reloads on that view: 1 after turning the mode on and 2
        // after turning it off, so each toggle reloads exactly once.
        assertEquals(1, shadowOf(view).reloadInvocations)
        // and off again
        tap(f) { it.llPcMode }
        assertFalse(TabManager.browserTab!!.useCustomUserAgent)
        assertEquals(2, shadowOf(view).reloadInvocations)

        // the video sniffer (on by default) is turned off: saved, and its button leaves the page
        tap(f) { it.llSniff }
        assertFalse(AppState.sniffEnabled)
        assertFalse(MmkvStore.getBoolean("KEY_ENABLE_SNIFF", true))
        // The sniff button on the page hides when sniffing is off and shows again when it is back
        // on.
        assertEquals(View.GONE, f.binding.btnSniff.visibility)
        // and on again
        tap(f) { it.llSniff }
        assertTrue(AppState.sniffEnabled)
        assertEquals(View.VISIBLE, f.binding.btnSniff.visibility)

        // ad block off: requests are no longer checked against the ad hosts, and it stays off
        val dialog = openTools(f)
        assertTrue(dialog.binding!!.adBlockSwitch.isChecked)
        dialog.binding!!.llAdBlock.performClick()
        idle()
        assertFalse(AdSettings.enabled)
        assertFalse(MmkvStore.getBoolean("JSKCblHvdN", true))
        // The menu is dismissed and the looper idled, so the next openTools builds a new menu
        // whose switch reflects the stored state.
        dialog.dismissAllowingStateLoss()
        idle()
        // on again after the confirm
        val again = openTools(f)
        assertFalse(again.binding!!.adBlockSwitch.isChecked)
        again.binding!!.llAdBlock.performClick()
        idle()
        // Turning ad block back on first shows a ConfirmDialog2 on the activity. The setting
        // changes only after its second button is clicked.
        main.supportFragmentManager.fragments.filterIsInstance<ConfirmDialog2>().single().binding.secondButton.performClick()
        idle()
        assertTrue(AdSettings.enabled)
        assertTrue(MmkvStore.getBoolean("JSKCblHvdN", false))
        // The switch in the menu that is already open is updated as well.
        assertTrue(again.binding!!.adBlockSwitch.isChecked)
        again.dismissAllowingStateLoss()
        idle()

        // the current tab moves to private browsing
        tap(f) { it.llNotrace }
        assertTrue(TabManager.privateMode)
        // getTabs(true) lists the private tabs, and the current tab is now the only one.
        assertEquals(1, TabManager.getTabs(true).size)

        tap(f) { it.llExit }
        assertTrue(main.isFinishing)
    }

    /** Plays the WebView's part in find in page: three matches of any text. */
    private class FindingWebView(context: Context) : WebView(context) {
        /**
         * The find listener is stored so that each call below reports straight to it.
         */
        var listener: FindListener? = null
        var active = 0
        override fun setFindListener(listener: FindListener?) { this.listener = listener }
        /**
         * A new search reports match 0 of 3 as the active match; the bar shows this as "1/3".
         */
        override fun findAllAsync(find: String) { active = 0; listener?.onFindResultReceived(0, 3, true) }
        /**
         * active cycles 0, 1, 2, 0 whatever the direction. From 0, the first findNext reports 1,
         * which the bar shows as "2/3".
         */
        override fun findNext(forward: Boolean) { active = (active + 1) % 3; listener?.onFindResultReceived(active, 3, true) }
        /**
         * Reports 0 of 0; the bar shows "0/0" once it is closed.
         */
        override fun clearMatches() { listener?.onFindResultReceived(0, 0, true) }
    }

    /** A long press on the page over a link or image of [type]; the sheet it opens, if any. */
    private fun press(main: MainActivity, type: Int, extra: String?): DramaPlaying? {
        // The hit result set on the shadow is what the app's long-press handler reads. Reflection
        // reaches View's private listener info to call the handler the app registered.
        val web = TabManager.browserTab!!.webView!!
        shadowOf(web).setHitTestResult(org.robolectric.shadows.ShadowWebView.createHitTestResult(type, extra))
        // Robolectric's WebView has no engine to pass the press on: its listener is called as the engine would.
        val info = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(web)
        (info.javaClass.getDeclaredField("mOnLongClickListener").apply { isAccessible = true }.get(info) as View.OnLongClickListener).onLongClick(web)
        idle()
        // Returns the newest added DramaPlaying, or null when the press opened none, as for
        // UNKNOWN_TYPE.
        return main.supportFragmentManager.fragments.filterIsInstance<DramaPlaying>().lastOrNull { it.isAdded }
    }

    @Test
    fun longPressOnALinkOpensTheSheetToCopyItOrOpenItInANewTab() {
        val (main, _) = mainWithPage()
        // This local press hides the outer one and binds it to this test's activity.
        fun press(type: Int, extra: String?) = press(main, type, extra)
        assertEquals("no sheet off a link or image", null, press(WebView.HitTestResult.UNKNOWN_TYPE, null))

        val link = "http://127.0.0.1/linked"
        val sheet = press(WebView.HitTestResult.SRC_ANCHOR_TYPE, link)!!
        assertEquals("a link has no image to save", View.GONE, (sheet.binding as DialogLongClickBinding).row7.visibility)
        (sheet.binding as DialogLongClickBinding).row1 /* copy */.performClick()
        idle()
        val clipboard = app.getSystemService(android.content.ClipboardManager::class.java)
        assertEquals(link, clipboard!!.primaryClip!!.getItemAt(0).text.toString())

        // The count is taken first, to check that exactly one tab is added.
        val tabs = TabManager.tabCount()
        (press(WebView.HitTestResult.SRC_ANCHOR_TYPE, link)!!.binding as DialogLongClickBinding).row5 /* open in a new tab */.performClick()
        idle()
        assertEquals(tabs + 1, TabManager.tabCount())
        // The new tab becomes the browser tab and loads the link.
        assertEquals(link, shadowOf(TabManager.browserTab!!.webView!!).lastLoadedUrl)
    }

    @Test
    fun noImagesSwitchTurnsImagesOffThenOnAndShowsItsState() {
        // The key is removed so the sheet's switch starts unchecked, as the first assertion
        // expects.
        MmkvStore.remove("kVPcbtkHPH")
        val (main, _) = mainWithPage()
        // Each call presses the page again and opens a new sheet, so the second sheet reads the
        // state as it was saved.
        fun sheet() = press(main, WebView.HitTestResult.SRC_ANCHOR_TYPE, "http://127.0.0.1/linked")!!.binding as DialogLongClickBinding
        val first = sheet()
        assertFalse(first.toggleSwitch.isChecked)
        first.row10 /* no images */.performClick()
        idle()
        assertTrue(TabManager.browserTab!!.webView!!.settings.blockNetworkImage)
        assertEquals(app.getString(R.string.toast_img_hide), ShadowToast.getTextOfLatestToast())
        // the sheet opens again with the switch on; a second tap shows images again
        val second = sheet()
        assertTrue(second.toggleSwitch.isChecked)
        second.row10.performClick()
        idle()
        assertFalse(TabManager.browserTab!!.webView!!.settings.blockNetworkImage)
        assertEquals(app.getString(R.string.toast_img_show), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun findInPageShowsMatchesGoesToTheNextAndCloses() {
        // home = true keeps the tab on its home view for the first part.
        val (_, f) = mainWithPage(home = true)
        val bar = f.binding.pageSearchBar
        // from the home page the bar shows in the bottom bar's place, as on a page
        tap(f) { it.llFind }
        // isShown needs every ancestor to be visible, and a positive size shows the bar was laid
        // out in place.
        assertTrue(f.binding.webHomeView.isShown && bar.isShown && bar.width > 0 && bar.height > 0)
        bar.binding.backIcon.performClick()
        TabManager.selectOrAddTab(WebFragment::class.java, page)
        idle()
        // The tab's WebView is replaced after the page loads, so the bar's find calls reach
        // FindingWebView.
        TabManager.browserTab!!.webView = FindingWebView(f.requireContext())
        tap(f) { it.llFind }
        assertEquals(View.VISIBLE, bar.visibility)
        assertEquals(View.GONE, f.binding.bottomNaviBar.visibility)
        // Typing starts the search; FindingWebView answers match 0 of 3 at once.
        bar.binding.searchInput.setText("cat")
        idle()
        assertEquals("1/3", bar.binding.searchText.text.toString())
        bar.binding.micIcon /* next_button */.performClick()
        idle()
        assertEquals("2/3", bar.binding.searchText.text.toString())
        // closing clears the text and the matches and brings the bottom bar back
        bar.binding.backIcon.performClick()
        idle()
        assertEquals(View.GONE, bar.visibility)
        assertEquals("", bar.binding.searchInput.text.toString())
        assertEquals("0/0", bar.binding.searchText.text.toString())
        assertEquals(View.VISIBLE, f.binding.bottomNaviBar.visibility)
    }

    @Test
    fun locationPromptAsksOncePerSiteWhenRemembered() {
        val (main, _) = mainWithPage()
        val answers = mutableListOf<Boolean>()
        // Records every allow answer given to the page.
        val callback = GeolocationPermissions.Callback { _, allow, _ -> answers.add(allow) }
        val chrome = TabManager.browserTab!!.chromeClient
        chrome.onGeolocationPermissionsShowPrompt(page, callback)
        idle()
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<LocationReqDialog>().single()
        // The prompt names the requesting host.
        assertTrue(dialog.binding!!.fourthText.text.toString().contains("127.0.0.1"))
        // "don't ask again" for this site, then cancel
        dialog.binding!!.thirdText.performClick()
        dialog.binding!!.btnCancel.performClick()
        idle()
        assertFalse(dialog.isAdded)
        // The same origin asks again. No dialog appears, because "don't ask again" was remembered
        // for it.
        chrome.onGeolocationPermissionsShowPrompt(page, callback)
        idle()
        assertTrue(main.supportFragmentManager.fragments.none { it is LocationReqDialog })
        // the page's request is still answered: refused, as no permission is held
        assertEquals(listOf(false), answers)
    }

    @Test
    fun reportAdsSitePrivacyLinkOpensInAppPage() {
        val (main, _) = mainWithPage()
        val dialog = ReportAdsSiteDialog()
        // Shown on the main activity's manager, so the span's click starts its activity from
        // there.
        dialog.showDialog(main.supportFragmentManager)
        idle()
        val text = dialog.binding!!.messageText.text as Spanned
        // single() requires exactly one clickable span in the message.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        link.onClick(dialog.binding!!.messageText)
        val next = shadowOf(main).nextStartedActivity
        assertEquals(WebActivity::class.java.name, next.component?.className)
        // Built from the started intent so that it receives the same URL extra.
        val web = Robolectric.buildActivity(WebActivity::class.java, next).setup().get()
        val url = next.getStringExtra(WebActivity.EXTRA_URL)
        assertEquals(url, shadowOf(web.binding.webView).lastLoadedUrl)
        // the page names itself in the title bar; back leaves the page
        shadowOf(web.binding.webView).webChromeClient!!.onReceivedTitle(web.binding.webView, "Privacy policy")
        assertEquals("Privacy policy", web.binding.titleText.text.toString())
        web.binding.backButton.performClick()
        assertTrue(web.isFinishing)
    }
}
