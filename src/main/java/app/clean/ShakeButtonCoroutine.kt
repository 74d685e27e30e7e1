/*
 * Repeatedly shakes a button sideways while the given scope is active. Each shake plays four 100
 * ms translationX steps in sequence (0→10→-10→10→0 pixels), 400 ms in total. When the scope is
 * cancelled, `delay` throws CancellationException and the loop ends.
 */
package app.clean

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.widget.Button
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ShakeButtonCoroutine(
    private val dialog: DeeplinkDialog,
    private val targetButton: Button,
) {
    suspend fun run(scope: CoroutineScope) {
        // Shakes the button once, then waits 5 seconds before the next shake
        while (scope.isActive) {
            val animators = listOf(
                ObjectAnimator.ofFloat(targetButton, "translationX", 0f, 10f),
                ObjectAnimator.ofFloat(targetButton, "translationX", 10f, -10f),
                ObjectAnimator.ofFloat(targetButton, "translationX", -10f, 10f),
                ObjectAnimator.ofFloat(targetButton, "translationX", 10f, 0f)
            )
            for (animator in animators) {
                animator.duration = 100L
            }
            val set = AnimatorSet()
            set.playSequentially(animators)
            set.start()
            // `start()` returns immediately, so this wait begins with the animation. A shake
            // therefore starts every 5 seconds, with about 4.6 seconds of stillness between
            // shakes.
            delay(5000L)
        }
    }
}
