/*
 * Turns a video player's JSON config into VideoInfo records that the download code can list.
 * resolveVideo fetches the config with the page as referrer, then tries resolveHls, and calls
 * resolveProgressive only if that fails. Both resolvers read the title and thumbnail from the
 * config's video object, probe candidate URLs with HEAD requests, and skip URLs that VideoSniffer
 * already reports as detected. Each accepted stream gets a random id, an entry in
 * VideoSniffer.referrers, a thumbnail in MediaTypes.mimeTypeCache and parsed streams, and is
 * stored through MediaTypes.cacheVideoInfo. A success posts an IconEvent for the referring page.
 */
package app.browser

import app.analytics3.IconEvent
import app.download.HlsDownloadTask2
import app.download.MediaTypes
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import app.event.EventBus
import app.io.PathUtils
import app.net.HttpClient
import app.util2.DeepLinkParser
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

object VideoUrlResolver {
    // Tries the default CDN first, then every other CDN; the last URL answering below 300 is used.
    @Throws(JSONException::class)
    suspend fun resolveHls(key: String, url: String, json: JSONObject, video: JSONObject?, referrer: String?): Boolean {
        // Without an hls object there is no HLS source, so false lets the caller try progressive
        // files instead.
        val hls = json.opt("hls") as? JSONObject ?: return false
        val cdns = hls.getJSONObject("cdns") ?: return false
        var defaultCdn = ""
        if (hls.has("default_cdn")) {
            defaultCdn = hls.getString("default_cdn")
        }
        // The CDN names go into a set so the default one can be removed and is not probed twice.
        val keys = cdns.keys()
        val cdnNames = HashSet<String>()
        while (keys.hasNext()) { cdnNames.add(keys.next()) }

        var foundUrl = ""

        if (defaultCdn.isNotEmpty()) {
            cdnNames.remove(defaultCdn)
            val cdnUrl = cdns.getJSONObject(defaultCdn).getString("url")
            // A URL VideoSniffer already knows counts as handled: true is returned before any
            // request is made or any VideoInfo is built.
            if(VideoSniffer.isDetected(cdnUrl)) return true
            // Any status below 300 accepts the default CDN, and the other CDNs are then not
            // probed.
            if (HttpClient.head(cdnUrl).statusCode < 300) {
                foundUrl = cdnUrl
            }
        }

        if (foundUrl.isEmpty()) {
            for (cdnName in cdnNames) {
                val cdnUrl = cdns.getJSONObject(cdnName).getString("url")
                if(VideoSniffer.isDetected(cdnUrl) ) return true
                // foundUrl is overwritten by each CDN that answers, so set iteration order decides
                // which one wins when several respond.
                if (HttpClient.head(cdnUrl).statusCode < 300) {
                    foundUrl = cdnUrl
                }
            }
        }

        if (foundUrl.isEmpty()) return false
        // Only URLs ending in .m3u8 are registered here; a CDN answering with a .mp4 URL, for
        // example, yields false.
        if (!foundUrl.endsWith(".m3u8")) return false

        var thumbs: JSONObject? = null
        var thumbnail: String? = null
        var title: String? = null

        if (video != null) {
            if (video.has("thumbs")) {
                thumbs = video.getJSONObject("thumbs")
            }else if (video.has("thumbnail_url")) {
                thumbnail = video.getString("thumbnail_url")
            }
            // getString throws JSONException when the video object has no title, and
            // resolveVideo's catch turns that into false.
            title = video.getString("title").toString();
        }

        val mimeType = MediaTypes.findMediaFormat(foundUrl, "text/html")

        val videoInfo = VideoInfo()
        videoInfo.url = foundUrl
        videoInfo.id = UUID.randomUUID().toString()
        videoInfo.mimeType = mimeType
        videoInfo.title = title
        videoInfo.referrer = url
        videoInfo.pageUrl = referrer

        val dir = DeepLinkParser.directoryOf(foundUrl)
        PathUtils.ensureDir(dir)

        if (title != null && title.isNotEmpty()) {
            VideoSniffer.assignFileName(videoInfo, title)
        }

        if (thumbs != null) {
            // This takes the value under the first key the thumbs iterator yields; an empty thumbs
            // object makes next() throw.
            val keysThumb = thumbs.get(thumbs.keys().next().toString()).toString()
            videoInfo.thumbnail = keysThumb
            MediaTypes.mimeTypeCache.put(foundUrl, keysThumb)
        } else if (thumbnail != null) {
            videoInfo.thumbnail = thumbnail
            MediaTypes.mimeTypeCache.put(foundUrl, thumbnail)
        }

        if(referrer!=null) {
            VideoSniffer.referrers[foundUrl]= referrer
        }

        // assignFileName may already have set a name from the title; otherwise a name derived from
        // the URL is passed to the stream parser.
        val fileName = videoInfo.name ?: DeepLinkParser.defaultFileName(foundUrl)
        videoInfo.streams = HlsDownloadTask2.attrParser.parse(foundUrl, fileName, false)
        // The HLS record is cached under the config key, while progressive records are cached
        // under each file's URL.
        MediaTypes.cacheVideoInfo(videoInfo, key, referrer);

        return true;

    }

    // Only entries whose response carries a Content-Type recognised as media are kept.
    @Throws(JSONException::class)
    suspend fun resolveProgressive(key: String, url: String, json: JSONObject, video: JSONObject?, referrer: String?): Boolean {
        val progressive = json.opt("progressive") as? JSONArray
        if(progressive==null || progressive.length()==0) return false

        var thumbs: JSONObject? = null
        var thumbnail: String? = null
        var title: String? = null

        if (video != null) {
            if (video.has("thumbs")) {
                thumbs = video.getJSONObject("thumbs")
            }else if (video.has("thumbnail_url")) {
                thumbnail = video.getString("thumbnail_url")
            }
            title = video.getString("title").toString()
        }

        var found = 0
        for (i in 0 until progressive.length()) {
            val p = progressive.getJSONObject(i)
            val videoUrl = DeepLinkParser.resolveUrl(key, p.getString("url"))
            if(VideoSniffer.isDetected(videoUrl)) continue

            // Height arrives as a number or as text: 720 and "720" both give 720, and other types
            // give 0. Non-numeric text throws NumberFormatException, which ends in resolveVideo's
            // catch.
            val height = when (val heightRaw = p.get("height")) {
                is Int -> heightRaw
                is String -> heightRaw.toInt()
                else -> 0
            }

            // The response url is the address after redirects. It becomes the VideoInfo URL and
            // the referrer key, while the original videoUrl keys the thumbnail and info caches.
            val response = HttpClient.head(videoUrl)
            val redirectedUrl = response.url
            val headers = response.headers
            if(headers.containsKey("Content-Type")) {
                val mimeType = MediaTypes.findMediaFormat(redirectedUrl, headers["Content-Type"].toString())
                // A null media format means the Content-Type is not media, so the entry is dropped
                // without being counted.
                if(mimeType!=null) {
                    
                    // Size stays 0 when Content-Length is absent, empty or not a number.
                    var filesize :Long = 0
                    if(headers.containsKey("Content-Length")) {
                        val cl = headers["Content-Length"]!!
                        if (cl.isNotEmpty()) {
                            try {
                                filesize = cl[0].toLong()

                            } catch (e: NumberFormatException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    val videoInfo = VideoInfo()
                    videoInfo.height = height
                    videoInfo.url = redirectedUrl
                    videoInfo.size = filesize
                    videoInfo.id = UUID.randomUUID().toString()
                    videoInfo.mimeType = mimeType
                    if(title!=null) videoInfo.title = title
                    videoInfo.referrer = url
                    videoInfo.pageUrl = referrer

                    if(referrer!=null && redirectedUrl!=null) {
                        VideoSniffer.referrers[redirectedUrl]= referrer
                    }

                    if (thumbs != null) {
                        val keysThumb = thumbs.get(thumbs.keys().next().toString()).toString()
                        videoInfo.thumbnail = keysThumb
                        MediaTypes.mimeTypeCache.put(videoUrl, keysThumb)
                    } else if (thumbnail != null) {
                        videoInfo.thumbnail = thumbnail
                        MediaTypes.mimeTypeCache.put(videoUrl, thumbnail)
                    }
                    if (title != null && title.isNotEmpty()) {
                        VideoSniffer.assignFileName(videoInfo, title)
                    }

                    val fileName = videoInfo.name ?: DeepLinkParser.defaultFileName(videoUrl)
                    videoInfo.streams = HlsDownloadTask2.attrParser.parse(videoUrl, fileName, false)
                    MediaTypes.cacheVideoInfo(videoInfo, videoUrl, referrer);

                    found += 1
                }
            }
        }

        // True when at least one progressive entry was registered.
        return found>0;
    }

    // Fetches the player config behind the URL and registers the videos it lists.
    suspend fun resolveVideo(url: String, referrer: String?): Boolean {
        // Without a referrer no request is made.
        if(referrer==null) return false

        var key = ""
        val indexQ = url.indexOf("?")
        if (indexQ != -1) {
            key = url.substring(0, indexQ)
        }

        val index = key.indexOf("/")
        if (index == -1 || key.length <= index + 1) {
            return false
        }

        try {
            val hr = HttpClient.fetch(url, referrer)
            // A status of 300 or more, or an empty body, ends the attempt with false.
            if(hr.code>=300 || hr.body.isEmpty()) return false

            val json = JSONObject(hr.body)
            // The player config keeps its streams under request.files; the video's details are at the root.
            val files = json.optJSONObject("request")?.optJSONObject("files") ?: json

            val video = json.opt("video") as? JSONObject
            // Progressive files are tried only when resolveHls returns false.
            if (!resolveHls(key, url, files, video, referrer) && !resolveProgressive(key, url, files, video, referrer)) {
                return false
            }
        } catch (e: Exception) {
            // Network, JSON and number errors from either resolver all end here as false, and no
            // event is posted.
            return false
        }

        // Listeners are told that the referring page now has a video.
        LiveEventBus.get<Any>(IconEvent::class.java.name).post(IconEvent(referrer, null))
        return true
    }
}
