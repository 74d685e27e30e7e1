/*
 * Handles taps on the player overlay's controls, and the constructor's mode picks the action. Mode
 * 0 toggles play and pause and swaps the tapped ImageView's icon to match. Mode 1 seeks back five
 * seconds, and any other mode seeks forward five seconds. Every action that runs then calls
 * scheduleHideControls, so the controls hide again after the tap.
 */
package app.browser.work

import android.view.View
import android.widget.ImageView

import com.web.devbroodyy.max.browser.R

class ControlClickListener(
    private val owner: PlayerOverlayController,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when(mode) {
            0 -> {
                val player = owner.playerView.player
                // With no player attached, the tap does nothing at all, and the hide timer is not
                // rescheduled either.
                if (player != null) {
                    val basePlayer = player as androidx.media3.common.BasePlayer
                    if (basePlayer.isPlaying) {
                        basePlayer.pause()
                        (view as ImageView).setImageResource(R.drawable.ic_play)
                    } else {
                        val impl = player as androidx.media3.exoplayer.ExoPlayer
                        // State 4 is Player.STATE_ENDED, and -9223372036854775807L is
                        // C.TIME_UNSET, meaning the duration is unknown. A finished video is
                        // rewound to 0 first, so play restarts it instead of staying at the end.
                        if (impl.playbackState == 4 || (impl.duration != -9223372036854775807L && impl.currentPosition >= impl.duration))
                            basePlayer.seekTo(0L)
                        impl.setPlayWhenReady(true)
                        (view as ImageView).setImageResource(R.drawable.ic_pause)
                    }
                    owner.scheduleHideControls()
                }
            }
            1 -> {
                owner.playHelper.player?.let { player ->
                    player.seekTo(player.currentPosition - 5000)
                }
                owner.scheduleHideControls()
            }
            else -> {
                owner.playHelper.player?.let { player ->
                    player.seekTo(player.currentPosition + 5000)
                }
                owner.scheduleHideControls()
            }
        }
    }
}
