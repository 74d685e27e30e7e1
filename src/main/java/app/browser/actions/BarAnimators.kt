package app.browser.actions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

/*
 * The web page's top bar sliding away while the page scrolls down and back while it scrolls up
 * (DownloadBarRunnable kind 1): the animated value is the bar's vertical offset, from 0 (shown)
 * to minus its height (hidden). [kind] 0 shows the bar, 1 hides it.
 */

/** Moves the top bar by each animated offset. */
class BarAnimatorUpdateListener(private val fragment: WebFragment, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val offset = animation.animatedValue as Int
        fragment.viewBinding?.topNaviBar?.translationY = offset.toFloat()
    }
}

/** Marks the bar shown (0) or hidden (2) when its animation ends, which lets the next one start. */
class BarAnimatorListener(private val fragment: WebFragment, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fragment.barState = if (kind == 0) 0 else 2
    }

    override fun onAnimationCancel(animation: Animator) = onAnimationEnd(animation)
}
