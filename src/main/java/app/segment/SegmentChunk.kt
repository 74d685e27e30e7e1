package app.segment

/** One downloaded piece of an HLS track: its [index] in the playlist, its [url], and whether it is done. */
data class SegmentChunk(val index: Int, val url: String, var finished: Boolean = false) {
    fun isFinished(): Boolean = finished
}
