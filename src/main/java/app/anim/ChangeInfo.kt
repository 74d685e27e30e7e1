package app.anim

import androidx.recyclerview.widget.RecyclerView

/** One queued change of [SlideItemAnimator]: the holder that fades out, the one that fades in, and the move between them. */
class ChangeInfo {
    var oldHolder: RecyclerView.ViewHolder? = null
    var newHolder: RecyclerView.ViewHolder? = null
    var fromX = 0
    var fromY = 0
    var toX = 0
    var toY = 0
}
