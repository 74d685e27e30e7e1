package extractor

/** Where a stream parser sends the tracks it finds: one output per track id. */
interface OutputSink {
    fun track(id: Int, type: Int): Any?

    /** No more tracks will be announced. */
    fun endTracks()
}
