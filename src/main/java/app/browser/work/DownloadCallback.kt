package app.browser.work

/** Receives the playback position and duration (ms) that [PlayHelper] reports while playing. */
fun interface DownloadCallback {
    fun onProgress(position: Long, duration: Long)
}
