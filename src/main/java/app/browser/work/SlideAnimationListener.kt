/*
 * Slides the overlay while a ValueAnimator runs: the controls view moves up and the time bar moves
 * down, each by the animated fraction of its own height. For example, a value of 0.5 on a 120-px
 * controls view gives a translationY of -60. Both modes behave the same, and the animated value
 * must be a Float for the cast to succeed.
 */
package app.browser.work

class SlideAnimationListener(
    private val owner: PlayerOverlayController,
    private val mode: Int
) : java.lang.Object(),
    android.animation.ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: android.animation.ValueAnimator) {
        when(mode) {
            0 -> {
                val animatedValue = animator.animatedValue as Float
                owner.controlsView?.let { it.setTranslationY(animatedValue * -it.getHeight()) }
                owner.timeBar?.let { it.setTranslationY(animatedValue * it.getHeight()) }
            }
            else -> {
                val animatedValue = animator.animatedValue as Float
                owner.controlsView?.let { it.setTranslationY(animatedValue * -it.getHeight()) }
                owner.timeBar?.let { it.setTranslationY(animatedValue * it.getHeight()) }
            }
        }
    }
}
