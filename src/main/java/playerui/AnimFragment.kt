package playerui

import android.animation.ObjectAnimator
import android.view.View
import androidx.fragment.app.Fragment

/** A player panel that fades in from its drag handle and out from its close button. */
open class AnimFragment : Fragment() {
    val fadeIn: ObjectAnimator = ObjectAnimator.ofFloat(null, View.ALPHA, 0f, 1f)
    val fadeOut: ObjectAnimator = ObjectAnimator.ofFloat(null, View.ALPHA, 1f, 0f)

    /** Points both animations at the panel's view and stops any running one. */
    open fun prepareAnim() {
        fadeIn.cancel()
        fadeOut.cancel()
        fadeIn.target = view
        fadeOut.target = view
    }
}
