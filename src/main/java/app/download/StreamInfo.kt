package app.download

import java.io.File

/**
 * One variant of an HLS master playlist (#EXT-X-STREAM-INF and the URI after it) as
 * [PlaylistParser.parseMasterPlaylist] reads it.
 */
class StreamInfo {
    /** The #EXT-X-STREAM-INF line as written. */
    var streamInf: String = ""
    var url: String? = null
    /** The vertical resolution (720 for 1280x720). */
    var resolution: Int? = null
    var bandwidth: Long? = null
    var codecs: String? = null
    /** The URI of the audio rendition this variant names. */
    var audio: String? = null
    /** The URI of the subtitle rendition this variant names. */
    var subtitle: String? = null
    /** The cached copy of the variant's playlist. */
    var file: File? = null
    /** Seconds. */
    var duration: Double? = null
    /** Estimated bytes (bandwidth × duration / 8). */
    var size: Long? = null
}
