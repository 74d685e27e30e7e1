package app.shortvideo

import Y0.M_2
import Y0.U_2
import Y0.b0_2
import app.browser.work.PlayHelper

/**
 * Maps player callbacks onto the holder's cover, loading and playing states.
 */
class PlayerEventListener(val holder: MediaVideoViewHolder, val player: PlayHelper) : M_2 {

    override fun C(isPlaying: Boolean) {
        val shouldBePlaying = isPlaying && player.playWhenReady
        if (isPlaying && holder.showingCover.value!!) {
            holder.showingCover.value = false
        }
        // playing is cleared only when playWhenReady is false. A stall while still wanting to play
        // keeps the pause icon state unchanged.
        if (holder.playing.value!! != shouldBePlaying) {
            if (shouldBePlaying) {
                holder.playing.value = true
            } else if (!player.playWhenReady) {
                holder.playing.value = false
            }
        }
    }

    override fun e(state: Int) {
        // Any state below 3 counts as loading. State 4 also clears playing.
        holder.loading.value = state < 3
        if (state == 4 && holder.playing.value!!) {
            holder.playing.value = false
        }
    }

    override fun onRenderedFirstFrame() {
        holder.showingCover.value = false
    }

    override fun r(value: Int, flag: Boolean) {}

    override fun u(timeline: U_2, reason: Int) {}

    override fun x(tracks: b0_2) {
        tracks.a.isEmpty()
    }
}
