package app.drama

import android.widget.SeekBar
import com.web.devbroodyy.max.browser.ui.drama.DramaDetailActivity

/**
 * The drama player's seek bar: a drag shows the time under the thumb and keeps the controls
 * shown; releasing it restarts the progress timer from there.
 */
class DramaSeekBarListener(private val activity: DramaDetailActivity) : SeekBar.OnSeekBarChangeListener {

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        if (!fromUser) return
        activity.seekPosition = progress
        activity.binding.timeText.text = activity.formatTime2(progress * 1000L)
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        activity.handler.removeCallbacks(activity.autoHideRunnable)
        activity.countdownJob?.cancel()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        activity.startCountdown(activity.seekPosition * 1000L)
        activity.handler.postDelayed(activity.autoHideRunnable, DetailClickListener.AUTO_HIDE_MS)
    }
}
