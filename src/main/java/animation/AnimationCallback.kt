/*
 * Sends animator start, end and cancel events to one of many kinds of target, chosen by the
 * integer kind fixed at construction. Each kind casts target to its own type, so a mismatched pair
 * fails with a ClassCastException at the first event that handles that kind. On end, every kind
 * outside 0 to 13 is treated as NewsDetailActivity. On start and cancel, unlisted kinds fall back
 * to the adapter's empty handling. Kind 12 runs the same reset on cancel and on end, so the target
 * is cleared however its animation stops.
 */
package animation

import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.view.View
import androidx.appcompat.widget.ActionBarOverlayLayout
import androidx.lifecycle.lifecycleScope
import app.anim.AnimHolder
import app.control.Stoppable
import app.countdown.ActionListenerImpl
import app.data.AdRevenueTracker
import app.data.DownloadHolder
import app.graphics.ColorTarget
import app.lifecycle.observers.LifecycleBinder
import app.motion.TranslateHolder
import app.news.AnimatorLoopBlock
import app.shortvideo.BaseVideoViewHolder
import app.slide.SlideController
import app.tint.ColorTintHelper
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.tp.adx.sdk.ui.views.CountDownAnimiView
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ActivityNewsDetailBinding
import com.web.devbroodyy.max.browser.ui.news.NewsDetailActivity
import java.util.ArrayList
import kotlinx.coroutines.launch

// One listener shared by many animations; kind selects what the target is and what to do.
class AnimationCallback(val target: Any, val kind: Int) : AnimatorListenerAdapter() {

    /**
     * Only kind 12 does work on cancel. It resets the same two fields as its end branch.
     */
    override fun onAnimationCancel(cancelledAnimator: Animator) {
        when (kind) {
            12 -> (target as ActionBarOverlayLayout).let {
                it.P = null
                it.C = false
            }
            else -> super.onAnimationCancel(cancelledAnimator)
        }
    }

    override fun onAnimationEnd(endAnimator: Animator) {
        when (kind) {
            0 -> {
                val holder = target as ViewController
                holder.finishAnimation()
                // Removing this listener after finishAnimation stops a restarted animator from
                // calling finishAnimation again through this instance.
                endAnimator.removeListener(this)
            }
            1 -> {
                val tc = target as ColorTarget
                // Loops over a copy of layers, so changes to the list during the tint calls do not
                // disturb the loop. Layers whose source has no tint list are skipped.
                for (ci in ArrayList(tc.layers)) {
                    val csl = ci.source.tintList ?: continue
                    ColorTintHelper.applyTintList(tc, csl)
                }
            }
            2 -> (target as BaseVideoViewHolder).let { h ->
                h.controlsShown.setValue(false)
            }
            3 -> (target as HideBottomViewOnScrollBehavior<*>).let {
                it.h = null
            }
            4 -> (target as BottomSheetBehavior<*>).let {
                it.J(BottomSheetBehavior.STATE_HIDDEN)
                // requestLayout runs only when both the held reference and its get() result are
                // non-null.
                val reference = it.U
                if (reference != null && reference.get() != null) {
                    (it.U.get() as View).requestLayout()
                }
            }
            // Kind 5 pairs with onAnimationStart. animationState is 2 and runningAnimator is set
            // while the animation runs, and both return to 0 and null here.
            5 -> (target as SlideController).let {
                it.animationState = 0
                it.runningAnimator = null
            }
            6 -> (target as AdRevenueTracker).let {
                // Clears valueAnimator only if it is the animator that just ended, so a newer
                // animator stored in the meantime is kept.
                if (it.valueAnimator === endAnimator) {
                    it.valueAnimator = null
                }
            }
            7 -> {
                val holder = target as TranslateHolder
                // Both the view's translation and the holder's own offset go back to 0.
                holder.view.setTranslationY(0f)
                holder.applyOffset(0f)
            }
            8 -> (target as SideSheetBehavior<*>).let {
                it.x(SideSheetBehavior.STATE_HIDDEN)
                val sc = it.p
                if (sc != null && sc.get() != null) {
                    (it.p.get() as View).requestLayout()
                }
            }
            9 -> (target as AnimHolder).let {
                it.reset()
                // Resets the holder and then starts its animator again, all from inside this end
                // callback.
                it.animator.start()
            }
            10 -> ((target as DownloadHolder).target as Stoppable).stop()
            11 -> (target as ExpandableTransformationBehavior).b = null
            12 -> (target as ActionBarOverlayLayout).let {
                it.P = null
                it.C = false
            }
            13 -> {
                // Calls the adapter's end handling first. The countdown host is then notified only
                // if a listener is set, and the view becomes clickable only once the countdown has
                // ended.
                super.onAnimationEnd(endAnimator)
                (target as CountDownAnimiView).let { cdv ->
                    val listener = cdv.B
                    if (listener != null) {
                        (listener as ActionListenerImpl).host.onCountDownFinished()
                    }
                    cdv.isClickable = true
                }
            }
            else -> {
                // Default branch. It builds the half-hide animation for the btnMore button, stores
                // it in fabAnimator, binds it to the activity lifecycle and starts it after a 300
                // ms delay.
                val activity = target as NewsDetailActivity
                val obj = AnimatorInflater.loadAnimator(
                    activity,
                    R.animator.fab_half_hide
                ) as AnimatorSet
                activity.fabAnimator = obj
                obj.setTarget((activity.getBinding() as ActivityNewsDetailBinding).btnMore)
                activity.lifecycle.addObserver(LifecycleBinder(obj, 6))
                obj.setStartDelay(300L)
                obj.start()
                // The loop block runs in lifecycleScope, so the job is cancelled when the activity
                // is destroyed. The handle is kept in noNetworkJob.
                activity.noNetworkJob = activity.lifecycleScope.launch(block = AnimatorLoopBlock(obj))
            }
        }
    }

    override fun onAnimationStart(startAnimator: Animator) {
        when (kind) {
            1 -> {
                val tc = target as ColorTarget
                for (ci in ArrayList(tc.layers)) {
                    val source = ci.source
                    val csl = source.tintList ?: continue
                    // Uses the tint colour for the source's current drawable state and falls back
                    // to the list's default colour.
                    ColorTintHelper.applyTint(tc, csl.getColorForState(source.drawableState, csl.defaultColor))
                }
            }
            5 -> (target as SlideController).let {
                it.stateCallback.notifyState(0, false)
                it.animationState = 2
                it.runningAnimator = startAnimator
            }
            else -> super.onAnimationStart(startAnimator)
        }
    }
}
