package app.lottie

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.util2.AppUtils
import com.airbnb.lottie.LottieAnimationView

/**
 * Ties a Lottie view to a lifecycle (AppUtils.bindLottieToLifecycle, kind 2): the animation pauses
 * with the owner, resumes with it, and is released with its caches when the owner is destroyed.
 */
class LottieBinder(
    private val kind: Int,
    private val view: LottieAnimationView,
    private val context: Context?
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_PAUSE -> if (view.isAnimating) {
                view.pauseAnimation()
                paused = true
            }

            Lifecycle.Event.ON_RESUME -> if (paused) {
                paused = false
                view.resumeAnimation()
            }

            Lifecycle.Event.ON_DESTROY -> {
                source.lifecycle.removeObserver(this)
                AppUtils.releaseAnimation(view, context)
            }

            else -> Unit
        }
    }

    private var paused = false
}
