/*
 * Robolectric tests of the download pipeline against an HttpServer on a free loopback port. They
 * cover links handed to the page's download listener, data: URLs, HLS playlists parsed by
 * HlsDownloadTask2.attrParser and queued with DownloadService.addDownload, and the download list
 * and file list screens. Before each test, serve routes paths to a fixed video, a two-variant
 * master playlist, three-segment media playlists and 1000-byte segments, and logs every path in
 * requests. Tests can add contexts of their own. Results are read from BrowserDB rows through
 * rowOf, waited for with waitFor on blocks that yield null until a condition holds, and from files
 * on disk. Two tests run ffmpeg to make real segments, and serveBig with stall holds a transfer
 * half done.
 */
package app.download

import app.download.TestDownloads.idle
import app.download.TestDownloads.rowOf
import app.download.TestDownloads.waitFor
import android.app.NotificationManager
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.data.DownloadData
import app.settings.TabManager
import com.sun.net.httpserver.HttpServer
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.download.DownloadService
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import com.web.devbroodyy.max.browser.file.PhotoOpenActivity
import com.web.devbroodyy.max.browser.file.VideoOpenActivity
import com.web.devbroodyy.max.browser.ui.download.DownloadHelpActivity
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
import app.browser.work.ManageStorageRequest
import com.web.devbroodyy.max.browser.R
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import com.web.devbroodyy.max.browser.ui.file.FileCategoryActivity

/**
 * Downloads of files and an HLS playlist served by an HTTP server on this
 * machine: a file link in a page, a data: URL, a sniffed m3u8 and the download list.
 */
@RunWith(RobolectricTestRunner::class)
class DownloadJobsTest {
    /**
     * Created and started in serve and stopped in stop, once per test.
     */
    private lateinit var http: HttpServer
    /**
     * Holds the port the system picked; it is set only after start.
     */
    private lateinit var base: String
    /**
     * Synchronized because handlers add paths on pool threads while the test thread reads the
     * list.
     */
    private val requests = Collections.synchronizedList(ArrayList<String>())
    /**
     * 30000 bytes, each the index mod 251. Downloads are compared against it byte for byte, so a
     * misplaced range or an offset shows up.
     */
    private val video = ByteArray(30000) { (it % 251).toByte() }

    /**
     * A media playlist of three 2-second segments. The replace strips "$name/", leaving relative
     * URIs such as seg0.ts, which resolve against the playlist's folder: /hls/high/index.m3u8
     * leads to /hls/high/seg0.ts, as asserted below.
     */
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
        TestDownloads.allFilesAccess(true)
        // Port 0 lets the system pick a free port; a backlog of 0 uses the default.
        http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // A cached pool serves requests in parallel, so segment fetches and a handler blocked by
        // stall do not hold up other requests.
        http.executor = Executors.newCachedThreadPool()
        http.createContext("/") { ex ->
            val path = ex.requestURI.path
            requests.add(path)
            val body: ByteArray? = when {
                path.endsWith("/movie.mp4") -> video
                // Two variants, 640x360 and 1280x720, with relative URIs under low/ and high/.
                path == "/hls/master.m3u8" -> ("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=400000,RESOLUTION=640x360\nlow/index.m3u8\n" +
                    "#EXT-X-STREAM-INF:BANDWIDTH=1200000,RESOLUTION=1280x720\nhigh/index.m3u8\n").toByteArray()
                path.endsWith("/index.m3u8") -> media("x").toByteArray()
                // Each segment is 1000 bytes, all equal to the path's length. The HLS test finds
                // the saved segments by that size.
                path.endsWith(".ts") -> ByteArray(1000) { path.length.toByte() }
                else -> null
            }
            // Unknown paths give a null body to answer.
            TestDownloads.answer(ex, body)
        }
        http.start()
        // Read after start, once the port is bound.
        base = "http://127.0.0.1:${http.address.port}"
    }

    @After
    fun stop() = http.stop(0)

    /** The database is read off the main thread, as the app does. */
    private fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    private fun mainScreen(): MainActivity {
        // Clears the shared tab so that the new activity creates its own, and browserTab points at
        // this activity's WebView.
        TabManager.browserTab = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    @Test
    fun aFileLinkInAPageEndsAsAFileInTheDownloadFolder() {
        // Turned off so that the all-files access request comes before the download.
        TestDownloads.allFilesAccess(false)
        TabManager.browserTab = null
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val url = "$base/files/movie.mp4"
        // The listener the app registered on the WebView, called as the engine would call it.
        shadowOf(TabManager.browserTab!!.webView!!).downloadListener
            .onDownloadStart(url, "Mozilla", "", "video/mp4", video.size.toLong())
        // Without all-files access, its request comes first: the user goes on to the settings
        // page, allows it there and comes back.
        val ask = waitFor { screen.get().supportFragmentManager.fragments.filterIsInstance<ManageStorageRequest>().firstOrNull() }
        assertNotNull("the all-files access request", ask)
        // No row exists while access is being requested.
        assertNull(rowOf(url))
        ask!!.requireView().findViewById<View>(R.id.divider_view)!!.performClick()
        TestDownloads.allFilesAccess(true)
        // Pausing and resuming acts as the return from the settings page. Access is now granted,
        // and the download goes ahead.
        screen.pause().resume()
        // State 4 is the finished state, as the failure message shows; up to 30 s is allowed.
        val row = waitFor(30) { rowOf(url)?.takeIf { it.stateType == 4 } }
        assertNotNull("the download record finishes: ${rowOf(url)?.stateType}", row)
        val file = File(row!!.filePath)
        assertEquals(DownloadService.downloadDir, file.parent)
        assertEquals("movie.mp4", file.name)
        assertTrue(file.readBytes().contentEquals(video))

        // The same link again: a second file beside the first, under a name of its own.
        shadowOf(TabManager.browserTab!!.webView!!).downloadListener
            .onDownloadStart(url, "Mozilla", "", "video/mp4", video.size.toLong())
        // The first file's name is excluded, so only the second finished record matches.
        val again = waitFor(30) { io { BrowserDB.getInstance().downloadDao().getAll() }.firstOrNull { it.url == url && it.fileName != "movie.mp4" && it.stateType == 4 } }
        // The counter goes before the extension.
        assertEquals("movie(1).mp4", again?.fileName)
        assertTrue(File(again!!.filePath).readBytes().contentEquals(video))
        assertTrue(file.exists())
    }

    @Test
    fun aLinkWithoutAnExtensionDownloadedTwiceGetsANumberedName() {
        // A context for /plain/ is added at runtime. It is more specific than "/", so it answers
        // these paths.
        http.createContext("/plain/") { ex -> TestDownloads.answer(ex, video) }
        mainScreen()
        val url = "$base/plain/notes"
        val listener = shadowOf(TabManager.browserTab!!.webView!!).downloadListener
        // The MIME type is empty as well, so neither the URL nor the type gives an extension.
        listener.onDownloadStart(url, "Mozilla", "", "", video.size.toLong())
        val first = waitFor(30) { rowOf(url)?.takeIf { it.stateType == 4 } }!!
        assertFalse(first.fileName.contains('.'))
        // the same link again: its name is taken, so the copy gets a counter
        listener.onDownloadStart(url, "Mozilla", "", "", video.size.toLong())
        val again = waitFor(30) { io { BrowserDB.getInstance().downloadDao().getAll() }.firstOrNull { it.url == url && it.fileName != first.fileName && it.stateType == 4 } }
        // With no extension, the counter goes at the very end of the name.
        assertEquals(first.fileName + "(1)", again?.fileName)
    }

    @Test
    fun aDataUrlIsSavedAsAFile() {
        mainScreen()
        val url = "data:text/plain;base64,SGVsbG8gd29ybGQ="
        // 11 is the length of the decoded text.
        shadowOf(TabManager.browserTab!!.webView!!).downloadListener.onDownloadStart(url, "Mozilla", "", "text/plain", 11)
        val row = waitFor { rowOf(url)?.takeIf { it.stateType == 4 } }
        assertNotNull(row)
        assertEquals("Hello world", File(row!!.filePath).readText())
        // Without ";base64" the data is percent-encoded; the extension comes from the media type.
        val plain = "data:text/plain,Hello%20there%21"
        shadowOf(TabManager.browserTab!!.webView!!).downloadListener.onDownloadStart(plain, "Mozilla", "", "text/plain", 0)
        val text = File(waitFor { rowOf(plain)?.takeIf { it.stateType == 4 } }!!.filePath)
        assertEquals("Hello there!", text.readText())
        assertEquals("txt", text.extension)
        // Data that does not decode ends as a failed record.
        val broken = "data:image/png;base64,%%%"
        shadowOf(TabManager.browserTab!!.webView!!).downloadListener.onDownloadStart(broken, "Mozilla", "", "image/png", 0)
        // State 9 is the failed state.
        assertNotNull(waitFor { rowOf(broken)?.takeIf { it.stateType == 9 } })
    }

    @Test
    fun aSniffedPlaylistListsItsQualitiesAndDownloadsItsSegmentsIntoALocalPlaylist() {
        val url = "$base/hls/master.m3u8"
        @Suppress("UNCHECKED_CAST")
        val qualities = runBlocking(Dispatchers.IO) { HlsDownloadTask2.attrParser.parse(url, "clip.mp4", false) } as List<VideoInfo>
        assertEquals(2, qualities.size)
        // Each of the three EXTINF lines gives 2.0, so the duration is 6.0.
        assertEquals(6.0, qualities[0].duration, 0.001) // "#EXTINF:2.0,Part.2" counts 2 s each
        // maxBy picks the 1280x720 variant, so only high/ segments should be fetched.
        val best = qualities.maxBy { it.resolution }
        DownloadService.addDownload("clip.mp4", url, best, true)
        val row = waitFor(30) { rowOf(url)?.takeIf { it.stateType == 4 } }
        assertNotNull("the HLS record finishes: ${rowOf(url)?.stateType} $requests", row)
        assertTrue(requests.containsAll(listOf("/hls/high/seg0.ts", "/hls/high/seg1.ts", "/hls/high/seg2.ts")))
        // No segment of the low variant is requested.
        assertFalse(requests.any { it.startsWith("/hls/low/seg") })
        val folder = File(row!!.filePath).parentFile!!
        // Segments are found by their size, 1000 bytes, under the record's folder.
        val segments = folder.walk().filter { it.isFile && it.length() == 1000L }.toList()
        assertEquals(3, segments.size)
        // A long press in the download list deletes it: its row and its folder.
        val list = Robolectric.buildActivity(DownloadListActivity::class.java).setup().get().binding.downloadList
        // A long press on the row, found by file name, deletes the download.
        waitFor { rows(list)[row.fileName] }!!.performLongClick()
        waitFor { if (rowOf(url) == null && !folder.exists()) true else null }
        assertNull(rowOf(url))
        assertFalse(folder.exists())
        // its remux (ffmpeg refuses the fake segments) ends here: left running, it would wait on this
        // test's main thread and hold the conversion queue from the next HLS download
        waitFor(30) { if (!ConversionQueue.running) true else null }
    }

    @Test
    fun twoQualitiesOfOneResolutionEachKeepTheirOwnStream() {
        // Both variants are 1280x720 and differ only in bandwidth.
        http.createContext("/same/") { ex ->
            val body = if (ex.requestURI.path != "/same/master.m3u8") media("x") else
                "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=1280x720\nlow/index.m3u8\n" +
                    "#EXT-X-STREAM-INF:BANDWIDTH=2400000,RESOLUTION=1280x720\nhigh/index.m3u8\n"
            TestDownloads.answer(ex, body.toByteArray())
        }
        @Suppress("UNCHECKED_CAST")
        val qualities = runBlocking(Dispatchers.IO) { HlsDownloadTask2.attrParser.parse("$base/same/master.m3u8", "same.mp4", false) } as List<VideoInfo>
        // resolution holds the height of each variant.
        assertEquals(listOf(720, 720), qualities.map { it.resolution })
        // the local playlist that each quality downloads from names that quality's stream
        assertEquals(listOf("$base/same/low/index.m3u8", "$base/same/high/index.m3u8"),
            qualities.map { File(it.fileUri!!.removePrefix("file://")).readLines().last() })
    }

    @Test
    fun anHlsDownloadEncryptedWithARelativeKeyEndsAsAnMp4() {
        // A 16-byte key, the size ffmpeg's HLS AES-128 encryption uses.
        val dir = java.nio.file.Files.createTempDirectory("hls-key").toFile()
        File(dir, "enc.key").writeBytes(ByteArray(16) { (it * 37 + 200).toByte() })
        // The key info file's first line is the key URI written into the playlist. It is relative,
        // so the client must resolve it against the playlist URL. The second line is where ffmpeg
        // reads the key.
        File(dir, "key.info").writeText("enc.key\n${File(dir, "enc.key").path}\n")
        // A 2-second lavfi test pattern in 1-second segments; -hls_list_size 0 keeps every segment
        // in the playlist.
        val made = ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=2:size=160x120:rate=10",
            "-c:v", "mpeg2video", "-f", "hls", "-hls_time", "1", "-hls_list_size", "0", "-hls_key_info_file", File(dir, "key.info").path,
            "-hls_segment_filename", File(dir, "seg%d.ts").path, File(dir, "index.m3u8").path).inheritIO().start().waitFor()
        // The ffmpeg exit code must be 0, so the test needs ffmpeg on the path.
        assertEquals(0, made)
        // Serves the files written to dir and gives a null body for the rest.
        http.createContext("/enc/") { ex -> TestDownloads.answer(ex, File(dir, ex.requestURI.path.removePrefix("/enc/")).takeIf { it.isFile }?.readBytes()) }
        val url = "$base/enc/index.m3u8"
        @Suppress("UNCHECKED_CAST")
        val quality = (runBlocking(Dispatchers.IO) { HlsDownloadTask2.attrParser.parse(url, "enc.mp4", false) } as List<VideoInfo>).single()
        DownloadService.addDownload("enc.mp4", url, quality, true)
        // An MP4 file has the box type "ftyp" at bytes 4 to 7. The length check keeps copyOfRange
        // within the file.
        val isMp4 = { f: File -> f.length() > 8 && String(f.readBytes().copyOfRange(4, 8)) == "ftyp" }
        assertNotNull("the key is fetched beside the playlist and the segments decrypt",
            waitFor(60) { rowOf(url)?.takeIf { it.stateType == 4 && isMp4(File(it.filePath ?: "")) } })
    }

    @Test
    fun anHlsDownloadOfRealSegmentsEndsAsAnMp4RowThatOpensInThePlayerAndIsDeletedWhole() {
        // three seconds of video cut into segments by ffmpeg, served from /real/
        val dir = java.nio.file.Files.createTempDirectory("hls").toFile()
        // Three seconds cut into 1-second segments gives real MPEG-TS that can be remuxed.
        val made = ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=3:size=160x120:rate=10",
            "-c:v", "mpeg2video", "-f", "hls", "-hls_time", "1", "-hls_list_size", "0",
            "-hls_segment_filename", File(dir, "seg%d.ts").path, File(dir, "index.m3u8").path).inheritIO().start().waitFor()
        assertEquals(0, made)
        http.createContext("/real/") { ex ->
            val file = File(dir, ex.requestURI.path.removePrefix("/real/"))
            val body = file.takeIf { it.isFile }?.readBytes()
            TestDownloads.answer(ex, body)
        }
        val url = "$base/real/index.m3u8"
        @Suppress("UNCHECKED_CAST")
        val quality = (runBlocking(Dispatchers.IO) { HlsDownloadTask2.attrParser.parse(url, "real.mp4", false) } as List<VideoInfo>).single()
        DownloadService.addDownload("real.mp4", url, quality, true)
        val isMp4 = { f: File -> f.length() > 8 && String(f.readBytes().copyOfRange(4, 8)) == "ftyp" }
        // The row counts only once it is finished and its file really is an MP4; up to 60 s is
        // allowed.
        val row = waitFor(60) { rowOf(url)?.takeIf { it.stateType == 4 && isMp4(File(it.filePath ?: "")) } }
        assertNotNull("the HLS record ends as an mp4: ${rowOf(url)?.let { it.stateType.toString() + " " + it.filePath }}", row)
        val mp4 = File(row!!.filePath)
        // its row opens the app's player on the mp4
        val activity = Robolectric.buildActivity(DownloadListActivity::class.java).setup().get()
        val list = activity.binding.downloadList
        val shown = waitFor { rows(list)[row.fileName] }!!
        // with the mp4's size
        assertEquals(android.text.format.Formatter.formatFileSize(activity, mp4.length()),
            (list.getChildViewHolder(shown) as DownloadListActivity.DownloadAdapter.Holder).binding.sourceSize.text.toString())
        shown.performClick()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(VideoOpenActivity::class.java.name, player?.component?.className)
        // The player receives the MP4's path in its "path" extra.
        assertEquals(mp4.path, player!!.getStringExtra("path"))
        // a long press deletes it whole: the mp4, the segment folder and the HLS state
        waitFor { rows(list)[row.fileName] }!!.performLongClick()
        waitFor { if (rowOf(url) == null && !mp4.exists()) true else null }
        assertFalse(File(DownloadService.downloadDir, "real.mp4").exists())
        // No segment state is left for this URL and name.
        assertNull(io { BrowserDB.getInstance().segmentDao().find(url, "real.mp4") })
    }

    /**
     * Writes a zero-filled file into the download folder and inserts a finished row for it, so the
     * list shows a download without a transfer.
     */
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

    private fun children(list: RecyclerView): List<View> {
        // An exact 1080x4000 measure and layout makes the RecyclerView bind and place children
        // without a window. It is tall enough for several rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Keeps only download rows, skipping other holders such as the help row. Rows are keyed by the
     * shown name; with duplicate names, associateBy keeps the last.
     */
    private fun rows(list: RecyclerView): Map<String, View> = children(list)
        .filter { list.getChildViewHolder(it) is DownloadListActivity.DownloadAdapter.Holder }.associateBy { (list.getChildViewHolder(it) as DownloadListActivity.DownloadAdapter.Holder).binding.nameFile.text.toString() }

    @Test
    fun theDownloadListOpensAFinishedVideoOrPhotoAndDeletesOneDownloadOnly() {
        val movie = stored("list-movie.mp4", 500)
        val photo = stored("list-photo.jpg", 300)
        val activity = Robolectric.buildActivity(DownloadListActivity::class.java).setup().get()
        val list = activity.binding.downloadList
        // Waits until both stored rows are laid out.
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
        // the list reloads once the delete is done
        assertFalse(waitFor { rows(list).keys.takeIf { "list-movie.mp4" !in it } }.isNullOrEmpty())
        assertNull(rowOf(movie.url))
        assertFalse(File(movie.filePath).exists())
        // The photo's file and row stay after the movie is deleted.
        assertTrue(File(photo.filePath).exists())
        assertNotNull(rowOf(photo.url))
    }

    @Test
    fun aDownloadedFileDeletedFromTheFileListLeavesTheDownloadList() {
        val movie = stored("seen.mp4", 500)
        // the device's media store lists the file
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
                MatrixCursor(p).apply { addRow(arrayOf(movie.filePath, movie.fileName, 500L, 0L, "video/mp4")) }
            override fun getType(uri: Uri) = null
            override fun insert(uri: Uri, v: ContentValues?) = null
            override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
            override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        })
        val screen = Robolectric.buildActivity(FileCategoryActivity::class.java).setup().get()
        val list = screen.binding.fileList
        val row = waitFor { children(list).firstOrNull() }!!
        // DialogInterface.BUTTON_POSITIVE is -1, the OK button of the delete dialog.
        row.findViewById<View>(R.id.iv_media_thumbnail)!!.performLongClick() // the video's tile, then OK
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(-1).performClick()
        waitFor { if (rowOf(movie.url) == null && list.adapter!!.itemCount == 0) true else null }
        assertNull(rowOf(movie.url))
        assertFalse(File(movie.filePath).exists())
        assertEquals(0, list.adapter!!.itemCount)
        assertEquals("0 files", screen.binding.countText.text.toString())
    }

    /**
     * Serves [body] under /big/ (ranged/ paths answer byte ranges, the others only whole): while
     * [stall] is set, a GET sends a byte, the rest of the first half 0.3 s later, then a byte every
     * 0.3 s (the app reports progress on a read, at most every 0.5 s) until it is released, then
     * breaks off.
     */
    @Volatile
    private var stall: CountDownLatch? = null
    /**
     * Counts handlers in the middle of a response. The pause test waits for 0 before it resumes,
     * so the broken-off transfer has ended.
     */
    private val sending = AtomicInteger()

    /**
     * Ranges are honoured only under /big/ranged/, where "bytes=from-to" is parsed and an open end
     * means the last byte. For example, "bytes=60000-" on 120000 bytes gives 206 with
     * Content-Range bytes 60000-119999/120000. Other paths always send the whole body with 200.
     */
    private fun serveBig(body: ByteArray) = http.createContext("/big/") { ex ->
        val ranged = ex.requestURI.path.startsWith("/big/ranged/")
        val range = ex.requestHeaders.getFirst("Range")?.takeIf { ranged }?.removePrefix("bytes=")?.split('-')
        val from = range?.get(0)?.toInt() ?: 0
        val to = range?.get(1)?.takeIf { it.isNotEmpty() }?.toInt() ?: (body.size - 1)
        if (ranged) ex.responseHeaders.add("Accept-Ranges", "bytes")
        if (range != null) ex.responseHeaders.add("Content-Range", "bytes $from-$to/${body.size}")
        sending.incrementAndGet()
        try {
            // HEAD reports the size; -1 tells HttpServer that no body follows.
            if (ex.requestMethod == "HEAD") {
                ex.responseHeaders.add("Content-Length", body.size.toString())
                ex.sendResponseHeaders(200, -1)
            } else {
                val length = to - from + 1
                ex.sendResponseHeaders(if (range != null) 206 else 200, length.toLong())
                val gate = stall
                // Stalls only while a latch is set and more than one byte is due.
                if (gate != null && length > 1) {
                    var sent = 0
                    // One byte, then length/2 - 1 more, makes exactly half; for 120000 bytes that
                    // is 1 + 59999 = 60000. Up to 200 single bytes follow. await waits 0.3 s
                    // between writes and returns true once the latch is released, and the loop
                    // then stops with the response short.
                    for (part in listOf(1, length / 2 - 1) + List(200) { 1 }) {
                        ex.responseBody.write(body, from + sent, part)
                        ex.responseBody.flush()
                        sent += part
                        if (gate.await(300, TimeUnit.MILLISECONDS)) break
                    }
                } else {
                    // Without a stall, the requested range goes out in one write.
                    ex.responseBody.write(body, from, length)
                }
            }
        } catch (_: java.io.IOException) {
            // the client went away (a paused download)
        } finally {
            sending.decrementAndGet()
        }
        // Closes the exchange. After a stall this ends the response before its declared length.
        ex.close()
    }

    @Test
    fun aDownloadPausedAndResumedInTheListEndsWithTheWholeFile() {
        val body = ByteArray(120_000) { (it * 7 % 253).toByte() }
        serveBig(body)
        val activity = Robolectric.buildActivity(DownloadListActivity::class.java).setup().get()
        val list = activity.binding.downloadList
        // From a server that sends only whole files, and from one that answers byte ranges.
        for (url in listOf("$base/big/whole/file.bin", "$base/big/ranged/part.bin")) {
            val name = url.substringAfterLast('/')
            // A new latch for each URL, so both downloads stall half way.
            stall = CountDownLatch(1)
            activity.binding.urlInput.setText(url)
            activity.binding.downloadButton.performClick()
            // State 2 is running, and a click on the running row pauses it (state 3).
            assertNotNull("running: ${rowOf(url)?.stateType}", waitFor { rowOf(url)?.takeIf { it.stateType == 2 } })
            val running = waitFor { rows(list)[name] }!!
            running.performClick()
            assertNotNull("paused: ${rowOf(url)?.stateType}", waitFor { rowOf(url)?.takeIf { it.stateType == 3 } })
            // The row shows the stored state.
            val paused = activity.getString(R.string.download_state_paused)
            assertNotNull(waitFor { rows(list)[name]?.takeIf { status(list, name) == paused } })
            // Releases the stalled handler so it breaks off.
            stall!!.countDown()
            // Cleared before resuming, so the next request is served whole without a stall.
            stall = null
            assertNotNull(waitFor { true.takeIf { sending.get() == 0 } })
            Thread.sleep(600)
            // A click on the paused row resumes it.
            rows(list).getValue(name).performClick()
            val done = waitFor(30) { rowOf(url)?.takeIf { it.stateType == 4 } }
            assertNotNull("$url resumed to the end: ${rowOf(url)?.stateType}", done)
            // The whole body must match, whether the transfer went on by range or started over.
            assertTrue(File(done!!.filePath).readBytes().contentEquals(body))
        }
    }

    @Test
    fun aRunningDownloadsRowShowsTheShareWritten() {
        // 60000 bytes: the stall sends 30000 plus a few single bytes, under 51%, so the row reads
        // "50%".
        serveBig(ByteArray(60_000) { (it % 241).toByte() })
        stall = CountDownLatch(1)
        val app = RuntimeEnvironment.getApplication()
        // Granted so that the download notification can be posted.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val activity = Robolectric.buildActivity(DownloadListActivity::class.java).setup().get()
        val url = "$base/big/ranged/running.bin"
        activity.binding.urlInput.setText(url)
        activity.binding.downloadButton.performClick()
        // Half the file and a few bytes more are written, and the server waits.
        val list = activity.binding.downloadList
        assertNotNull("shows ${status(list, "running.bin")}", waitFor { status(list, "running.bin")?.takeIf { it == "50%" } })
        // and so does its notification
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertNotNull(waitFor {
            // The notification is looked up by the row's taskId, and its RemoteViews are applied
            // into a FrameLayout to read the shown text.
            notifications.getNotification(rowOf(url)!!.taskId)?.contentView?.apply(app, FrameLayout(app))
                ?.findViewById<TextView>(R.id.text_view_12)?.text?.toString()?.takeIf { it == "50%" }
        })
        // Pauses and then releases the handler, so no server thread is left waiting after the
        // test.
        rows(list).getValue("running.bin").performClick()
        assertNotNull(waitFor { rowOf(url)?.takeIf { it.stateType == 3 } })
        stall!!.countDown()
        stall = null
    }

    @Test
    fun theHelpLinkUnderTheListOpensHelpPagesThatATapOrNextTurns() {
        val list = Robolectric.buildActivity(DownloadListActivity::class.java).setup().get()
        // The help link is in the list's last child.
        waitFor { children(list.binding.downloadList).lastOrNull()?.findViewById<View>(R.id.action_text_2) }!!.performClick()
        val help = Robolectric.buildActivity(DownloadHelpActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        val pager = help.binding.helpPager
        assertEquals(4, pager.adapter!!.itemCount)
        // a tap on the page turns it, and so does next; the indicator follows
        waitFor { (pager.getChildAt(0) as RecyclerView).getChildAt(0) }!!.performClick()
        assertEquals(1, help.binding.pageIndicator.current)
        help.binding.nextButton.performClick()
        help.binding.nextButton.performClick()
        // Two more nexts reach the last of the four pages, where next finishes the activity.
        assertEquals(3, help.binding.pageIndicator.current)
        assertFalse(help.isFinishing)
        help.binding.nextButton.performClick()
        assertTrue(help.isFinishing)
    }

    /**
     * The status text of the named row, or null when that row is not laid out.
     */
    private fun status(list: RecyclerView, name: String): String? = rows(list)[name]?.let {
        (list.getChildViewHolder(it) as DownloadListActivity.DownloadAdapter.Holder).binding.status.text.toString()
    }

    @Test
    fun aFinishedDownloadIsRenamedFromTheList() {
        // An older row exists, so the new download must appear above it.
        stored("older.mp4", 100)
        val activity = Robolectric.buildActivity(DownloadListActivity::class.java).setup().get()
        val list = activity.binding.downloadList
        waitFor { list.childCount.takeIf { it > 1 } }
        val url = "$base/files/movie.mp4"
        activity.binding.urlInput.setText(url)
        activity.binding.downloadButton.performClick()
        val done = waitFor(30) { rowOf(url)?.takeIf { it.stateType == 4 } }!!
        // on the screen as laid out, the new row comes in sight above the older download
        assertNotNull(waitFor { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull {
            it.top >= 0 && (list.getChildViewHolder(it) as? DownloadListActivity.DownloadAdapter.Holder)?.binding?.nameFile?.text?.toString() == "movie.mp4" } })
        // the row shows the stored state (done) before its name is tapped
        val row = waitFor { rows(list)["movie.mp4"]?.takeIf { status(list, "movie.mp4") == activity.getString(R.string.download_state_done) } }!!
        (list.getChildViewHolder(row) as DownloadListActivity.DownloadAdapter.Holder).binding.nameFile.performClick()
        val dialog = waitFor { activity.supportFragmentManager.fragments.filterIsInstance<DownloadOptionsDialog>().firstOrNull() }!!
        // The dialog edits the name without its extension, and the .mp4 extension is kept on
        // confirm.
        assertEquals("movie", dialog.binding.nameInput.text.toString())
        dialog.binding.nameInput.setText("holiday")
        dialog.binding.btnConfirm.performClick()
        assertNotNull(waitFor { rows(list)["holiday.mp4"] })
        val renamed = rowOf(url)!!
        assertEquals("holiday.mp4", renamed.fileName)
        assertTrue(File(renamed.filePath).readBytes().contentEquals(video))
        // The file was renamed on disk, so its old path is gone.
        assertFalse(File(done.filePath).exists())
    }
}
