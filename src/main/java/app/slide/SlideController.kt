package app.slide

import android.animation.Animator

/**
 * A sliding panel as [animation.AnimationCallback] (kind 5) drives it: [animationState] is 2
 * while its slide runs and 0 after, [runningAnimator] the slide running, and [stateCallback] is
 * told when a slide starts.
 */
interface SlideController {
    var animationState: Int
    var runningAnimator: Animator?
    val stateCallback: StateCallback

    /** Told the panel's new state and whether it was set by the user. */
    fun interface StateCallback {
        fun notifyState(state: Int, fromUser: Boolean)
    }
}
