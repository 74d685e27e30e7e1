package app.data

import app.shortvideo.ShortPlayerDelegate
import app.shortvideo.YtVideoViewHolder

/**
 * Kind 1: maps the state events of a page's YouTube web player (-1 unstarted, 0 ended,
 * 1 playing, 2 paused, 3 buffering, 5 cued) onto the holder's loading, playing and cover states.
 */
class ControllerAction(
    private val kind: Int,
    private val holder: YtVideoViewHolder,
    private val delegate: ShortPlayerDelegate
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        val state = p1 as? Int ?: return Unit
        when (state) {
            -1, 3 -> holder.loading.value = true
            1 -> {
                holder.ytReady = false
                holder.loading.value = false
                holder.showingCover.value = false
                if (holder.playing.value != true) holder.playing.value = true
            }
            2 -> {
                holder.loading.value = false
                if (holder.playing.value != false) holder.playing.value = false
            }
            0 -> {
                holder.loading.value = false
                if (holder.playing.value != false) holder.playing.value = false
            }
            else -> holder.loading.value = false
        }
        return Unit
    }
}
