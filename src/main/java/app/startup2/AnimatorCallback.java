/*
 * Animator listener whose mode selects one of two jobs. In modes 0 and 1 it acts only when a
 * start-screen animation ends: if the StartActivity is still alive, it cancels the given Job and
 * queues a StartActionRunnable of the same mode to run once the activity is resumed. In mode 2 it
 * drives a repeating spinner: start resets the drawable's rotation count, and each repeat moves
 * the ring to its next colour and then either counts a rotation or restarts the animator.
 */
package app.startup2;

import android.animation.Animator;

import com.web.devbroodyy.max.browser.ui.start.StartActivity;

import kotlinx.coroutines.Job;

import spinner.SpinnerDrawable;
import spinner.SpinnerRing;

/**
 * Modes 0 and 1 use a StartActivity source with a Job target. Mode 2 uses a
 * SpinnerDrawable target with a SpinnerRing source.
 */
public final class AnimatorCallback implements Animator.AnimatorListener {
    public final int mode;
    public final Object target;
    public final Object source;

    public AnimatorCallback(StartActivity startActivity, Job coroutineJob, int i) {
        this.mode = i;
        this.source = startActivity;
        this.target = coroutineJob;
    }

    public AnimatorCallback(SpinnerDrawable drawable, SpinnerRing ring) {
        this.mode = 2;
        this.target = drawable;
        this.source = ring;
    }

    private final void skipStart(Animator animator) {
    }

    private final void skipEnd(Animator animator) {
    }

    private final void skipCancel(Animator animator) {
    }

    private final void skipRepeat(Animator animator) {
    }

    private final void skipStartOther(Animator animator) {
    }

    private final void skipEndOther(Animator animator) {
    }

    private final void skipCancelOther(Animator animator) {
    }

    private final void skipRepeatOther(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        int mode = this.mode;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                StartActivity startActivity = (StartActivity) this.source;
                // A finishing or destroyed activity skips everything, so no runnable is queued for
                // it.
                if (!startActivity.isFinishingOrDestroyed()) {
                    ((Job) this.target).cancel(null);
                    // Runnable mode 0 clears the view model's loading and pending flags and then
                    // proceeds.
                    startActivity.runWhenResumed(new StartActionRunnable(startActivity, 0));
                    return;
                }
                return;
            case 1:
                StartActivity startActivity2 = (StartActivity) this.source;
                if (!startActivity2.isFinishingOrDestroyed()) {
                    ((Job) this.target).cancel(null);
                    // Also cancels the activity's own loadingJob; a null field is skipped.
                    Job cancelableJob = startActivity2.loadingJob;
                    if (cancelableJob != null) {
                        cancelableJob.cancel(null);
                    }
                    // Runnable mode 1 tries to show an ad first, and proceeds only when none is
                    // shown and the view model is not waiting.
                    startActivity2.runWhenResumed(new StartActionRunnable(startActivity2, 1));
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.mode) {
            case 0:
            case 1:
                return;
            default:
                // Advance the spinner to its next colour; restart the animation when a finish was requested.
                SpinnerDrawable drawable = (SpinnerDrawable) this.target;
                SpinnerRing ring = (SpinnerRing) this.source;
                // Settles the ring at interpolated time 1.0; the starting fields are then copied
                // from its current trim and rotation, so the next cycle begins from them.
                drawable.applyTransformation(1.0f, ring, true);
                ring.startingStartTrim = ring.startTrim;
                ring.startingEndTrim = ring.endTrim;
                ring.startingRotation = ring.rotation;
                // Wraps the colour index: with 4 colours, index 3 moves back to 0.
                ring.setColorIndex((ring.colorIndex + 1) % ring.colors.length);
                // When a finish was requested, the flag is cleared and the animator restarts from
                // zero with a 1332 ms duration, hiding the arrow, and no rotation is counted.
                if (drawable.finishing) {
                    drawable.finishing = false;
                    animator.cancel();
                    animator.setDuration(1332L);
                    animator.start();
                    if (ring.showArrow) {
                        ring.showArrow = false;
                        return;
                    }
                    return;
                }
                // Otherwise one more full rotation is counted; onAnimationStart sets this back to
                // 0.
                drawable.rotationCount += 1.0f;
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
            case 1:
                return;
            default:
                ((SpinnerDrawable) this.target).rotationCount = 0.0f;
                return;
        }
    }
}
