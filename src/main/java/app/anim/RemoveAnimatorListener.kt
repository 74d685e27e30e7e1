package app.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

/**
 * Ends one removal of [SlideItemAnimator]: the faded view gets its alpha and position back for
 * reuse, the removal is reported and the holder leaves the running list.
 */
class RemoveAnimatorListener(
    private val owner: SlideItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val animation: ViewPropertyAnimator,
    private val view: View,
    private val startX: Float
) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {
        owner.dispatchRemoveStarting(holder)
    }

    override fun onAnimationEnd(animator: Animator) {
        animation.setListener(null)
        view.alpha = 1.0f
        view.x = startX
        owner.dispatchRemoveFinished(holder)
        owner.removeAnimations.remove(holder)
        owner.dispatchFinishedWhenDone()
    }
}
