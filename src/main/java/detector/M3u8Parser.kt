package detector

import app.download.PlaylistParser

/** Reads an HLS playlist's qualities (the download area's playlist parser). */
object M3u8Parser {
    @JvmStatic
    suspend fun parse(url: String, fileName: String, saveTask: Boolean) =
        PlaylistParser().parse(url, fileName, saveTask)
}
