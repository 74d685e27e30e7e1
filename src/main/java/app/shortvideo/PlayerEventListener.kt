/*
 * Mirrors a player's events into a MediaVideoViewHolder's playing, loading and showingCover
 * values; the cover goes away as soon as playback starts or the first frame is rendered.
 */
package app.shortvideo

import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.Tracks
import app.browser.work.PlayHelper

class PlayerEventListener(val holder: MediaVideoViewHolder, val player: PlayHelper) : Player.Listener {

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // Here playing turns true only when the player is playing with playWhenReady set, and
        // turns false only once playWhenReady is cleared, so a stall with playWhenReady still true
        // keeps playing true.
        val shouldBePlaying = isPlaying && player.playWhenReady
        if (isPlaying && holder.showingCover.value!!) {
            holder.showingCover.value = false
        }
        if (holder.playing.value!! != shouldBePlaying) {
            if (shouldBePlaying) {
                holder.playing.value = true
            } else if (!player.playWhenReady) {
                holder.playing.value = false
            }
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        // States 1 and 2 (idle and buffering) count as loading; state 4 (ended) also clears
        // playing.
        holder.loading.value = state < 3
        if (state == 4 && holder.playing.value!!) {
            holder.playing.value = false
        }
    }

    override fun onRenderedFirstFrame() {
        holder.showingCover.value = false
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {}

    override fun onTimelineChanged(timeline: Timeline, reason: Int) {}

    override fun onTracksChanged(tracks: Tracks) {
        tracks.groups.isEmpty()
    }
}
