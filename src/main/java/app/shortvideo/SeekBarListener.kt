/*
 * Handles the seek bar for both holder kinds. While the user drags, it converts the bar position
 * into milliseconds, shows it in currentTime and remembers it; on release it seeks. Starting a
 * drag switches to the active drawables, hides the side controls, shows the footer with the total
 * duration and detaches the model's progress listener. Stopping restores the theme, the controls
 * and the listener.
 */
package app.shortvideo

import android.view.View
import android.widget.SeekBar
import com.web.devbroodyy.max.browser.R
import kotlin.math.roundToLong

// Mode 0 drives the media player holder, mode 1 the YouTube web player holder.
class SeekBarListener private constructor(
    val mode: Int,
    val holder: BaseVideoViewHolder,
    val seekBar: SeekBar
) : SeekBar.OnSeekBarChangeListener {

    /**
     * The last position the user picked, in milliseconds; it stays null when the drag made no
     * change, and then release does not seek.
     */
    var lastSeekPosition: Long? = null

    constructor(holder: MediaVideoViewHolder) : this(0, holder, holder.ctrl.seek)

    constructor(holder: YtVideoViewHolder) : this(1, holder, holder.ctrl.seek)

    override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
        when (mode) {
            0 -> {
                if (fromUser) {
                    val m = holder as MediaVideoViewHolder
                    val max = m.ctrl.seek.max
                    val total = (m.getPlayerModel().player?.duration ?: 0L).coerceAtLeast(0L)
                    // Maps the bar linearly onto the duration: with max 1000, progress 250 and a
                    // 120000 ms duration, the position is 30000 ms, shown as 00:30. An unknown or
                    // negative duration is clamped to 0, which makes every position 0.
                    val pos = (progress.toFloat() / max * total).roundToLong().coerceAtMost(total)
                    m.ctrl.currentTime.text = BaseVideoViewHolder.formatTime(pos)
                    lastSeekPosition = pos
                }
            }
            else -> {
                if (fromUser) {
                    val m = holder as YtVideoViewHolder
                    val max = m.ctrl.seek.max
                    val duration = m.getYtModel().duration
                    // The web player's duration is in seconds as a Float, hence the factor 1000:
                    // progress 500 of 1000 on 90.0 s gives 45000 ms. A null duration yields 0.
                    val pos = (progress.toFloat() / max * (duration ?: 0.0f) * 1000).roundToLong()
                    m.ctrl.currentTime.text = BaseVideoViewHolder.formatTime(pos)
                    lastSeekPosition = pos
                }
            }
        }
    }

    override fun onStartTrackingTouch(bar: SeekBar) {
        when (mode) {
            0 -> {
                bar.progressDrawable = seekBar.context.getDrawable(R.drawable.seekbar_progress_active)
                bar.thumb = seekBar.context.getDrawable(R.drawable.ellipse_active)
                val m = holder as MediaVideoViewHolder
                m.ctrl.rightControls.visibility = View.GONE
                val binding = m.ctrl
                binding.leftControls.visibility = View.GONE
                binding.footerContainer.visibility = View.VISIBLE
                binding.viewCount.text = BaseVideoViewHolder.formatTime(m.getPlayerModel().player?.duration ?: 0L)
                // Detached for the drag, so the holder gets no progress updates until
                // onStopTrackingTouch puts the listener back.
                m.getPlayerModel().progressListener = null
            }
            else -> {
                bar.progressDrawable = seekBar.context.getDrawable(R.drawable.seekbar_progress_active)
                bar.thumb = seekBar.context.getDrawable(R.drawable.ellipse_active)
                val m = holder as YtVideoViewHolder
                m.ctrl.rightControls.visibility = View.GONE
                val binding = m.ctrl
                binding.leftControls.visibility = View.GONE
                binding.footerContainer.visibility = View.VISIBLE
                val duration = m.getYtModel().duration
                binding.viewCount.text = BaseVideoViewHolder.formatTime(((duration ?: 0.0f) * 1000).roundToLong())
                m.getYtModel().progressListener = null
            }
        }
    }

    override fun onStopTrackingTouch(bar: SeekBar) {
        when (mode) {
            0 -> {
                val m = holder as MediaVideoViewHolder
                // The bar theme follows the playing flag again through syncProgressTheme.
                BaseVideoViewHolder.syncProgressTheme(m)
                val binding = m.ctrl
                binding.rightControls.visibility = View.VISIBLE
                binding.leftControls.visibility = View.VISIBLE
                binding.footerContainer.visibility = View.GONE
                lastSeekPosition?.let { pos ->
                    val playerModel = m.getPlayerModel()
                    val player = playerModel.player
                    // When there is no player, or the player still needs preparing, the position
                    // is stored as pendingSeekTime on the model instead of being sent.
                    if (player != null && !playerModel.needsPrepare) {
                        player.seekTo(pos)
                    } else {
                        playerModel.pendingSeekTime = pos
                    }
                    lastSeekPosition = null
                }
                m.getPlayerModel().progressListener = m.playerListener
            }
            else -> {
                val m = holder as YtVideoViewHolder
                BaseVideoViewHolder.syncProgressTheme(m)
                val binding = m.ctrl
                binding.rightControls.visibility = View.VISIBLE
                binding.leftControls.visibility = View.VISIBLE
                binding.footerContainer.visibility = View.GONE
                lastSeekPosition?.let { pos ->
                    val ytModel = m.getYtModel()
                    // Milliseconds are turned back into seconds for the page's seekTo function, so
                    // 45000 becomes 45.0.
                    val seconds: Float = pos / 1000.0f
                    ytModel.webView.evaluateJavascript("javascript:seekTo($seconds)", null)
                    lastSeekPosition = null
                }
                m.getYtModel().progressListener = m.ytListener
            }
        }
    }
}
