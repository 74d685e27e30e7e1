package extractor

/** A media container extractor (a stream reader that can sniff and read one container format). */
interface MediaExtractor {
    /** Whether the first [header] bytes look like this extractor's format. */
    fun sniff(header: ByteArray): Boolean = false

    /** Frees what the extractor holds. */
    fun release() {}
}
