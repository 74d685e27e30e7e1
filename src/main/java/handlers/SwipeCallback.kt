/*
 * ItemTouchHelper asks getMovementFlags for each touched card, lifts the card between
 * onSelectedChanged and clearView, and calls onSwiped once it leaves; onSwiped flags the activity
 * and closes the tab at that position.
 */
package handlers

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.ui.tab.SwitchTabActivity

/**
 * Swiping a tab card sideways closes the tab (SwitchVM.closeTab); the header row (first position)
 * does not move. Cards are not dragged.
 */
class SwipeCallback(private val activity: SwitchTabActivity) : ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // Zero flags block the header at 0, a holder with no adapter position (-1) and any swipe
        // while the switcher exits.
        if (viewHolder.bindingAdapterPosition <= 0 || activity.isExiting) return 0
        return makeMovementFlags(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean = false

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        super.onSelectedChanged(viewHolder, actionState)
        if (viewHolder != null && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // A swiped card rises to the cached elevation, or 0 without a cache entry.
            viewHolder.itemView.elevation = activity.cacheEntry?.elevation ?: 0f
        }
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        viewHolder.itemView.elevation = 0f
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        // isRemoving holds only during closeTab; tabsChanged stays set, so TabAction kind 5 opens
        // a new tab once only the header remains.
        activity.isRemoving = true
        activity.tabsChanged = true
        activity.viewModel.closeTab(position)
        activity.isRemoving = false
    }
}
