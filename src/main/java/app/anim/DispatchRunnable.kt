/*
 * Runs one queued batch of SlideItemAnimator's pending moves, changes or additions, animating each
 * view back to rest with the owner's matching duration. Each holder joins the owner's running set
 * (moveAnimations, changeAnimations or addAnimations) just before its animation starts. When that
 * animation ends, the holder leaves the set and dispatchFinishedWhenDone is called. The batch is
 * emptied and dropped from the owner's list of batches right after its animations are started.
 */
package app.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Starts one batch of [SlideItemAnimator]: kind 0 the moves, kind 1 the changes, kind 2 the
 * additions. Each view animates back to translation 0 (and alpha 1 where it faded); the batch
 * leaves its list once started.
 */
class DispatchRunnable(
    private val batch: ArrayList<*>,
    private val owner: SlideItemAnimator,
    private val kind: Int
) : Runnable {

    /**
     * Any kind other than 0 or 1 is treated as additions, so the batch must hold ViewHolders then.
     */
    override fun run() {
        when (kind) {
            0 -> {
                for (item in batch) animateMove(item as MoveInfo)
                // The animations are already started, so the batch list itself is no longer needed
                // and leaves the owner's pending list.
                batch.clear()
                owner.movesList.remove(batch)
            }
            1 -> {
                for (item in batch) animateChange(item as ChangeInfo)
                batch.clear()
                owner.changesList.remove(batch)
            }
            else -> {
                for (item in batch) animateAdd(item as RecyclerView.ViewHolder)
                batch.clear()
                owner.additionsList.remove(batch)
            }
        }
    }

    private fun animateMove(move: MoveInfo) {
        val holder = move.holder
        val view = holder.itemView
        // Example: fromX 10, toX 40 gives deltaX 30, so X animates to 0; an axis with delta 0 gets
        // no target and keeps its translation.
        val deltaX = move.toX - move.fromX
        val deltaY = move.toY - move.fromY
        if (deltaX != 0) view.animate().translationX(0.0f)
        if (deltaY != 0) view.animate().translationY(0.0f)
        val animation = view.animate()
        // Added before start, so the holder is counted as running before any end callback can
        // remove it.
        owner.moveAnimations.add(holder)
        animation.setDuration(owner.moveDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) {
                owner.dispatchMoveStarting(holder)
            }

            // A cancelled move snaps only the moved axes to 0, leaving the view without an offset.
            override fun onAnimationCancel(animator: Animator) {
                if (deltaX != 0) view.translationX = 0.0f
                if (deltaY != 0) view.translationY = 0.0f
            }

            override fun onAnimationEnd(animator: Animator) {
                // view.animate() returns the same animator for the view each time, so the listener
                // is cleared to keep later animations of this view from running these callbacks.
                animation.setListener(null)
                owner.dispatchMoveFinished(holder)
                owner.moveAnimations.remove(holder)
                owner.dispatchFinishedWhenDone()
            }
        }).start()
    }

    private fun animateChange(change: ChangeInfo) {
        val oldHolder = change.oldHolder
        val newHolder = change.newHolder
        if (oldHolder != null) {
            val view = oldHolder.itemView
            val oldAnimation = view.animate().setDuration(owner.changeDuration)
            owner.changeAnimations.add(oldHolder)
            // The old view slides by the full move while fading out, e.g. fromY 0 and toY 80 gives
            // translationY 80.
            oldAnimation.translationX((change.toX - change.fromX).toFloat())
            oldAnimation.translationY((change.toY - change.fromY).toFloat())
            oldAnimation.alpha(0.0f).setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animator: Animator) {
                    owner.dispatchChangeStarting(oldHolder, true)
                }

                override fun onAnimationEnd(animator: Animator) {
                    oldAnimation.setListener(null)
                    // Alpha and translation are reset so the faded-out view is at rest when it is
                    // reused.
                    view.alpha = 1.0f
                    view.translationX = 0.0f
                    view.translationY = 0.0f
                    owner.dispatchChangeFinished(oldHolder, true)
                    owner.changeAnimations.remove(oldHolder)
                    owner.dispatchFinishedWhenDone()
                }
            }).start()
        }
        // Old and new holders are each optional; the new view animates to translation 0 and alpha
        // 1.
        if (newHolder != null) {
            val newView = newHolder.itemView
            val newAnimation = newView.animate()
            owner.changeAnimations.add(newHolder)
            newAnimation.translationX(0.0f).translationY(0.0f).setDuration(owner.changeDuration)
                .alpha(1.0f).setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animator: Animator) {
                        owner.dispatchChangeStarting(newHolder, false)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                        newAnimation.setListener(null)
                        newView.alpha = 1.0f
                        newView.translationX = 0.0f
                        newView.translationY = 0.0f
                        owner.dispatchChangeFinished(newHolder, false)
                        owner.changeAnimations.remove(newHolder)
                        owner.dispatchFinishedWhenDone()
                    }
                }).start()
        }
    }

    private fun animateAdd(holder: RecyclerView.ViewHolder) {
        val view = holder.itemView
        val animation = view.animate()
        owner.addAnimations.add(holder)
        // Additions only fade in; the view's position is not animated.
        animation.alpha(1.0f).setDuration(owner.addDuration).setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animator: Animator) {
                owner.dispatchAddStarting(holder)
            }

            // A cancelled add leaves the view fully visible.
            override fun onAnimationCancel(animator: Animator) {
                view.alpha = 1.0f
            }

            override fun onAnimationEnd(animator: Animator) {
                animation.setListener(null)
                owner.dispatchAddFinished(holder)
                owner.addAnimations.remove(holder)
                owner.dispatchFinishedWhenDone()
            }
        }).start()
    }
}
