/*
 * Listener that acts only when an animation ends: it sets the fragment's pendingHeight to 0 when
 * ordinal is 0, and to 2 for any other ordinal.
 */
package app.browser.actions

import android.animation.Animator

/**
 * Stores the fragment's state (0 or 2, by [ordinal]) when an animation ends.
 */
class AnimatorStateListener(
    private val ordinal: Int,
    private val fragment: WebFragment
) : Animator.AnimatorListener {
    override fun onAnimationStart(p0: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        when (ordinal) {
            0 -> fragment.pendingHeight = 0
            else -> fragment.pendingHeight = 2
        }
    }

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationRepeat(p0: Animator) {
    }
}
