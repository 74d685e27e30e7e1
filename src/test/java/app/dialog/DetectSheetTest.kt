package app.dialog

import app.download.TestDownloads.idle
import app.download.TestDownloads.rowOf
import app.download.TestDownloads.waitFor
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.browser.VideoSniffer
import app.browser.actions.WebFragment
import app.browser.actions.llDownload
import app.browser.actions.tvDownloadCount
import app.browser.actions.viewDownloadBadge
import app.download.DownloadOptionsDialog
import app.download.TestDownloads
import app.download.btnConfirm
import app.settings.TabManager
import com.sun.net.httpserver.HttpServer
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.DialogDetectVideoBinding
import com.web.devbroodyy.max.browser.databinding.ItemVideoListBinding
import com.web.devbroodyy.max.browser.databinding.ItemVideoResolutionBinding
import com.web.devbroodyy.max.browser.download.DownloadService
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import java.io.File
import java.io.IOException
import java.net.InetSocketAddress
import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The browser's download button opens the sheet of the videos
 * that the sniffer found on the page; rows are chosen, renamed, given a resolution, downloaded,
 * paused and resumed. Files and an HLS playlist come from an HTTP server on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class DetectSheetTest {
    private lateinit var http: HttpServer
    private lateinit var base: String
    private val requests = Collections.synchronizedList(ArrayList<String>())
    private val video = ByteArray(200_000) { (it % 251).toByte() }

    /** While set, a GET of the movie waits for it (a slow download). */
    @Volatile
    private var stall: CountDownLatch? = null
    private val sending = java.util.concurrent.atomic.AtomicInteger()

    private val media = "#EXTM3U\n#EXT-X-TARGETDURATION:2\n#EXTINF:2.0,\nseg0.ts\n#EXTINF:2.0,\nseg1.ts\n#EXT-X-ENDLIST\n"

    @Before
    fun serve() {
        TestDownloads.rebindOkDownload()
        // On Wi-Fi: no mobile-data prompt before a download.
        TestDownloads.onWifi()
        VideoSniffer.videoInfoByUrl.clear()
        http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.executor = Executors.newCachedThreadPool()
        http.createContext("/") { ex ->
            val path = ex.requestURI.path
            requests.add(path)
            val (type, body) = when {
                path == "/v/movie.mp4" -> "video/mp4" to video
                path == "/hls/master.m3u8" -> "application/vnd.apple.mpegurl" to ("#EXTM3U\n" +
                    "#EXT-X-STREAM-INF:BANDWIDTH=400000,RESOLUTION=640x360\nlow/index.m3u8\n" +
                    "#EXT-X-STREAM-INF:BANDWIDTH=1200000,RESOLUTION=1280x720\nhigh/index.m3u8\n").toByteArray()
                path.endsWith("/index.m3u8") -> "application/vnd.apple.mpegurl" to media.toByteArray()
                path.endsWith(".ts") -> "video/mp2t" to ByteArray(1000) { 7 }
                // a Vimeo-style player's config: its video's title and its stream on two CDNs, the default one down
                path.endsWith("/config") -> "application/json" to ("{\"video\":{\"title\":\"Lake\"},\"request\":{\"files\":{\"hls\":{\"default_cdn\":\"a\"," +
                    "\"cdns\":{\"a\":{\"url\":\"$base/down/master.m3u8\"},\"b\":{\"url\":\"$base/hls/master.m3u8\"}}}}}}").toByteArray()
                else -> "" to null
            }
            try {
                if (body == null) {
                    ex.sendResponseHeaders(404, -1)
                } else {
                    ex.responseHeaders.add("Content-Type", type)
                    if (ex.requestMethod == "HEAD") {
                        ex.responseHeaders.add("Content-Length", body.size.toString())
                        ex.sendResponseHeaders(200, -1)
                    } else {
                        // Slowly: a GET of the movie waits for the latch (not OkDownload's one-byte probe).
                        sending.incrementAndGet()
                        try {
                            ex.sendResponseHeaders(200, body.size.toLong())
                            if (path == "/v/movie.mp4" && ex.requestHeaders.getFirst("Range") != "bytes=0-0") stall?.await(60, TimeUnit.SECONDS)
                            ex.responseBody.write(body)
                        } finally {
                            sending.decrementAndGet()
                        }
                    }
                }
            } catch (_: IOException) {
                // the client went away (a paused download)
            }
            ex.close()
        }
        http.start()
        base = "http://127.0.0.1:${http.address.port}"
    }

    @After
    fun stop() {
        stall?.countDown()
        http.stop(0)
    }

    /** A second tap on one view within 500 ms is dropped (debounced clicks): wait that out first. */
    private fun tapAgain(view: View) {
        Thread.sleep(600)
        view.performClick()
        idle()
    }

    private fun sheetOf(activity: MainActivity): DetectDialog? =
        activity.supportFragmentManager.fragments.filterIsInstance<DetectDialog>().firstOrNull { it.isAdded && !it.isRemoving }

    private fun layout(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
    }

    /** The sheet's video rows by video address, once every one of [urls] is shown. */
    private fun rows(sheet: DetectDialog, vararg urls: String): Map<String, ItemVideoListBinding> = waitFor {
        val list = (sheet.binding as DialogDetectVideoBinding).videoList
        layout(list)
        val adapter = list.adapter as VideoInfoAdapter
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }.filterIsInstance<VideoListViewHolder>()
            .filter { it.bindingAdapterPosition in adapter.currentList.indices }
            .associate { (adapter.currentList[it.bindingAdapterPosition] as VideoInfo).url!! to it.binding as ItemVideoListBinding }
            .takeIf { it.keys.containsAll(urls.toList()) }
    }!!

    private fun itemOf(sheet: DetectDialog, url: String) =
        ((sheet.binding as DialogDetectVideoBinding).videoList.adapter as VideoInfoAdapter).currentList
            .filterIsInstance<VideoInfo>().first { it.url == url }

    @Test
    fun theDownloadButtonListsThePagesVideosAndDownloadsTheChosenOnesWhichPauseAndResume() {
        TabManager.browserTab = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WebFragment>().first()
        val page = "$base/watch.html"
        TabManager.browserTab!!.webView!!.loadUrl(page)
        val movie = "$base/v/movie.mp4"
        val hls = "$base/hls/master.m3u8"
        VideoSniffer.enqueue(movie, page)
        VideoSniffer.enqueue(hls, page)
        assertNotNull(waitFor { true.takeIf { VideoSniffer.hasVideo(movie) && VideoSniffer.hasVideo(hls) } })
        idle()

        fragment.binding.llDownload.performClick()
        val sheet = waitFor { sheetOf(activity) }!!
        val shown = rows(sheet, movie, hls)
        assertEquals("movie.mp4", shown.getValue(movie).fileName.text.toString())
        assertEquals(View.VISIBLE, shown.getValue(movie).title.visibility) // the size
        assertEquals("720P", shown.getValue(hls).viewCount.text.toString()) // the best resolution first

        // Videos not downloaded yet come chosen; "select all" clears them, again chooses all; a
        // row tap leaves out its row.
        val binding = sheet.binding as DialogDetectVideoBinding
        val download = activity.getString(R.string.download)
        assertEquals("$download (2)", binding.tvVipDownload.text.toString())
        binding.tvJumpDownload.performClick()
        assertEquals(download, binding.tvVipDownload.text.toString())
        tapAgain(binding.tvJumpDownload)
        assertEquals("$download (2)", binding.tvVipDownload.text.toString())
        shown.getValue(movie).root.performClick()
        assertEquals("$download (1)", binding.tvVipDownload.text.toString())

        // The playlist's 360p, through its resolution grid.
        shown.getValue(hls).tvResolution.performClick()
        idle()
        val grid = rows(sheet, movie, hls).getValue(hls).tagList
        val low = waitFor {
            layout(binding.videoList)
            (0 until grid.childCount).map { (grid.getChildViewHolder(grid.getChildAt(it)) as ResolutionViewHolder).binding as ItemVideoResolutionBinding }
                .firstOrNull { it.sizeText.text.toString() == "360P" }
        } ?: error("grid: vis=${grid.visibility} children=${grid.childCount} items=${grid.adapter?.itemCount} expanded=${itemOf(sheet, hls).isExpanded} " +
            (0 until grid.childCount).map { ((grid.getChildViewHolder(grid.getChildAt(it)) as ResolutionViewHolder).binding as ItemVideoResolutionBinding).sizeText.text })
        low.root.performClick()
        idle()
        assertEquals(360, itemOf(sheet, hls).resolutions!![itemOf(sheet, hls).selectedIndex].resolution)
        assertNotNull(waitFor { true.takeIf { rows(sheet, hls).getValue(hls).viewCount.text.toString() == "360P" } })

        // A name that a file of the download folder has is refused; the row keeps its name.
        File(DownloadService.downloadDir, "taken.mp4").apply { parentFile!!.mkdirs(); writeText("kept") }
        ShadowToast.reset()
        shown.getValue(movie).ivEdit.performClick()
        val refused = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<DownloadOptionsDialog>().firstOrNull() }!!
        refused.binding.nameInput.setText("taken")
        refused.binding.btnConfirm.performClick()
        val taken = activity.getString(R.string.file_already_exists)
        assertNotNull(waitFor { true.takeIf { ShadowToast.getTextOfLatestToast() == taken } })
        assertEquals("movie.mp4", rows(sheet, movie).getValue(movie).fileName.text.toString())
        assertNotNull(waitFor { true.takeIf { activity.supportFragmentManager.fragments.none { it is DownloadOptionsDialog } } })

        // Rename the movie, then choose it too.
        val name = "holiday-${http.address.port}"
        tapAgain(shown.getValue(movie).ivEdit)
        val rename = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<DownloadOptionsDialog>().firstOrNull() }!!
        rename.binding.nameInput.setText(name)
        rename.binding.btnConfirm.performClick()
        assertNotNull(waitFor { true.takeIf { rows(sheet, movie).getValue(movie).fileName.text.toString() == "$name.mp4" } })
        tapAgain(rows(sheet, movie).getValue(movie).root)
        assertEquals("$download (2)", binding.tvVipDownload.text.toString())

        // Download the two: the movie under its new name (slowly), the playlist's 360p segments.
        stall = CountDownLatch(1)
        binding.tvVipDownload.performClick()
        val running = waitFor { rowOf(movie)?.takeIf { it.stateType == 2 } }
        assertEquals("$name.mp4", running?.fileName)
        assertNotNull("the playlist finishes: ${rowOf(hls)?.stateType}", waitFor(30) { rowOf(hls)?.takeIf { it.stateType == 4 } })
        assertTrue(requests.containsAll(listOf("/hls/low/seg0.ts", "/hls/low/seg1.ts")))
        assertFalse(requests.any { it.startsWith("/hls/high/seg") })
        assertNotNull(waitFor { true.takeIf { sheetOf(activity) == null } })

        // The sheet again: the movie's row pauses its download.
        Thread.sleep(600)
        fragment.binding.llDownload.performClick()
        val again = waitFor { sheetOf(activity) }!!
        val pause = rows(again, movie).getValue(movie).ivPause
        assertEquals(2, itemOf(again, movie).status) // downloading, from its record
        pause.performClick()
        assertNotNull("paused: ${rowOf(movie)?.stateType}", waitFor { rowOf(movie)?.takeIf { it.stateType == 3 } })
        // The open sheet's row follows the download's events.
        assertNotNull(waitFor { true.takeIf { itemOf(again, movie).status == 3 } })
        // The server answers the paused requests at last; a second tap downloads the movie again,
        // to its end.
        stall?.countDown()
        assertNotNull(waitFor { true.takeIf { sending.get() == 0 } })
        tapAgain(pause)
        val done = waitFor(30) { rowOf(movie)?.takeIf { it.stateType == 4 } }
        assertNotNull("resumed to the end: ${rowOf(movie)?.stateType}", done)
        assertEquals(File(DownloadService.downloadDir, "$name.mp4").absolutePath, done!!.filePath)
        assertTrue(File(done.filePath).readBytes().contentEquals(video))
    }

    /** The main screen's web tab with watch.html loaded (the WebView tells its client the load started and finished). */
    private fun watchPage(): Pair<MainActivity, WebFragment> {
        TabManager.browserTab = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<WebFragment>().first()
        shadowOf(TabManager.browserTab!!.webView!!).performSuccessfulPageLoadClientCallbacks()
        fragment.loadUrl("$base/watch.html", "webhome")
        return activity to fragment
    }

    @Test
    fun theDownloadButtonShowsItFoundVideosOnlyOnceThePageHasOne() {
        val (_, fragment) = watchPage()
        repeat(55) { idle() }
        val button = fragment.binding.llDownload
        val dot = fragment.binding.viewDownloadBadge
        // No video on the page yet: once the page's 5 s search ends, no dot, the plain background.
        assertEquals(View.GONE, dot.visibility)
        assertEquals(R.drawable.download_bar_default_bg, shadowOf(button.background).createdFromResId)
        // The page's player fetches its video: the dot and the found background.
        TabManager.browserTab!!.webClient.onLoadResource(TabManager.browserTab!!.webView!!, "$base/v/movie.mp4")
        assertNotNull(waitFor { true.takeIf { dot.visibility == View.VISIBLE } })
        assertEquals(R.drawable.download_bar_found_bg, shadowOf(button.background).createdFromResId)
        // and the number of videos found
        assertEquals(View.VISIBLE, fragment.binding.tvDownloadCount.visibility)
        assertEquals("1", fragment.binding.tvDownloadCount.text.toString())
    }

    @Test
    fun aPagesMediaRequestAndItsScriptsListReachTheSheet() {
        val (activity, fragment) = watchPage()
        val web = TabManager.browserTab!!.webView!!
        // The page's finish asks the page script for its media list; the page answers with its playlist.
        val hls = "$base/hls/master.m3u8"
        val ask = waitFor { shadowOf(web).lastEvaluatedJavascriptCallback?.takeIf { shadowOf(web).lastEvaluatedJavascript.contains("processPageToFindPlayListsOnHighLevelTrigger") } }
        assertNotNull("the page script is asked for its list", ask)
        ask!!.onReceiveValue("[\"$hls\",\"blob:$base/stream\"]")
        // An ordinary page's media request.
        val movie = "$base/v/movie.mp4"
        TabManager.browserTab!!.webClient.onLoadResource(web, movie)
        assertNotNull(waitFor { true.takeIf { VideoSniffer.hasVideo(movie) && VideoSniffer.hasVideo(hls) } })
        idle()
        fragment.binding.llDownload.performClick()
        rows(waitFor { sheetOf(activity) }!!, movie, hls)
    }

    @Test
    fun aVimeoPlayersStreamsReachTheCountAndTheSheet() {
        val (activity, fragment) = watchPage()
        val web = TabManager.browserTab!!.webView!!
        idle()
        // The page's player asks for its config.
        TabManager.browserTab!!.webClient.onLoadResource(web, "$base/player.vimeo.com/video/1/config?h=1")
        assertNotNull(waitFor { true.takeIf { fragment.tabIndex == 1 } }) // the button's count
        fragment.binding.llDownload.performClick()
        rows(waitFor { sheetOf(activity) }!!, "$base/hls/master.m3u8")
    }
}
