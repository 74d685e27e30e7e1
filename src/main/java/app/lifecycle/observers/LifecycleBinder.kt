package app.lifecycle.observers

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.util2.AppUtils

/**
 * Ties an animator to a lifecycle: it pauses with the owner, resumes with it and is released
 * (listeners removed, cancelled) when the owner is destroyed. The kind says what the animator is:
 * 5 an ObjectAnimator (AppUtils.bindAnimatorToLifecycle), 6 an AnimatorSet, 7 a ValueAnimator
 * (AppUtils.bindValueAnimatorToLifecycle).
 */
class LifecycleBinder(
    private val animator: Animator,
    private val kind: Int
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> if (animator.isStarted) animator.pause()
            Lifecycle.Event.ON_RESUME -> if (animator.isPaused) animator.resume()
            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                release()
            }

            else -> Unit
        }
    }

    private fun release() {
        when {
            kind == 5 && animator is ObjectAnimator -> AppUtils.releaseObjectAnimatorBeforeRegister(animator)
            kind == 6 && animator is AnimatorSet -> AppUtils.releaseAnimatorSetBeforeRegister(animator)
            else -> try {
                animator.removeAllListeners()
                (animator as? ValueAnimator)?.removeAllUpdateListeners()
                animator.cancel()
            } catch (_: Throwable) {
            }
        }
    }
}
