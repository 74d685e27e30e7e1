package app.player

import app.browser.work.DownloadCallback
import app.shortvideo.BaseVideoViewHolder
import app.shortvideo.currentTime

/**
 * Playback progress of a short-video page: moves the seek bar, writes the current time and marks
 * that playback has progress (which shows the video's info). Kind 15 serves the media3 page (as
 * PlayHelper's progress listener), kind 16 the YouTube web page; both take milliseconds.
 */
class ProgressCallback(private val holder: BaseVideoViewHolder, private val kind: Int) : DownloadCallback {

    override fun onProgress(position: Long, duration: Long) {
        val binding = holder.getBinding()
        val seek = binding.seek
        if (duration > 0L) {
            val pos = position.coerceIn(0L, duration)
            seek.progress = (pos * seek.max / duration).toInt()
        }
        binding.currentTime.text = BaseVideoViewHolder.formatTime(position)
        if (holder.progressState.value != true) {
            holder.progressState.value = true
        }
    }
}
