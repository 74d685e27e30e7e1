package app.anim

import androidx.recyclerview.widget.RecyclerView

/** One queued move of [SlideItemAnimator]: the holder and its start and end positions. */
class MoveInfo {
    lateinit var holder: RecyclerView.ViewHolder
    var fromX = 0
    var fromY = 0
    var toX = 0
    var toY = 0
}
