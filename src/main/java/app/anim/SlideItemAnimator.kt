/*
 * Animates RecyclerView items: removed and added items fade, and moved and changed items slide,
 * all through each view's ViewPropertyAnimator. The animate* calls only prime the views and queue
 * work in the pending lists. runPendingAnimations then starts removals at once and hands moves,
 * changes and additions as batches to DispatchRunnable, delaying later stages until the earlier
 * ones would be done. The pending lists, batch lists and *Animations lists together decide
 * isRunning. endAnimation and endAnimations settle views, dispatch the matching finished callbacks
 * and prune these lists.
 */
package app.anim

import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

class SlideItemAnimator : SimpleItemAnimator() {

    /**
     * These lists track holders as animating in each stage. endAnimation drops a holder from them,
     * and endAnimations cancels their view animators.
     */
    val addAnimations = ArrayList<RecyclerView.ViewHolder>()
    /**
     * These are batches already handed to a DispatchRunnable. A batch is dropped from its list
     * once endAnimation or endAnimations empties it.
     */
    val additionsList = ArrayList<ArrayList<RecyclerView.ViewHolder>>()
    val changeAnimations = ArrayList<RecyclerView.ViewHolder>()
    val changesList = ArrayList<ArrayList<ChangeInfo>>()
    val moveAnimations = ArrayList<RecyclerView.ViewHolder>()
    val movesList = ArrayList<ArrayList<MoveInfo>>()
    /**
     * This is work queued by the animate* calls and consumed and cleared by runPendingAnimations.
     */
    val pendingAdditions = ArrayList<RecyclerView.ViewHolder>()
    val pendingChanges = ArrayList<ChangeInfo>()
    val pendingMoves = ArrayList<MoveInfo>()
    val pendingRemovals = ArrayList<RecyclerView.ViewHolder>()
    val removeAnimations = ArrayList<RecyclerView.ViewHolder>()

    fun clearEmptyChanges(changes: ArrayList<ChangeInfo>, holder: RecyclerView.ViewHolder) {
        // The walk goes backwards so removing the current element does not shift elements still to
        // be visited. An info is removed only once both of its holders have been ended.
        var i = changes.size - 1
        if (i < 0) return
        while (true) {
            val info = changes[i]
            if (endChangeAnimation(info, holder) && info.oldHolder == null && info.newHolder == null) {
                changes.remove(info)
            }
            i = i - 1
            if (i < 0) break
        }
    }

    override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
        // The reset comes first because ending earlier animations sets alpha back to 1. The zero
        // alpha set afterwards is the start of the fade-in.
        resetAnimation(holder)
        holder.itemView.alpha = 0.0f
        pendingAdditions.add(holder)
        return true
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        // The same holder arrives when canReuseUpdatedViewHolder returned true, so the change is
        // handled as a plain move.
        if (oldHolder === newHolder) {
            return animateMove(oldHolder, fromX, fromY, toX, toY)
        }
        // The old view's translation and alpha are saved before resetAnimation clears them and
        // restored afterwards, so the view leaves from where it currently appears.
        val prevTX = oldHolder.itemView.translationX
        val prevTY = oldHolder.itemView.translationY
        val prevA = oldHolder.itemView.alpha
        resetAnimation(oldHolder)
        oldHolder.itemView.translationX = prevTX
        oldHolder.itemView.translationY = prevTY
        oldHolder.itemView.alpha = prevA
        resetAnimation(newHolder)
        // The new view starts offset back by the remaining distance. For example, fromX 0, toX 100
        // and an old translation of 10 give translationX -90.
        newHolder.itemView.translationX = -((toX - fromX - prevTX).toInt().toFloat())
        newHolder.itemView.translationY = -((toY - fromY - prevTY).toInt().toFloat())
        newHolder.itemView.alpha = 0.0f
        val changeInfo = ChangeInfo()
        changeInfo.oldHolder = oldHolder
        changeInfo.newHolder = newHolder
        changeInfo.fromX = fromX
        changeInfo.fromY = fromY
        changeInfo.toX = toX
        changeInfo.toY = toY
        pendingChanges.add(changeInfo)
        return true
    }

    override fun animateMove(
        holder: RecyclerView.ViewHolder,
        fromX: Int,
        fromY: Int,
        toX: Int,
        toY: Int
    ): Boolean {
        val view = holder.itemView
        // The start includes any current translation, so an item caught mid-slide continues from
        // its visible place. For example, fromX 40 with translationX -15 starts at 25.
        val startX = fromX + view.translationX.toInt()
        val startY = fromY + holder.itemView.translationY.toInt()
        resetAnimation(holder)
        val deltaX = toX - startX
        val deltaY = toY - startY
        // When there is nothing to animate, the move is reported finished right away, and
        // returning false tells RecyclerView that no animation was scheduled.
        if (deltaX == 0 && deltaY == 0) {
            dispatchMoveFinished(holder)
            return false
        }
        if (deltaX != 0) {
            // Offsetting by the negative delta puts the view back at its start; the later
            // animation back to zero slides it into its new place.
            view.translationX = (-deltaX).toFloat()
        }
        if (deltaY != 0) {
            view.translationY = (-deltaY).toFloat()
        }
        val moveInfo = MoveInfo()
        moveInfo.holder = holder
        moveInfo.fromX = startX
        moveInfo.fromY = startY
        moveInfo.toX = toX
        moveInfo.toY = toY
        pendingMoves.add(moveInfo)
        return true
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
        resetAnimation(holder)
        pendingRemovals.add(holder)
        return true
    }

    fun endChangeAnimation(changeInfo: ChangeInfo, holder: RecyclerView.ViewHolder): Boolean {
        // This is true when the holder was the old side of the change, and it is passed on as the
        // oldItem flag of dispatchChangeFinished.
        var wasOld = false
        if (changeInfo.newHolder === holder) {
            changeInfo.newHolder = null
        } else {
            // If the holder belongs to neither side, the method returns false with nothing reset
            // or dispatched.
            if (changeInfo.oldHolder !== holder) return false
            changeInfo.oldHolder = null
            wasOld = true
        }
        holder.itemView.alpha = 1.0f
        holder.itemView.translationX = 0.0f
        holder.itemView.translationY = 0.0f
        dispatchChangeFinished(holder, wasOld)
        return true
    }

    override fun canReuseUpdatedViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ): Boolean {
        // Non-empty payloads let the same holder be rebound in place, which routes the change
        // through animateMove.
        return payloads.isNotEmpty() || super.canReuseUpdatedViewHolder(viewHolder, payloads)
    }

    fun cancelAll(viewHolders: List<RecyclerView.ViewHolder>) {
        var i = viewHolders.size - 1
        if (i < 0) return
        while (true) {
            val holder = viewHolders[i]
            holder.itemView.animate().cancel()
            i = i - 1
            if (i < 0) break
        }
    }

    fun dispatchFinishedWhenDone() {
        // The all-done callback is sent only once no queued or running work remains in any list.
        if (!isRunning()) {
            dispatchAnimationsFinished()
        }
    }

    /**
     * This settles one holder everywhere it can appear. Pending and batched moves, changes,
     * removals and additions each get the view reset and their finished callback. The holder is
     * then dropped from the running lists.
     */
    override fun endAnimation(item: RecyclerView.ViewHolder) {
        val view = item.itemView
        view.animate().cancel()

        // Backward walks here and below allow removal during iteration without skipping elements.
        var i = pendingMoves.size - 1
        if (i >= 0) {
            while (true) {
                val move = pendingMoves[i]
                if (move.holder === item) {
                    view.translationY = 0.0f
                    view.translationX = 0.0f
                    dispatchMoveFinished(item)
                    pendingMoves.removeAt(i)
                }
                i = i - 1
                if (i < 0) break
            }
        }

        clearEmptyChanges(pendingChanges, item)

        if (pendingRemovals.remove(item)) {
            view.alpha = 1.0f
            dispatchRemoveFinished(item)
        }

        if (pendingAdditions.remove(item)) {
            view.alpha = 1.0f
            dispatchAddFinished(item)
        }

        var j = changesList.size - 1
        if (j >= 0) {
            while (true) {
                val idx = j
                val changes = changesList[idx]
                clearEmptyChanges(changes, item)
                // A batch whose last change has been ended is dropped, so that isRunning can
                // become false.
                if (changes.isEmpty()) {
                    changesList.removeAt(idx)
                }
                j = idx - 1
                if (j < 0) break
            }
        }

        var k = movesList.size - 1
        if (k >= 0) {
            while (true) {
                val idx1 = k
                val moves = movesList[idx1]
                var m = moves.size - 1
                if (m >= 0) {
                    while (true) {
                        val mv = moves[m]
                        if (mv.holder === item) {
                            view.translationY = 0.0f
                            view.translationX = 0.0f
                            dispatchMoveFinished(item)
                            moves.removeAt(m)
                            if (moves.isEmpty()) {
                                movesList.removeAt(idx1)
                            }
                            // Only the first matching move in a batch is settled; the inner search
                            // stops there.
                            break
                        }
                        m = m - 1
                        if (m < 0) break
                    }
                }
                k = idx1 - 1
                if (k < 0) break
            }
        }

        var n = additionsList.size - 1
        if (n >= 0) {
            while (true) {
                val idx = n
                val additions = additionsList[idx]
                if (additions.remove(item)) {
                    view.alpha = 1.0f
                    dispatchAddFinished(item)
                    if (additions.isEmpty()) {
                        additionsList.removeAt(idx)
                    }
                }
                n = idx - 1
                if (n < 0) break
            }
        }

        removeAnimations.remove(item)
        addAnimations.remove(item)
        moveAnimations.remove(item)
        changeAnimations.remove(item)
        dispatchFinishedWhenDone()
    }

    /**
     * Pending work is finished first, without ever being started. If nothing is left running after
     * that, the method returns before the batches are settled.
     */
    override fun endAnimations() {
        for (i in pendingMoves.indices.reversed()) {
            val move = pendingMoves[i]
            val v = move.holder.itemView
            v.translationY = 0.0f
            v.translationX = 0.0f
            dispatchMoveFinished(move.holder)
            pendingMoves.removeAt(i)
        }
        for (i in pendingRemovals.indices.reversed()) {
            dispatchRemoveFinished(pendingRemovals[i])
            pendingRemovals.removeAt(i)
        }
        for (i in pendingAdditions.indices.reversed()) {
            val h = pendingAdditions[i]
            h.itemView.alpha = 1.0f
            dispatchAddFinished(h)
            pendingAdditions.removeAt(i)
        }
        for (i in pendingChanges.indices.reversed()) {
            val c = pendingChanges[i]
            // Each side of the change is ended separately, so a dispatchChangeFinished call is
            // made for every holder still set.
            c.oldHolder?.let { endChangeAnimation(c, it) }
            c.newHolder?.let { endChangeAnimation(c, it) }
        }
        pendingChanges.clear()
        if (!isRunning()) return
        for (i in movesList.indices.reversed()) {
            val moves = movesList[i]
            for (j in moves.indices.reversed()) {
                val move = moves[j]
                val v = move.holder.itemView
                v.translationY = 0.0f
                v.translationX = 0.0f
                dispatchMoveFinished(move.holder)
                moves.removeAt(j)
                if (moves.isEmpty()) {
                    movesList.remove(moves)
                }
            }
        }
        for (i in additionsList.indices.reversed()) {
            val additions = additionsList[i]
            for (j in additions.indices.reversed()) {
                val holder = additions[j]
                holder.itemView.alpha = 1.0f
                dispatchAddFinished(holder)
                additions.removeAt(j)
                if (additions.isEmpty()) {
                    additionsList.remove(additions)
                }
            }
        }
        for (i in changesList.indices.reversed()) {
            val changes = changesList[i]
            for (j in changes.indices.reversed()) {
                val change = changes[j]
                change.oldHolder?.let { endChangeAnimation(change, it) }
                change.newHolder?.let { endChangeAnimation(change, it) }
                if (changes.isEmpty()) {
                    changesList.remove(changes)
                }
            }
        }
        // Views still listed as animating have their animators cancelled before the final all-done
        // callback.
        cancelAll(removeAnimations)
        cancelAll(changeAnimations)
        cancelAll(addAnimations)
        cancelAll(moveAnimations)
        dispatchAnimationsFinished()
    }

    override fun isRunning(): Boolean {
        return pendingAdditions.isNotEmpty() || pendingChanges.isNotEmpty() ||
            pendingMoves.isNotEmpty() || pendingRemovals.isNotEmpty() ||
            changeAnimations.isNotEmpty() || removeAnimations.isNotEmpty() ||
            addAnimations.isNotEmpty() || moveAnimations.isNotEmpty() ||
            movesList.isNotEmpty() || additionsList.isNotEmpty() ||
            changesList.isNotEmpty()
    }

    fun resetAnimation(holder: RecyclerView.ViewHolder) {
        // The interpolator of a fresh ValueAnimator is cached once in the companion and set on
        // every view animator. This way each animation runs with that interpolator rather than one
        // left on the view.
        if (sInterpolator == null) {
            sInterpolator = ValueAnimator().getInterpolator()
        }
        holder.itemView.animate().setInterpolator(sInterpolator)
        // Calling endAnimation here means every animate* call first settles any animation the
        // holder is already in.
        endAnimation(holder)
    }

    override fun runPendingAnimations() {
        val hasRemovals = pendingRemovals.isNotEmpty()
        val hasMoves = pendingMoves.isNotEmpty()
        val hasChanges = pendingChanges.isNotEmpty()
        val hasAdditions = pendingAdditions.isNotEmpty()
        // The method returns early when no animate* call has queued anything.
        if (!hasRemovals && !hasMoves && !hasAdditions && !hasChanges) return

        for (i in pendingRemovals.indices) {
            val holder = pendingRemovals[i]
            val v = holder.itemView
            val animator = v.animate()
            removeAnimations.add(holder)
            // The view's current x is captured when its fade-out starts and is passed to the
            // listener together with the animator and view.
            val x = holder.itemView.x
            animator.setDuration(removeDuration).alpha(0.0f)
            animator.setListener(RemoveAnimatorListener(this, holder, animator, v, x))
                .start()
        }
        pendingRemovals.clear()

        if (hasMoves) {
            // The pending moves are copied so the pending list can be cleared while the batch
            // runs. The last argument is 0 here, 1 for changes and 2 for additions.
            val moves = ArrayList(pendingMoves)
            movesList.add(moves)
            pendingMoves.clear()
            val runnable = DispatchRunnable(moves, this, 0)
            // When there are removals, moves start after removeDuration, posted on the first moved
            // view; otherwise they run at once.
            if (hasRemovals) {
                val firstHolder = moves[0].holder.itemView
                firstHolder.postOnAnimationDelayed(runnable, removeDuration)
            } else {
                runnable.run()
            }
        }

        if (hasChanges) {
            val changes = ArrayList(pendingChanges)
            changesList.add(changes)
            pendingChanges.clear()
            val runnable = DispatchRunnable(changes, this, 1)
            if (hasRemovals) {
                // The change batch is posted on the first change's old view, after removeDuration.
                val firstHolder = changes[0].oldHolder!!.itemView
                firstHolder.postOnAnimationDelayed(runnable, removeDuration)
            } else {
                runnable.run()
            }
        }

        if (hasAdditions) {
            val additions = ArrayList(pendingAdditions)
            additionsList.add(additions)
            pendingAdditions.clear()
            val runnable = DispatchRunnable(additions, this, 2)
            if (hasRemovals || hasMoves || hasChanges) {
                val removeDelay = if (hasRemovals) removeDuration else 0L
                val moveDelay = if (hasMoves) moveDuration else 0L
                val changeDelay = if (hasChanges) changeDuration else 0L
                // Additions wait for removals plus the longer of moves and changes. For example,
                // removeDuration 120 and moveDuration 250 with no changes give a delay of 370 ms.
                val delay = removeDelay + maxOf(moveDelay, changeDelay)
                val firstHolder = additions[0].itemView
                firstHolder.postOnAnimationDelayed(runnable, delay)
            } else {
                runnable.run()
            }
        }
    }

    companion object {
        /**
         * This is shared by all instances and filled lazily by resetAnimation.
         */
        var sInterpolator: TimeInterpolator? = null
    }
}
