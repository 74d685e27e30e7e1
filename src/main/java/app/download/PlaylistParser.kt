/*
 * Turns an HLS playlist URL into a list of downloadable tracks, either one track for a media
 * playlist or one per variant of a master playlist. resolveM3u8Tracks is the entry point, and
 * parse delegates to it. It fetches the playlist, or reuses the cached preload.m3u8 under
 * cacheDir/m3u8Download/<hash of URL>. fetchAndFilterPlaylist writes that same file, so a later
 * call can skip the network. Master playlists go through parseMasterPlaylist, which splits tags
 * with parseAttributes and splitCsvFields, names files with variantFile and writes one small
 * playlist per variant. When saveTaskFlag is set, progress and results are posted on the event
 * bus.
 */
package app.download

import android.net.Uri
import com.web.devbroodyy.max.browser.download.DownloadService
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import app.analytics3.ParseResultEvent
import app.analytics3.ParseStartEvent
import bus.EventBus as LiveEventBus
import app.core.AppContext
import app.data.DownloadData
import app.data.M3u8DownloadData
import app.fileutil.FileCopyUtil
import app.locale.LanguageUtil
import app.browser.VideoSniffer
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import app.net.HttpClient
import app.hashing.HashUtil
import app.util2.AdLoader
import app.util2.DeepLinkParser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PlaylistParser {

    /**
     * Parses HLS attribute string (e.g. NAME="720p",BANDWIDTH=5000,...) into a map.
     */
    private fun parseAttributes(rawMessage: String): HashMap<String, String> {
        // Commas inside quotes stay inside one field, so NAME="a,b",BANDWIDTH=5 yields two fields,
        // not three.
        val attributes = splitCsvFields(rawMessage)
        val map = HashMap<String, String>()
        for (value in attributes) {
            // The limit of 2 keeps any later '=' in the value. A field with no '=' makes kv[1]
            // throw IndexOutOfBoundsException. A repeated key keeps its last value.
            val kv = value.split("=", limit = 2)
            map[kv[0]] = kv[1].replace("\"", "")
        }
        return map
    }

    /**
     * Returns the playlist file for a variant inside [dir], or null when [baseName] would leave that folder.
     */
    private fun variantFile(dir: String, baseName: String): File? {
        // With dir /c/x and baseName 720p this is /c/x/720p.m3u8. A baseName holding a separator
        // or ".." resolves elsewhere, so its canonical parent differs from dir and null is
        // returned.
        val file = File(dir + File.separator + baseName + ".m3u8")
        val base = File(dir).canonicalFile
        return if (file.canonicalFile.parentFile == base) file else null
    }

    /**
     * Splits on commas that are not inside double quotes. For NAME="a,b",BW=5, quote=5 and
     * comma=7. The quote comes first, so the closing quote at 9 is found and the comma search
     * restarts there, giving 10. The first field is NAME="a,b" and the rest is BW=5. Text with no
     * comma at all is returned as a single field.
     */
    fun splitCsvFields(text: String): ArrayList<String> {
        val list = ArrayList<String>()
        var cursor = 0
        var quote = text.indexOf("\"", cursor)
        var comma = text.indexOf(",", cursor)

        if (comma == -1){
            list.add(text)
        }else{
            do {
                // An opening quote before the next comma means that comma may be quoted. The
                // search skips to the closing quote and looks for a comma after it. If no closing
                // quote exists, the old comma is used.
                if (quote != -1 && quote < comma) {

                    quote = text.indexOf("\"", quote + 1)
                    if (quote != -1) {
                        comma = text.indexOf(",", quote)
                    }
                }

                // Reached when the last field follows a quoted value. The tail is added, and
                // because comma is -1 the loop ends.
                if (comma == -1) {
                    val tail = text.substring(cursor, text.length)
                    list.add(tail)
                    cursor = text.length
                    continue
                }

                val part = text.substring(cursor, comma)
                list.add(part)

                // Both searches restart after the consumed comma, so every field is looked at
                // afresh for its own quotes.
                cursor = comma + 1
                quote = text.indexOf("\"", cursor)
                comma = text.indexOf(",", cursor)

            } while (comma != -1)

            // 处理残留部分
            if (cursor < text.length) {
                // Adds the text after the last comma. It is skipped when the tail branch has
                // already moved cursor to the end, so a field is never added twice.
                list.add(text.substring(cursor, text.length))
            }
        }
        return list
    }

    /** The same as [resolveM3u8Tracks]. */
    suspend fun parse(originUrl: String, fileName: String, saveTaskFlag: Boolean) =
        resolveM3u8Tracks(originUrl, fileName, saveTaskFlag)

    fun processM3u8Download(downloadFileBean: DownloadData, m3u8File: M3u8DownloadData) {
        AdLoader.scope.launch {
        }
    }

    /**
     * Downloads the playlist into preload.m3u8 and reports through [onResult] whether it lists more than one variant.
     */
    suspend fun fetchAndFilterPlaylist(url: String, header: String, onResult: suspend (Boolean) -> Unit) {
        // Same directory as resolveM3u8Tracks and parseMasterPlaylist, because all three hash the
        // same URL. The preload.m3u8 written here is what resolveM3u8Tracks later reads instead of
        // fetching again.
        val cache = File(AppContext.get().cacheDir.absolutePath + File.separator + "m3u8Download" + File.separator + HashUtil.hash(url))

        if (!cache.exists()) {
            cache.mkdirs()
        }

        val preloadM3u8FilePath = File(cache.absolutePath, "preload.m3u8")
        // The writer creates or empties preload.m3u8 before the request. On failure the file stays
        // empty, and resolveM3u8Tracks treats an empty preload as missing and downloads again.
        val writer = FileWriter(preloadM3u8FilePath)

        var body = ""
        val failed = try {
            val resp = HttpClient.get(url, header)
            // Any status of 300 or above, an empty body or an exception counts as failure and
            // reports false.
            if (resp.code >= 300 || resp.body.isEmpty()) {
                withContext(Dispatchers.Main) {
                }
                writer.close()
                true
            } else {
                body = resp.body
                writer.write(body)
                writer.close()
                false
            }
        } catch (e: Exception) {
            withContext(Dispatchers.Main) {
            }
            writer.close()
            true
        }
        if (failed) {
            onResult.invoke(false)
            return
        }

        // Splits on CRLF when the body holds any, otherwise on LF. A body with mixed line endings
        // is split only one way.
        val lines = if (body.contains("\r\n")) {
            body.split("\r\n")
        } else {
            body.split("\n")
        }

        val removeList = ArrayList<String>()
        var isMedia = false
        for (line in lines) {
            // Tags, comments and blank lines are skipped, so only URI lines decide the result.
            if (line.startsWith("#") || line.isEmpty()) continue
            val file = DeepLinkParser.getFileName(line)
            val extension = file.lowercase(Locale.getDefault())
            // The first URI ending in .ts, .vtt, .m4s or .mp4 marks a media playlist and stops the
            // scan.
            if (extension.endsWith(".ts") || extension.endsWith(".vtt") || extension.endsWith(".m4s") || extension.endsWith(
                    ".mp4",
                )
            ) {
                isMedia = true
                break
            }
            removeList.add(line)
        }

        // True only for a playlist with no segment URIs and at least two other URIs. Three variant
        // URIs give true, while a single variant or any segment list gives false.
        onResult.invoke(!isMedia && removeList.size > 1)
    }

    @Throws(IOException::class)
    suspend fun parseMasterPlaylist(url: String, header: String?, m3u8String: String): Serializable {
        val path = AppContext.get().cacheDir.absolutePath + File.separator + "m3u8Download" + File.separator + HashUtil.hash(url)
        val cache = File(path)
        if (!cache.exists()) {
            val mkdirs = cache.mkdirs()
            if (!mkdirs) {
                // If the cache folder cannot be made, an empty list is returned and no variant
                // files are written.
                return ArrayList<Any>()
            }
        }

        val lines = if (m3u8String.contains("\r\n")) {
            m3u8String.split("\r\n")
        } else {
            m3u8String.split("\n")
        }

        // map holds the chosen audio EXT-X-MEDIA line per GROUP-ID, and subTitleMap the chosen
        // subtitle line. Both keep whole tag lines, which are later copied into each variant file.
        val map = HashMap<String, String?>()
        val subTitleMap = HashMap<String, String?>()
        val ytM3U8 = ArrayList<StreamInfo>()
        val stringBuilder = StringBuilder()

        // 遍历m3u8字符串，获取元数据中与音频和字幕相关重要信息
        for (line in lines) {
            if (line.startsWith("#EXT-X-MEDIA")) {
                when {
                    // The first audio line of a group is kept. A later one replaces it only with
                    // AUTOSELECT=YES, so the last YES entry wins.
                    line.contains("TYPE=AUDIO") -> {
                        val mediaStr = line.replace("#EXT-X-MEDIA:", "")
                        val attrMap = parseAttributes(mediaStr)
                        val groupId = attrMap["GROUP-ID"] ?: ""

                        if (groupId.isEmpty()) {
                            continue
                        }
                        // 如果同一组id的URI不唯一，获取AUTOSELECT为YES的URI
                        val autoSelect = attrMap["AUTOSELECT"] ?: ""
                        if (map.containsKey(groupId)) {
                            if (autoSelect == "YES") {
                                map[groupId] = line
                            }
                        } else {
                            map[groupId] = line
                        }

                        val audioUrl = attrMap["URI"] ?: ""
                        // A relative URI is rewritten against the playlist URL only when this line
                        // is the one stored, so a line that was not chosen never replaces the kept
                        // one.
                        if (audioUrl.isNotEmpty() && !DeepLinkParser.isAbsoluteUrl(audioUrl) && map[groupId] == line) {
                            map[groupId] = line.replace(audioUrl, DeepLinkParser.resolveUrl(url, audioUrl))
                        }
                    }

                    line.contains("TYPE=SUBTITLES") -> {
                        val mediaStr = line.replace("#EXT-X-MEDIA:", "")
                        val attrMap = parseAttributes(mediaStr)
                        val groupId = attrMap["GROUP-ID"] ?: ""
                        if (groupId.isEmpty()) {
                            continue
                        }
                        // 同一组id已存在时，只保留当前语言或英语的字幕
                        if (subTitleMap.containsKey(groupId)) {
                            val lang = attrMap["LANGUAGE"] ?: ""
                            if (lang.isEmpty()) {
                                continue
                            }
                            if (!LanguageUtil.currentLanguage().contains(lang, ignoreCase = true) && !lang.equals("en", ignoreCase = true)) {
                                continue
                            }
                        }
                        val audioUrl = attrMap["URI"] ?: ""
                        // A subtitle line without URI is never stored, even as the first entry of
                        // its group.
                        if (audioUrl.isNotEmpty()) {
                            if (!DeepLinkParser.isAbsoluteUrl(audioUrl)) {
                                subTitleMap[groupId] = line.replace(audioUrl, DeepLinkParser.resolveUrl(url, audioUrl))
                            } else {
                                subTitleMap[groupId] = line
                            }
                        }
                    }
                }
            }
        }
        // time is the duration from the first variant, and the same value is given to every
        // variant. count numbers the variants that get no name-based file.
        var time = 0.0
        var yt: StreamInfo? = null
        var count = 0
        // 只请求第一个二级m3u8来计算时长
        var fetched = false
        // 上一行是#EXT-X-STREAM-INF，等待读取其url
        var pending = false
        for (line in lines) {
            // Media and I-frame tags were handled in the first pass or are ignored, so they
            // neither start a variant nor reach the shared header.
            if (line.startsWith("#EXT-X-MEDIA") || line.startsWith("#EXT-X-I-FRAME-STREAM-INF")) {
                continue
            }
            if (line.startsWith("#EXT-X-STREAM-INF")) {
                // Each EXT-X-STREAM-INF starts a new StreamInfo. Its URI is read from the
                // following line through pending.
                yt = StreamInfo()
                // 解析#EXT-X-STREAM-INF标签的属性
                val inf = parseAttributes(line.replace("#EXT-X-STREAM-INF:", ""))

                // 尝试从NAME或RESOLUTION属性中读取视频的分辨率，
                val name = inf["NAME"] ?: ""
                // NAME="720p" gives resolution 720 and file 720p.m3u8. A name like "HD" or "abcp"
                // is not a number and falls through to RESOLUTION.
                if (name.isNotEmpty() && name.endsWith("p", ignoreCase = true)) {
                    val nameResolution = name.lowercase(Locale.getDefault()).replace("p", "").toIntOrNull()
                    if (nameResolution != null) {
                        yt.resolution = nameResolution
                        yt.file = variantFile(path, name)
                    }
                }

                // RESOLUTION=1280x720 gives resolution 720 and file 720P.m3u8. A non-numeric
                // height makes toInt throw. A value without 'x' becomes the file name as it is and
                // leaves resolution unset.
                if (yt.file == null && inf.containsKey("RESOLUTION")) {
                    var nameRes = inf["RESOLUTION"]
                    if (nameRes != null) {
                        if (nameRes.contains("x")) {
                            val tmpSomeThing = nameRes.split("x")
                            if (tmpSomeThing.size > 1) {
                                nameRes = tmpSomeThing[1] + 'P'

                                // 控制用的
                                yt.resolution = tmpSomeThing[1].toInt()
                            }
                        }

                        yt.file = variantFile(path, nameRes)
                    }
                }

                // A variant whose file another one already has gets a file of its own ("720P_1"),
                // keeping its resolution.
                val taken = yt.file
                // For example, a second 720p variant after one stored entry becomes 720p_1.m3u8,
                // because the suffix is the current list size.
                if (taken != null && ytM3U8.any { it.file == taken }) {
                    yt.file = File(path + File.separator + taken.nameWithoutExtension + "_" + ytM3U8.size + ".m3u8")
                }

                // Variants with no usable name get 0.m3u8, 1.m3u8 and so on, with resolution set
                // to the incremented count, so the first such variant gets file 0 and resolution
                // 1.
                if (yt.file == null) {
                    val indexName = count.toString()
                    count++
                    yt.resolution = count
                    yt.file = File(path + File.separator + indexName + ".m3u8")
                }

                //读取视频的码率
                var bandwith = inf["AVERAGE-BANDWIDTH"]
                // AVERAGE-BANDWIDTH is preferred and BANDWIDTH is the fallback. With neither, 0 is
                // used. A non-numeric value makes toLong throw.
                if (bandwith == null) {
                    bandwith = inf["BANDWIDTH"] ?: "0"
                }

                yt.bandwidth = bandwith.toLong()

                // 读取视频的字幕信息
                val subTitleID = inf["SUBTITLES"]
                if (subTitleID != null) {
                    yt.subtitle = subTitleMap[subTitleID]
                }
                // 读取视频的音轨信息
                val audioID = inf["AUDIO"]
                if (audioID != null) {
                    yt.audio = map[audioID]
                }
                // 读取视频信息，#EXT-X-STREAM-INF的整行信息
                yt.streamInf = line

                val subCodec = inf["CODECS"]
                if (subCodec != null) {
                    yt.codecs = subCodec
                }

                ytM3U8.add(yt)
                pending = true
            } else if (pending && yt != null) {
                // 能到这里，说明previousLine的类型为#EXT-X-STREAM-INF，那么从line中获取url
                var streamUrl = line
                // The line right after the STREAM-INF tag is taken as the variant URI, whatever it
                // holds, and is resolved against the master URL when relative.
                if (!DeepLinkParser.isAbsoluteUrl(streamUrl)) {
                    streamUrl = DeepLinkParser.resolveUrl(url, streamUrl)
                }
                yt.url = streamUrl

                // Only the first variant's playlist is downloaded. Its summed EXTINF time stands
                // for the length of all variants.
                if (!fetched) {
                    fetched = true
                    time = fetchAndRecordSegmentDuration(streamUrl, header)
                }
                pending = false
            } else {
                // Every other non-empty line, such as #EXTM3U or version tags, goes into the
                // shared header written at the top of each variant file.
                if (line != "\n" && line != "\n\r" && line.isNotEmpty()) {
                    stringBuilder.append(line).append("\n")
                }
            }
        }

        // 遍历ytM3U8，将部分信息写入m3u8文件
        for (yt in ytM3U8) {
            // 写入原标签和媒体播放单文件
            val streamFile = yt.file
            // Files that already exist are kept as they are, so a repeated parse of the same URL
            // does not rewrite them.
            if (streamFile != null && !streamFile.exists()) {
                // Each file becomes a one-variant master playlist: the shared header, then the
                // chosen subtitle and audio media lines, then the original STREAM-INF line and its
                // absolute URI.
                FileWriter(streamFile).use { m3U8Writer ->
                    m3U8Writer.append(stringBuilder).append('\n')
                    if (yt.subtitle != null) {
                        m3U8Writer.append(yt.subtitle)
                            .append('\n')
                    }
                    if (yt.audio != null) {
                        m3U8Writer.append(yt.audio)
                            .append('\n')
                    }
                    m3U8Writer.append(yt.streamInf).append('\n')
                    m3U8Writer.append(yt.url).append('\n')
                }
            }
            yt.duration = time
            // 文件大小的粗略估算
            val bandwidth = yt.bandwidth ?: 0L
            // Size is an estimate of bits per second times seconds divided by 8. For example, 600
            // s at 2,000,000 bps gives 150,000,000 bytes.
            yt.size = ((time * bandwidth / 8).toLong())
        }
        return ytM3U8
    }

    private suspend fun fetchAndRecordSegmentDuration(url: String, header: String?): Double {
        var time = 0.0
        try {
            val resp = HttpClient.get(url, header)
            // Any status of 300 or above gives 0.0, as does an exception from the request.
            if (resp.code >= 300) {
                return time
            }

            val lines =
                if (resp.body.contains("\r\n")) resp.body.split("\r\n") else resp.body.split("\n")

            for (line in lines) {
                if (line.startsWith("#EXTINF:")) {
                    val some = line.replace("#EXTINF:", "").substringBefore(",")
                    // From "#EXTINF:10.010,title" the text before the comma is 10.010, which adds
                    // 10.01 seconds. Values that do not parse add 0.
                    val filteredString = some.replace("[^0-9.]".toRegex(), "")
                    time += filteredString.toDoubleOrNull() ?: 0.0
                }
            }
        } catch (ignored: Exception) {
        }

        return time
    }

    suspend fun resolveM3u8Tracks(
        originUrl: String,
        fileName: String,
        saveTaskFlag: Boolean
    ): Serializable {
        // ParseStartEvent and every ParseResultEvent on the success and fetch-failure paths are
        // posted only when saveTaskFlag is set.
        if (saveTaskFlag) {
            LiveEventBus.get(ParseStartEvent::class.java.name).post(ParseStartEvent())
        }
        /* 保存数据的文件路径 */
        val path = AppContext.get().cacheDir.absolutePath + File.separator + "m3u8Download" + File.separator + HashUtil.hash(originUrl)

        // The value from loadMeta is sent as the request header. Whether it is null also decides
        // whether the extra "/" goes into the download folder path.
        val header = VideoSniffer.loadMeta(originUrl)
        val dirPath = DownloadService.downloadDir
        val listDir = if (header != null) "/" else ""
        // dirPath和listDir，是下载文件的保存路径
        val folder = StringBuilder().append(dirPath)
            .append(File.separator)
            .append(listDir).toString()

        val target = File(folder, fileName)
        // The track file name is derived from fileName inside folder and is shared by all returned
        // tracks.
        val file = DeepLinkParser.uniqueFileName(
            folder,
            target.nameWithoutExtension,
            target.extension
        )


        val cache = File(path)

        if (!cache.exists()) {
            cache.mkdirs()
        }

        val preloadM3u8FilePath = File(cache.absolutePath, "preload.m3u8")
        // 找到预加载m3u8文件，则读取，否则重新获取全新的m3u8文件内容
        var preM3u8 = ""
        // A non-empty preload from fetchAndFilterPlaylist or from an earlier call is reused, and
        // no request is made.
        if (preloadM3u8FilePath.exists()) {
            val scanner = FileReader(preloadM3u8FilePath)
            preM3u8 = scanner.use { it.readText() }
        }
        if (preM3u8.isEmpty()) {
            preloadM3u8FilePath.delete()
            // The fetched body is saved as preload.m3u8, so later calls for the same URL read it
            // from disk.
            val m3U8Writer = FileWriter(preloadM3u8FilePath)
            val failed = try {
                val resp = HttpClient.get(originUrl, header)
                if (resp.code < 300 && resp.body.isNotEmpty()) {
                    preM3u8 = resp.body
                    m3U8Writer.write(preM3u8)
                    m3U8Writer.close()
                    false
                } else {
                    withContext(Dispatchers.Main) {
                    }
                    m3U8Writer.close()
                    true
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                }
                m3U8Writer.close()
                true
            }
            if (failed) {
                cache.delete()
                if (saveTaskFlag) {
                    // Fetch failure posts result code 48 with no track list, and an empty list is
                    // returned.
                    LiveEventBus.get(ParseResultEvent::class.java.name).post(ParseResultEvent(48, originUrl, file, null))
                }
                return ArrayList<Any>()
            }
        }
        // Split rule as in fetchAndFilterPlaylist, CRLF when present, otherwise LF.
        val lines = if (preM3u8.contains("\r\n")) preM3u8.split("\r\n") else preM3u8.split("\n")

        // 判断是一级还是二级
        var isMedia = false
        var videoDuration = 0.0


        val removeList = ArrayList<String>()
        // Unlike fetchAndFilterPlaylist, this scan does not stop at the first segment. It also
        // sums every EXTINF duration, which only has meaning for a media playlist.
        for (line in lines) {
            if (line.startsWith("#") || line.isEmpty()) {
                // 根据EXTINF累加计算时长
                if (line.startsWith("#EXTINF:")) {
                    val targetString = line.replace("#EXTINF:", "").substringBefore(",")
                    val filteredString = targetString.replace("[^0-9.]".toRegex(), "")
                    videoDuration += filteredString.toDoubleOrNull() ?: 0.0
                }
                continue
            }
            // The line is lowercased before the file name is taken, so extension checks ignore
            // case.
            val file = DeepLinkParser.getFileName(line.lowercase(Locale.getDefault()))
            val extension = file.lowercase(Locale.getDefault())
            if (extension.endsWith(".ts") || extension.endsWith(".vtt") || extension.endsWith(".m4s") || extension.endsWith(
                    ".mp4",
                )
            ) {
                isMedia = true
            } else {
                removeList.add(line)
            }
        }
        // A segment URI, or at most one other URI, means the playlist is downloaded as it is, as a
        // single track.
        if (isMedia || removeList.size <= 1) {
            /* 保存的m3u8文件路径 */
            val path = AppContext.get().cacheDir.absolutePath + File.separator + "m3u8Download" + File.separator + HashUtil.hash(originUrl)
            val cache = File(path)
            if (!cache.exists()) {
                val mkdirs = cache.mkdirs()
                if (!mkdirs) {
                    LiveEventBus.get(ParseResultEvent::class.java.name)
                        .post(ParseResultEvent(112, originUrl, file, null))
                    return ArrayList<Any>()
                }
            }
            val dLQuality = ArrayList<VideoInfo>()

            val videoInfo = VideoInfo()
            // The preload copy saved as original.m3u8 is the file the single track points to
            // through fileUri.
            val m3U8 = File(path, "original.m3u8")

            // 将预加载的m3u8文件复制为original.m3u8
            if (preloadM3u8FilePath.isDirectory) {
                FileCopyUtil.copyDirectory(preloadM3u8FilePath, m3U8)
            } else {
                FileCopyUtil.copyFile(preloadM3u8FilePath, m3U8)
            }

            videoInfo.fileName = file
            videoInfo.fileUri = Uri.parse("file://" + m3U8.absolutePath).toString()
            videoInfo.id = UUID.randomUUID().toString()
            videoInfo.type = "m3u8"
            videoInfo.originUrl = originUrl
            if (!VideoSniffer.mediaInfoCache.containsKey(originUrl)) {
                AdLoader.scope.launch {
                }
            } else {
                videoInfo.mediaInfo = VideoSniffer.mediaInfoCache[originUrl]
            }
            // Duration comes from the EXTINF sum above. Size is 0 because no bandwidth is known
            // for a media playlist.
            videoInfo.duration = videoDuration
            videoInfo.size = 0L
            dLQuality.add(videoInfo)
            if (saveTaskFlag) {
                LiveEventBus.get(ParseResultEvent::class.java.name).post(ParseResultEvent(112, originUrl, file, dLQuality))
            }
            return dLQuality
        }

        // 能到这里，说明是常规的多清晰度视频
        val ytM3U8 = parseMasterPlaylist(originUrl, header, preM3u8) as ArrayList<StreamInfo>

        // 遍历处理得到的二级m3u8信息
        val dLQuality = ArrayList<VideoInfo>()
        // 只为第一个有url的清晰度发起请求
        var infoRequested = false
        // Each variant becomes one VideoInfo pointing at its own variant file, with resolution,
        // codecs, duration and size copied over, using 0 or "" when missing.
        for (yt in ytM3U8) {
            val videoInfo = VideoInfo()
            val streamFile = yt.file
            if (streamFile != null) {
                videoInfo.fileUri = Uri.parse("file://" + streamFile.absolutePath).toString()
            }
            videoInfo.fileName = file
            videoInfo.id = UUID.randomUUID().toString()
            videoInfo.type = "m3u8"
            videoInfo.originUrl = originUrl
            videoInfo.url = yt.url
            videoInfo.resolution = yt.resolution ?: 0
            videoInfo.codecs = yt.codecs ?: ""
            // When originUrl is not cached, only the first variant that has a URL triggers a
            // request. Later variants, and every variant when the cache already holds originUrl,
            // read mediaInfoCache directly.
            if (!infoRequested && !VideoSniffer.mediaInfoCache.containsKey(originUrl)) {
                val corUrl = yt.url
                if (corUrl != null) {
                    HttpClient.get(corUrl, header)
                    AdLoader.scope.launch {
                    }
                    infoRequested = true
                }
            } else {
                videoInfo.mediaInfo = VideoSniffer.mediaInfoCache[originUrl]
            }
            videoInfo.duration = yt.duration ?: 0.0
            videoInfo.size = yt.size ?: 0L
            dLQuality.add(videoInfo)
        }

        // On success, code 112 is posted with the full list. The same list is returned as the
        // Serializable result.
        if (saveTaskFlag) {
            LiveEventBus.get(ParseResultEvent::class.java.name).post(ParseResultEvent(112, originUrl, file, dLQuality))
        }
        return dLQuality
    }

    companion object {
        /** Stores the download record [data] and its playlist state [m3u8]. */
        fun updateTask(data: DownloadData, m3u8: M3u8DownloadData) = HlsDownloadTask2.saveState(data, m3u8)
    }
}
