package compatui

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListenerAdapter

/**
 * Ends the fade of an action-mode bar: once the animation is over the bar is hidden. [owner] is
 * whoever ran the animation; [kind] tells which bar (2: the action mode's).
 */
class AnimationEndListener(@JvmField val owner: Any?, @JvmField val kind: Int) : ViewPropertyAnimatorListenerAdapter() {
    override fun onAnimationEnd(view: View) {
        view.visibility = View.GONE
    }
}
