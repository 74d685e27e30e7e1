package mediaformat

import extractor.MediaExtractor

/** Extractor that accepts streams starting with an MPEG-TS sync byte (0x47). */
class FormatExtractor : MediaExtractor {
    override fun sniff(header: ByteArray): Boolean = header.isNotEmpty() && header[0] == 0x47.toByte()
}
