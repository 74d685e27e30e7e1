/*
 * Animator listener with two modes, chosen by constructor. In the start-activity mode, at
 * animation end, it cancels the given job and posts a CacheEntry with code 0 carrying the
 * foreground flag, all skipped once the activity is destroyed or finishing. The view-swap mode
 * exchanges two views. With visible true it shows the first view and hides the second at animation
 * start. With false it hides the first and shows the second at the end, so each direction touches
 * the views only once.
 */
package app.startup2

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import kotlinx.coroutines.Job
import com.web.devbroodyy.max.browser.ui.start.StartActivity

class VisibilityAnimListener private constructor(
    val kind: Int,
    val visible: Boolean,
    val target: Any?,
    val secondary: Any?
) : AnimatorListenerAdapter() {
    constructor(activity: StartActivity, job: Job, isForeground: Boolean) : this(0, isForeground, activity, job)
    constructor(isVisible: Boolean, visibleView: View, hiddenView: View) : this(1, isVisible, visibleView, hiddenView)

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                super.onAnimationEnd(animation)
                val activity = target as StartActivity
                if (!activity.isDestroyedOrFinishing()) {
                    // Cancel errors are swallowed so the CacheEntry below is still posted.
                    try {
                        (secondary as Job).cancel(null)
                    } catch (e: Throwable) {
                        // Cancellation failures are ignored.
                    }
                    activity.postAction(CacheEntry(activity, visible, 0))
                }
                return
            }

            else -> {
                if (!visible) {
                    (target as View).setVisibility(View.INVISIBLE)
                    (secondary as View).setAlpha(1.0f)
                    (secondary as View).setVisibility(View.VISIBLE)
                }
                return
            }
        }
    }

    override fun onAnimationStart(animation: Animator) {
        when (kind) {
            0 -> {
                super.onAnimationStart(animation)
                return
            }
            else -> {
                if (visible) {
                    (target as View).setVisibility(View.VISIBLE)
                    (secondary as View).setAlpha(0.0f)
                    (secondary as View).setVisibility(View.INVISIBLE)
                }
                return
            }
        }
    }
}
