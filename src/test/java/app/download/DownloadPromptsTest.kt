/*
 * Each test starts a loopback HTTP server, launches MainActivity under Robolectric and works the
 * prompts by clicking their views. The server sends the 30000-byte body only for /files/clip.mp4
 * and a 404 for every other path. The test thread polls with waitFor, which idles the main looper
 * between tries, until a dialog appears or a download row reaches state type 4. Every request is
 * logged as method and path, so a test can show that no GET was sent.
 */
package app.download

import app.download.TestDownloads.idle
import app.download.TestDownloads.rowOf
import app.download.TestDownloads.waitFor
import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import androidx.test.core.app.ApplicationProvider
import app.dialog.ConfirmDialog
import app.settings.TabManager
import app.ui.base.ConfirmDialog2
import app.util2.AppUtils
import app.util2.MmkvStore
import com.sun.net.httpserver.HttpServer
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.download.DownloadService
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import java.io.File
import java.net.InetSocketAddress
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The prompts in front of a download: the mobile-data prompt of a link download
 * and the main screen's prompt for a link copied to the clipboard. Robolectric's
 * device is on mobile data unless a test says otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadPromptsTest {
    private lateinit var http: HttpServer
    private lateinit var base: String
    /**
     * The server's handler runs on the server's own threads while the test thread reads this list,
     * so the list is synchronized.
     */
    private val requests = Collections.synchronizedList(ArrayList<String>())
    /**
     * The body is compared byte for byte with the saved file, and its size (30000) is also the
     * content length given to onDownloadStart.
     */
    private val video = ByteArray(30000) { (it % 251).toByte() }

    @Before
    fun serve() {
        TestDownloads.rebindOkDownload()
        TestDownloads.allFilesAccess(true)
        // Port 0 lets the system pick a free port, so the base URL can only be built from
        // http.address after the server starts.
        http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { ex ->
            requests.add("${ex.requestMethod} ${ex.requestURI.path}")
            // takeIf gives null for any other path, and answer then replies 404.
            TestDownloads.answer(ex, video.takeIf { ex.requestURI.path == "/files/clip.mp4" })
        }
        http.start()
        base = "http://127.0.0.1:${http.address.port}"
        // No other prompt of the main screen comes first (notification guide, an open dialog).
        MmkvStore.put(5, "pref_show_notification_guide_times")
        AppUtils.storageDialogShown = false
        AppUtils.noticeDialogShown = false
        AppUtils.verywellDialogShown = false
        MainDownloadController.isLoading = false
    }

    /**
     * A fragment that is being removed still sits in the fragment list, so it is skipped.
     * Returning null when nothing matches keeps waitFor polling.
     */
    private inline fun <reified T : androidx.fragment.app.Fragment> shown(activity: MainActivity, which: (T) -> Boolean = { true }): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isAdded && !it.isRemoving && which(it) }

    @Test
    fun onMobileDataALinkDownloadWaitsForThePromptsConfirm() {
        // The tab is cleared so the tab read after setup belongs to this activity, whose WebView
        // supplies the download listener.
        TabManager.browserTab = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val url = "$base/files/clip.mp4"
        val title = activity.getString(R.string.cellular_speed_test_title)
        val listener = shadowOf(TabManager.browserTab!!.webView!!).downloadListener
        // "Not now": nothing is downloaded.
        listener.onDownloadStart(url, "Mozilla", "", "video/mp4", video.size.toLong())
        val first = waitFor { shown<ConfirmDialog2>(activity) { it.titleText == title } }
        assertNotNull("the mobile-data prompt", first)
        assertEquals(title, first!!.binding.firstText.text.toString())
        first.binding.firstButton.performClick()
        // waitFor treats null as not done yet, so true.takeIf turns the dialog being gone into a
        // result. The assertion fails if the prompt is still shown after 20 seconds.
        assertNotNull(waitFor { true.takeIf { shown<ConfirmDialog2>(activity) { it.titleText == title } == null } })
        idle()
        assertNull("nothing is downloaded without the confirm", rowOf(url))
        // Log entries hold the method, so this rules out only a GET of the file; a HEAD request
        // would still pass.
        assertTrue(requests.none { it == "GET /files/clip.mp4" })

        // The link again, and the confirm: the file downloads.
        listener.onDownloadStart(url, "Mozilla", "", "video/mp4", video.size.toLong())
        val prompt = waitFor { shown<ConfirmDialog2>(activity) { it.titleText == title } }!!
        prompt.binding.secondButton.performClick()
        // Polling stops once the row's stateType is 4, which the message treats as finished, or
        // after 30 seconds.
        val row = waitFor(30) { rowOf(url)?.takeIf { it.stateType == 4 } }
        assertNotNull("the download finishes after the confirm: ${rowOf(url)?.stateType}", row)
        assertEquals("clip.mp4", File(row!!.filePath).name)
        assertTrue(File(row.filePath).readBytes().contentEquals(video))
    }

    @Test
    fun aCopiedVideoLinkIsOfferedWhenTheMainScreenShowsAndOpensInTheTab() {
        val url = "$base/files/clip.mp4"
        ApplicationProvider.getApplicationContext<Application>().getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText("link", "look at this $url"))
        TabManager.browserTab = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The clipboard is filled before the activity is built, so the prompt has to appear as the
        // screen first shows.
        val prompt = waitFor { shown<ConfirmDialog>(activity) }
        // If no prompt shows, the message prints the flags and values read while deciding on the
        // prompt.
        assertNotNull("the clipboard prompt: ${activity.supportFragmentManager.fragments} processing=${MainDownloadController.isProcessing} " +
            "dialogs=${AppUtils.isAnyDialogShown()} delay=${AppUtils.delayDialogs} last=${activity.shareHandler.lastUrl} " +
            "urls=${textutil.ColorUtils.extractUrls(AppUtils.getClipboardText())} sniff=${textutil.ColorUtils.isClipboardDetectEnabled()} " +
            "update=${app.update.EntryCache.isUpdateShowing} times=${MmkvStore.getInt("pref_show_notification_guide_times", 0)}", prompt)
        // The prompt shows the bare URL without the surrounding text, and uses the file name from
        // its path as the title.
        assertEquals(url, prompt!!.binding.actionText.text.toString())
        assertEquals("clip.mp4", prompt.binding.titleText.text.toString())

        // This click loads the link in the tab and closes the prompt.
        prompt.binding.contentContainer.performClick()
        idle()
        assertEquals(url, shadowOf(TabManager.browserTab!!.webView!!).lastLoadedUrl)
        assertNull(shown<ConfirmDialog>(activity))
    }

    @Test
    fun aLinkCancelledOnThePromptIsNotOfferedAgainOnReturn() {
        val url = "$base/files/once.mp4"
        ApplicationProvider.getApplicationContext<Application>().getSystemService(ClipboardManager::class.java)!!
            .setPrimaryClip(ClipData.newPlainText("link", url))
        TabManager.browserTab = null
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val prompt = waitFor { shown<ConfirmDialog>(controller.get()) }
        assertNotNull("the clipboard prompt", prompt)
        prompt!!.binding.iconView.performClick()
        idle()
        assertNull(shown<ConfirmDialog>(controller.get()))
        // the user leaves and comes back: the same link is not offered again
        controller.pause().stop().restart().start().resume()
        idle()
        // Expecting null means the wait always runs to its timeout, so it is cut to 3 seconds.
        assertNull(waitFor(3) { shown<ConfirmDialog>(controller.get()) })
    }
}
