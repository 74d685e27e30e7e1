/*
 * Writes each animated integer value into the start screen's progress text with a percent sign,
 * e.g. 42 becomes "42%"; both kinds do this, and neither updates a closing activity.
 */
package app.startup2

import android.animation.ValueAnimator
import com.web.devbroodyy.max.browser.ui.start.StartActivity

// Shows the animated start-up progress as a percentage.
class StartProgressListener(val activity: StartActivity, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                if (!activity.isClosing()) {
                    // The animator must produce Int values, or this cast throws.
                    val intValue = animation.animatedValue as Int
                    val binding = activity.binding
                    val text = "$intValue%"
                    binding.tvProgress.setText(text)
                }
            }
            else -> {
                if (!activity.isClosing()) {
                    val intValue = animation.animatedValue as Int
                    val binding = activity.binding
                    val text = "$intValue%"
                    binding.tvProgress.setText(text)
                }
            }
        }
    }
}
