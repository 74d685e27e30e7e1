package tasks

import app.shortvideo.BaseVideoViewHolder

/**
 * Kind 5: posted 300 ms after a page's play state changes while its controls are shown; hides
 * the controls again once the video plays (a paused page keeps its pause icon).
 */
class PostedAction(private val holder: BaseVideoViewHolder, private val kind: Int) : Runnable {
    override fun run() {
        if (holder.playing.value == true) {
            holder.controlsShown.value = false
        }
    }
}
