package app.download

import app.download.TestDownloads.idle
import app.download.TestDownloads.rowOf
import app.download.TestDownloads.waitFor
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.data.DownloadData
import app.settings.TabManager
import com.sun.net.httpserver.HttpServer
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.download.DownloadService
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import com.web.devbroodyy.max.browser.file.PhotoOpenActivity
import com.web.devbroodyy.max.browser.file.VideoOpenActivity
import com.web.devbroodyy.max.browser.ui.download.DownloadListActivity
import com.web.devbroodyy.max.browser.ui.main.MainActivity
import java.io.File
import java.net.InetSocketAddress
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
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

/**
 * The download jobs (issue 8) against files and an HLS playlist served by an HTTP server on this
 * machine: a file link in a page, a data: URL, a sniffed m3u8 and the download list.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadJobsTest {
    private lateinit var http: HttpServer
    private lateinit var base: String
    private val requests = Collections.synchronizedList(ArrayList<String>())
    private val video = ByteArray(30000) { (it % 251).toByte() }

    private fun media(name: String) = """
        #EXTM3U
        #EXT-X-TARGETDURATION:2
        #EXTINF:2.0,Part.2
        $name/seg0.ts
        #EXTINF:2.0,Part.2
        $name/seg1.ts
        #EXTINF:2.0,Part.2
        $name/seg2.ts
        #EXT-X-ENDLIST
    """.trimIndent().replace("$name/", "")

    @Before
    fun serve() {
        TestDownloads.rebindOkDownload()
        // On Wi-Fi: no mobile-data prompt before a download (DownloadPromptsTest has it).
        TestDownloads.onWifi()
        http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { ex ->
            val path = ex.requestURI.path
            requests.add(path)
            val body: ByteArray? = when {
                path.endsWith("/movie.mp4") -> video
                path == "/hls/master.m3u8" -> ("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=400000,RESOLUTION=640x360\nlow/index.m3u8\n" +
                    "#EXT-X-STREAM-INF:BANDWIDTH=1200000,RESOLUTION=1280x720\nhigh/index.m3u8\n").toByteArray()
                path.endsWith("/index.m3u8") -> media("x").toByteArray()
                path.endsWith(".ts") -> ByteArray(1000) { path.length.toByte() }
                else -> null
            }
            if (body == null) {
                ex.sendResponseHeaders(404, -1)
            } else if (ex.requestMethod == "HEAD") {
                ex.responseHeaders.add("Content-Length", body.size.toString())
                ex.sendResponseHeaders(200, -1)
            } else {
                ex.sendResponseHeaders(200, body.size.toLong())
                ex.responseBody.write(body)
            }
            ex.close()
        }
        http.start()
        base = "http://127.0.0.1:${http.address.port}"
    }

    @After
    fun stop() = http.stop(0)

    /** The database is read off the main thread, as the app does. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun mainScreen(): MainActivity {
        TabManager.browserTab = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    @Test
    fun aFileLinkInAPageEndsAsAFileInTheDownloadFolder() {
        mainScreen()
        val url = "$base/files/movie.mp4"
        shadowOf(TabManager.browserTab!!.webView!!).downloadListener
            .onDownloadStart(url, "Mozilla", "", "video/mp4", video.size.toLong())
        val row = waitFor(30) { rowOf(url)?.takeIf { it.stateType == 4 } }
        assertNotNull("the download record finishes: ${rowOf(url)?.stateType}", row)
        val file = File(row!!.filePath)
        assertEquals(DownloadService.downloadDir, file.parent)
        assertEquals("movie.mp4", file.name)
        assertTrue(file.readBytes().contentEquals(video))

        // The same link again: a second file beside the first, under a name of its own.
        shadowOf(TabManager.browserTab!!.webView!!).downloadListener
            .onDownloadStart(url, "Mozilla", "", "video/mp4", video.size.toLong())
        val again = waitFor(30) { io { BrowserDB.getInstance().downloadDao().getAll() }.firstOrNull { it.url == url && it.fileName != "movie.mp4" && it.stateType == 4 } }
        assertEquals("movie(1).mp4", again?.fileName)
        assertTrue(File(again!!.filePath).readBytes().contentEquals(video))
        assertTrue(file.exists())
    }

    @Test
    fun aDataUrlIsSavedAsAFile() {
        mainScreen()
        val url = "data:text/plain;base64,SGVsbG8gd29ybGQ="
        shadowOf(TabManager.browserTab!!.webView!!).downloadListener.onDownloadStart(url, "Mozilla", "", "text/plain", 11)
        val row = waitFor { rowOf(url)?.takeIf { it.stateType == 4 } }
        assertNotNull(row)
        assertEquals("Hello world", File(row!!.filePath).readText())
    }

    @Test
    fun aSniffedPlaylistListsItsQualitiesAndDownloadsItsSegmentsIntoALocalPlaylist() {
        val url = "$base/hls/master.m3u8"
        @Suppress("UNCHECKED_CAST")
        val qualities = runBlocking(Dispatchers.IO) { HlsDownloadTask2.attrParser.parse(url, "clip.mp4", false) } as List<VideoInfo>
        assertEquals(2, qualities.size)
        assertEquals(6.0, qualities[0].duration, 0.001) // "#EXTINF:2.0,Part.2" counts 2 s each
        val best = qualities.maxBy { it.resolution }
        DownloadService.addDownload("clip.mp4", url, best, true)
        val row = waitFor(30) { rowOf(url)?.takeIf { it.stateType == 4 } }
        assertNotNull("the HLS record finishes: ${rowOf(url)?.stateType} $requests", row)
        assertTrue(requests.containsAll(listOf("/hls/high/seg0.ts", "/hls/high/seg1.ts", "/hls/high/seg2.ts")))
        assertFalse(requests.any { it.startsWith("/hls/low/seg") })
        val folder = File(row!!.filePath).parentFile!!
        val segments = folder.walk().filter { it.isFile && it.length() == 1000L }.toList()
        assertEquals(3, segments.size)
    }

    private fun stored(name: String, bytes: Int): DownloadData {
        val file = File(DownloadService.downloadDir, name).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(bytes)) }
        val data = DownloadData().apply {
            url = "$base/files/$name"
            fileName = name
            filePath = file.absolutePath
            fileType = file.extension
            stateType = 4
            progress = 100
            createTime = System.currentTimeMillis()
        }
        io { BrowserDB.getInstance().downloadDao().insert(data) }
        return data
    }

    private fun rows(list: RecyclerView): Map<String, View> {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { (list.getChildViewHolder(it) as DownloadListActivity.DownloadAdapter.Holder).binding.nameFile.text.toString() }
    }

    @Test
    fun theDownloadListOpensAFinishedVideoOrPhotoAndDeletesOneDownloadOnly() {
        val movie = stored("list-movie.mp4", 500)
        val photo = stored("list-photo.jpg", 300)
        val activity = Robolectric.buildActivity(DownloadListActivity::class.java).setup().get()
        val list = activity.binding.downloadList
        val shown = waitFor { rows(list).takeIf { it.keys.containsAll(listOf("list-movie.mp4", "list-photo.jpg")) } }!!

        shown.getValue("list-movie.mp4").performClick()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(VideoOpenActivity::class.java.name, player?.component?.className)
        assertEquals(movie.filePath, player!!.getStringExtra("path"))
        shown.getValue("list-photo.jpg").performClick()
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoOpenActivity::class.java.name, viewer?.component?.className)

        // A long press deletes that download (its record and file); the other stays, file and all.
        shown.getValue("list-movie.mp4").performLongClick()
        waitFor { rowOf(movie.url).let { if (it == null) true else null } }
        assertNull(rowOf(movie.url))
        assertFalse(File(movie.filePath).exists())
        assertTrue(File(photo.filePath).exists())
        assertNotNull(rowOf(photo.url))
        assertFalse(waitFor { rows(list).keys.takeIf { "list-movie.mp4" !in it } }.isNullOrEmpty())
    }
}
