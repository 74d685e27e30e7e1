/*
 * Update listener that writes each animated value as the info layout's top margin and sets the
 * other three margins to zero. It then calls requestLayout so the new margin takes effect. Both
 * ordinal branches do exactly the same thing.
 */
package app.browser.actions

import android.animation.ValueAnimator
import android.view.ViewGroup

/**
 * Applies the animated value as the top margin of the info layout.
 */
class TopMarginAnimListener(
    private val ordinal: Int,
    private val fragment: WebFragment
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(value: ValueAnimator) {
        when (ordinal) {
            0 -> {
                val params = fragment.binding!!.infoLayout.layoutParams as ViewGroup.MarginLayoutParams
                // The cast needs an animator that yields Int values, such as ValueAnimator.ofInt;
                // Float values would throw ClassCastException.
                params.setMargins(0, value.animatedValue as Int, 0, 0)
                fragment.binding!!.infoLayout.requestLayout()
            }
            else -> {
                val layoutParams = fragment.binding!!.infoLayout.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(0, value.animatedValue as Int, 0, 0)
                fragment.binding!!.infoLayout.requestLayout()
            }
        }
    }
}
