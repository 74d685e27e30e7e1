package app.startup

import extractor.MediaExtractor

/** Extractor for a raw elementary stream: it accepts any input. */
class StreamExtractor : MediaExtractor {
    override fun sniff(header: ByteArray): Boolean = true
}
