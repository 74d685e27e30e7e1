/*
 * Picks a download file name that is unused both on disk and in a set of earlier picks that the
 * caller owns. The name comes from the argument, then from the URL, then "NoName", and nameInside
 * keeps it inside the download folder. On a clash, a counter goes before the last extension until
 * a candidate is free. The chosen path is recorded in the set, so later calls with the same set
 * avoid it even before the file exists.
 */
package app.download

import app.browser.VideoSniffer
import app.util2.DeepLinkParser
import com.web.devbroodyy.max.browser.download.DownloadService
import java.io.File
import java.net.URLDecoder

object DuPingUtil {
    @JvmStatic
    suspend fun hasDuping(
        name: String?,
        url: String,
        duplicateCache: HashSet<String>
    ): String {
        var name = name
        if (name.isNullOrEmpty()) name = DeepLinkParser.nameFromUrl(url)
        name = if (name.isNullOrEmpty()) "NoName" else name

        var realName: String = name
        // URLs with a recorded referrer get a separator appended to the root path.
        val tag = if (VideoSniffer.referrers[url] == null) "" else File.separator
        val file = File(DownloadService.rootDir + tag)

        if (!file.exists()) {
            file.mkdirs()
        } else if (!file.isDirectory) {
            file.delete()
            file.mkdirs()
        }

        name = nameInside(file, name)
        realName = name

        // Keep the name when neither a file nor an earlier pick already uses it
        if (!File(file, realName).exists() && !duplicateCache.contains(StringBuilder().append(file).append("/").append(name).toString())) {
            duplicateCache.add(StringBuilder().append(file).append("/").append(name).toString())
            return realName
        } else {
            // The first pass uses counter 0 and rebuilds the name unchanged apart from decoding,
            // so numbering starts at 1: clip.mp4 becomes clip(1).mp4, a.b.mp4 becomes a.b(1).mp4,
            // and video becomes video(1). Because realName changes only on success, numbers never
            // stack.
            var counter = 0
            while (true) {
                val parts = realName.split(".")

                val builder = StringBuffer()

                if (!parts.isNullOrEmpty()) {
                    for (i in parts.indices) {
                        if (i == parts.size - 1) {
                            builder.append(parts[i])
                            if (parts.size == 1 && counter != 0) builder.append("(${counter})")
                        } else if (i == parts.size - 2) {
                            // Before the file extension
                            if (counter == 0) {
                                builder.append(parts[i]).append(".")
                            } else {
                                builder.append(parts[i]).append("(${counter})").append(".")
                            }
                        } else {
                            builder.append(parts[i]).append(".")
                        }
                    }
                }

                // Each candidate is URL-decoded, so my%20clip.mp4 is tested as my clip.mp4; if
                // decoding fails, the raw text is kept.
                val decodedName: String = nameInside(file, try {
                    URLDecoder.decode(builder.toString(), "UTF-8")
                } catch (e: Throwable) {
                    builder.toString()
                })

                // Stop at the first name that is neither on disk nor already taken; otherwise keep renaming
                if (!File(file, decodedName).exists() && !duplicateCache.contains(StringBuilder().append(file).append("/").append(decodedName).toString())) {
                    realName = decodedName
                    break
                } else {
                    counter += 1
                }
            }
            duplicateCache.add(StringBuilder().append(file).append("/").append(realName).toString())
            return realName
        }
    }

    /**
     * Returns the name if it resolves strictly inside dir. Otherwise separators become
     * underscores, so ../x.mp4 becomes .._x.mp4, and an empty, "." or ".." result becomes NoName.
     */
    private fun nameInside(dir: File, name: String): String {
        val base = dir.canonicalFile
        val target = File(base, name).canonicalFile
        if (target.path.startsWith(base.path + File.separator)) return name
        val flat = name.replace(File.separatorChar, '_')
        return if (flat.isEmpty() || flat == "." || flat == "..") "NoName" else flat
    }
}
