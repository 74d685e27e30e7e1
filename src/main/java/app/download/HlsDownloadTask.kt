/*
 * Sets up and launches an HLS download for one URL and file name. Under a shared lock, it either
 * reuses the stored download record and its folder or creates a new record inside the download
 * directory. It then loads the per-download state row, or builds a new one. If the output file and
 * segment list already exist, it relaunches the video, audio and subtitle jobs. Otherwise it
 * resets the counters and reads the playlist from the network or from a local file; a local master
 * playlist is rewritten and gets one job per track.
 */
package app.download

import app.cache.TitleCache
import app.core.AppCoroutines
import app.data.DownloadData
import app.data.M3u8DownloadData
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.download.DownloadService
import java.io.File
import java.io.FileWriter
import java.io.Writer
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Prepares the database records and the working directory of an HLS download, then
 * resumes it or starts fetching the playlist, its segments and its audio/subtitle tracks.
 */
internal class HlsDownloadTask(
    private val task: HlsDownloadTask2,
    private val url: String,
    private val fileName: String,
    private val source: VideoInfo?
) : suspend (CoroutineScope) -> Unit {

    /**
     * Canonical paths resolve .. segments and symbolic links before the check. The trailing
     * separator on the prefix stops a sibling from matching: with base /dl, /dl/a is inside, but
     * /dl2/a is not, because it does not start with /dl/.
     */
    private fun isInside(base: File, target: File): Boolean {
        val basePath = base.canonicalPath
        val targetPath = target.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return targetPath == basePath || targetPath.startsWith(prefix)
    }

    override suspend fun invoke(scope: CoroutineScope) {
        // Reset before any job below is launched.
        task.finishedJobs = 0
        val found = BrowserDB.getInstance().downloadDao().find(url, fileName)
        // Only one task may set up its records at a time.
        while (!HlsDownloadTask2.lock.tryLock()) {
            // Polling with delay suspends the coroutine instead of blocking its thread while
            // another task holds the lock.
            delay(100)
        }
        val dir: String
        val download: DownloadData
        try {
        if (found != null) {
            val title = found.title
            if (title != null) {
                TitleCache.titles.put(url, title)
            }
            // The stored file path fixes the folder, so a resumed download keeps writing into the
            // folder it started in.
            dir = File(found.filePath).parent
            val folder = File(dir)
            if (!folder.exists()) {
                folder.mkdirs()
            }
            download = found
        } else {
            val title = TitleCache.titles.get(url)
            // A cached title only adds an extra separator before the file name; the folder is
            // still named after fileName.
            val subDir = if (title == null) "" else "/"
            dir = DownloadService.downloadDir + File.separator + subDir + fileName
            val folder = File(dir)
            val base = File(DownloadService.downloadDir + File.separator)
            // Both the folder and the output file must resolve under the download directory. A
            // fileName such as ../x resolves outside it, so the task ends without creating
            // anything.
            if (!isInside(base, folder) || !isInside(base, File(dir, fileName))) {
                // This return skips the unlock after the try block, so the lock has to be released
                // here.
                HlsDownloadTask2.lock.unlock()
                return
            }
            if (!folder.exists()) {
                folder.mkdirs()
            }
            val created = DownloadData()
            created.url = url
            created.title = title
            created.fileName = fileName
            created.fileType = "m3u8"
            created.status = 0
            created.createTime = System.currentTimeMillis()
            created.filePath = File(dir, fileName).path
            BrowserDB.getInstance().downloadDao().upsert(created)
            download = created
        }
        } catch (e: Throwable) {
            // Releases the lock on any failure, so tasks waiting in the loop above can proceed,
            // then rethrows.
            HlsDownloadTask2.lock.unlock()
            throw e
        }
        HlsDownloadTask2.lock.unlock()

        // Whether these files exist decides which jobs are relaunched on the resume path.
        val segmentList = File(dir, "m3u8.list")
        val audioList = File(dir, "audioList.list")
        val subtitleList = File(dir, "subtitleList.list")
        // A missing state row is built only in memory here; the upserts in either branch below
        // store it.
        var state = BrowserDB.getInstance().downloadStateDao().find(url, fileName)
        if (state == null) {
            state = M3u8DownloadData()
            state.url = url
            // The source's fileUri is used first, then its url. With no source, the playlist URL
            // stays null and the fresh-start branch returns after saving.
            state.playlistUrl = source?.fileUri ?: source?.url
            state.fileName = fileName
            state.extraInfo = UrlExtras.map.get(url) ?: ""
            state.directory = dir
            state.downloadedBytes = 0L
            state.totalBytes = 0L
            state.segmentCount = 0
            state.finishedSegments = 0
            state.label = source?.label
        }

        if (File(dir, download.fileName).exists() && segmentList.exists()) {
            // Playlist was already fetched: resume the pending parts.
            state.downloadedBytes = 0L
            state.totalBytes = 0L
            state.finishedSegments = 0
            BrowserDB.getInstance().downloadStateDao().upsert(state)
            // retryCount is raised once for each job, just before that job is launched.
            task.retryCount++
            AppCoroutines.scope.launch { videoSegmentDownloadTask(task, state, download) }
            if (audioList.exists()) {
                task.retryCount++
                AppCoroutines.scope.launch { audioSegmentDownloadTask(task, state, download) }
            }
            if (subtitleList.exists()) {
                task.retryCount++
                AppCoroutines.scope.launch { subtitleSegmentDownloadTask(task, state, download) }
            }
        } else {
            // On a fresh start, every counter and the record's progress and status go back to zero
            // before the playlist is read.
            state.downloadedBytes = 0L
            state.totalBytes = 0L
            state.segmentCount = 0
            state.finishedSegments = 0
            download.progress = 0
            download.status = 0
            BrowserDB.getInstance().downloadDao().upsert(download)
            BrowserDB.getInstance().downloadStateDao().upsert(state)
            // The upserts give both objects their stored row ids.

            val playlistUrl = state.playlistUrl
            if (playlistUrl == null) {
                // Without a playlist URL nothing is fetched, and both records stay saved with
                // status 0.
                return
            }
            if (!playlistUrl.startsWith("file://")) {
                BrowserDB.getInstance().downloadStateDao().upsert(state)
                BrowserDB.getInstance().downloadDao().upsert(download)
                // A remote playlist goes to fetchPlaylist with the state's file name, or an empty
                // string if it has none.
                HlsDownloadTask2.fetchPlaylist(playlistUrl, state.fileName ?: "", true)
            } else {
                val playlistFile = File(playlistUrl.replace("file://", ""))
                if (!playlistFile.exists()) {
                    // A notice is shown on the main thread, and no job is launched.
                    withContext(Dispatchers.Main, FileMissingNotice())
                } else {
                    val lines = playlistFile.readLines()
                    val entries = ArrayList<String>()
                    var duration = 0.0
                    for (line in lines) {
                        // Lines that are neither comments nor empty are the playlist's URIs, kept
                        // in order.
                        if (!line.startsWith("#") && line.length != 0) {
                            entries.add(line)
                            continue
                        }
                        if (line.startsWith("#EXTINF:")) {
                            // Only the part before the comma is the segment duration.
                            val value = line.replace("#EXTINF:", "").substringBefore(",")
                            // Characters other than digits and dots are stripped, and an
                            // unparsable value counts as 0. Example: #EXTINF:9.009,a and
                            // #EXTINF:10, add up to 19.009, which is stored below as 19009 ms.
                            duration = (Regex("[^0-9.]").replace(value, "").toDoubleOrNull() ?: 0.0) + duration
                        }
                    }
                    // Only a positive total is stored, so a playlist without EXTINF tags leaves
                    // the duration as it was.
                    if (duration > 0.0) {
                        state.duration = (1000 * duration).toLong()
                    }
                    var audioUri: String? = null
                    var subtitleUri: String? = null
                    // If the first URI names a .m3u8 file, in any letter case, the playlist is
                    // treated as a master playlist.
                    if (entries.size > 0 && entries[0].lowercase(Locale.getDefault()).contains(".m3u8")) {
                        // Master playlist: write a local copy that points to the local media playlists.
                        val target = File(dir, download.fileName)
                        try {
                            val writer: Writer = FileWriter(target)
                            writer.use {
                            for (entry in lines) {
                                var line = entry
                                if (!line.startsWith("#") && line.length > 0) {
                                    // Every variant URI is pointed at the same local media
                                    // playlist.
                                    line = "localPlayList.m3u8"
                                } else if (line.startsWith("#EXT-X-MEDIA")) {
                                    if (line.contains("TYPE=AUDIO")) {
                                        val attributes = HlsDownloadTask2.splitAttributes(line.replace("#EXT-X-MEDIA:", ""))
                                        val builder = StringBuilder("#EXT-X-MEDIA:")
                                        if (attributes.size > 0) {
                                            for (attribute in attributes) {
                                                // The URI attribute is matched ignoring case and
                                                // replaced with a fixed local name; its value, with
                                                // quotes removed, is kept for download. Example:
                                                // URI="a/en.m3u8" becomes URI="audio.m3u8", and
                                                // audioUri becomes a/en.m3u8. A later audio line
                                                // overwrites audioUri.
                                                if (attribute.startsWith("URI", true)) {
                                                    val uri = attribute.replace("URI=", "", true)
                                                    builder.append("URI=\"audio.m3u8\"")
                                                    builder.append(",")
                                                    audioUri = uri.replace("\"", "")
                                                    continue
                                                }
                                                builder.append(attribute)
                                                builder.append(",")
                                            }
                                            // Drops the comma appended after the last attribute.
                                            // With no attributes, the line is written unchanged.
                                            line = builder.substring(0, builder.length - 1)
                                        }
                                    } else if (line.contains("TYPE=SUBTITLES")) {
                                        val attributes = HlsDownloadTask2.splitAttributes(line.replace("#EXT-X-MEDIA:", ""))
                                        val builder = StringBuilder("#EXT-X-MEDIA:")
                                        if (attributes.size > 0) {
                                            for (attribute in attributes) {
                                                // Same rewrite as for audio, with subtitle.m3u8 as
                                                // the local name and subtitleUri keeping the
                                                // original value.
                                                if (attribute.startsWith("URI", true)) {
                                                    val uri = attribute.replace("URI=", "", true)
                                                    builder.append("URI=\"subtitle.m3u8\"")
                                                    builder.append(",")
                                                    subtitleUri = uri.replace("\"", "")
                                                    continue
                                                }
                                                builder.append(attribute)
                                                builder.append(",")
                                            }
                                            line = builder.substring(0, builder.length - 1)
                                        }
                                    }
                                }
                                writer.write(line + "\n")
                            }
                            writer.close()
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            withContext(Dispatchers.Main, WriteFailedNotice())
                            // If writing fails, no track job is launched.
                            return
                        }
                        // Only the first listed variant is downloaded.
                        val firstEntry = entries[0]
                        if (audioUri != null) {
                            task.retryCount++
                            AppCoroutines.scope.launch {
                                val audioName = Ref.ObjectRef<String>()
                                // audioUri is a captured var, so it cannot be smart-cast inside
                                // the lambda and is checked for null again here.
                                audioName.element = audioUri ?: return@launch
                                downloadM3u8Coroutine(task, dir, state, audioName, download)
                            }
                        }
                        if (subtitleUri != null) {
                            task.retryCount++
                            AppCoroutines.scope.launch { subtitleDownloadTask(state, subtitleUri ?: return@launch, download, task, dir) }
                        }
                        task.retryCount++
                        AppCoroutines.scope.launch { localPlaylistDownloadTask(state, firstEntry, download, task, dir) }
                    } else {
                        // A media playlist goes straight to fetchPlaylist, along with the segment
                        // list name, the .ts extension and the local playlist name.
                        task.fetchPlaylist(dir, playlistUrl, download, state, "m3u8.list", ".ts", "localPlayList.m3u8")
                    }
                }
            }
        }
    }
}
