package media

/** The same class: media3's byte reader for parsing. */
typealias ParsableBytes = androidx.media3.common.util.ParsableByteArray
