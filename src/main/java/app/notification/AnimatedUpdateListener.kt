package app.notification

import android.animation.ValueAnimator
import com.web.devbroodyy.max.browser.databinding.LayoutDplkGarbageBinding

/**
 * Writes a counting animator's value as a percentage into the storage card's title (the
 * deeplink dialog's clean card counts up to the used share). [kind] only tells the merged
 * listeners apart.
 */
class AnimatedUpdateListener(
    private val binding: LayoutDplkGarbageBinding,
    private val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        binding.titleText.text = "${animation.animatedValue}%"
    }
}
