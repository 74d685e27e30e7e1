package extractor

/** Makes the extractors to try, in order, on a media stream. */
interface ExtractorProvider {
    fun createExtractors(): Array<MediaExtractor>
}
