/*
 * Drives drag-to-reorder and swipe gestures for the shortcut list, and opens a pin/delete menu
 * when a held item is released without being moved. onSelectedChanged records the touched position
 * when a gesture starts. onChildDraw sets dismissedByDrag once the finger moves more than 25 px,
 * and when the gesture goes idle that flag decides whether the menu appears. onMove reorders the
 * adapter's current list, renumbers sortOrder for one category and launches PersistOrderAction on
 * AdLoader.scope.
 */
package drag

import webhome.WebHomeCallback
import shortcut.PersistOrderAction
import shortcut.ShortcutListAdapter
import registry.ShortcutRegistry
import popup.ContextMenuItem
import popup.PopupMenu
import app.data.NaviData
import app.util2.AdLoader
import android.graphics.Canvas
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.ui.web.widget.WebHomeView
import java.util.Collections
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class SwipeDragCallback(
    @JvmField val callback: ShortcutListAdapter,
    @JvmField val listener: WebHomeCallback
) : ItemTouchHelper.Callback() {

    /**
     * Adapter position captured when a gesture starts, and read again when it ends to find the
     * menu's item.
     */
    @JvmField
    var selectedPosition = 0
    /**
     * Set by onChildDraw once movement passes 25 px and cleared at each gesture start; while true,
     * the end of the gesture shows no menu.
     */
    @JvmField
    var dismissedByDrag = false
    /**
     * With long-press dragging off, ItemTouchHelper starts a drag only when startDrag is called on
     * it.
     */
    override fun isLongPressDragEnabled(): Boolean {
        return false
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return true
    }

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Grids may drag in all four directions and linear lists only vertically; the swipe flags
        // are 0 in both cases.
        return if (recyclerView.layoutManager is GridLayoutManager) {
            makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or
                        ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT, 0
            )
        } else {
            makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        val fromPos = viewHolder.adapterPosition
        val toPos = target.adapterPosition
        val data = ShortcutRegistry.items[toPos]
        val website = ShortcutRegistry.items[toPos].category
        // A move onto an item whose category is in lockedCategories is refused, so the locked item
        // keeps its slot.
        if (ShortcutRegistry.lockedCategories.contains(website)) return false
        val fromPosition = viewHolder.adapterPosition
        val toPosition = target.adapterPosition
        val newList = callback.currentList.toMutableList()
        // Adjacent swaps carry the moved item one step at a time: moving from 1 to 4 swaps (1,2),
        // (2,3) and (3,4), leaving it at 4 and shifting the old items 2 to 4 up by one. Equal
        // positions leave the list unchanged.
        if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(newList, i, i + 1)
            }
        } else if (fromPosition > toPosition) {
            for (i in fromPosition downTo toPosition + 1) {
                Collections.swap(newList, i, i - 1)
            }
        }
        // Only items of the fixed category are collected, and they get consecutive sortOrder
        // values from 0 in their new order; this ObjectRef is what PersistOrderAction receives.
        val my = Ref.ObjectRef<ArrayList<NaviData>>()
        my.element = ArrayList()
        var j = 0
        for (item in newList) {
            if (item.category == "ndfcjhth") {
                item.sortOrder = j++
                my.element.add(item)
            }
        }
        AdLoader.scope.launch(block = PersistOrderAction(my, null))
        callback.submitList(newList)

        return true
    }

    /**
     * An out-of-range position throws, is printed, and leaves the submitted list as it was.
     */
    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        try {
            val pos = viewHolder.adapterPosition
            val currentList = callback.currentList.toMutableList()
            currentList.removeAt(pos)
            callback.submitList(currentList)
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // Idle means the gesture ended; any other state means a drag or swipe is starting.
        if (actionState == ItemTouchHelper.ACTION_STATE_IDLE) {
            if (!dismissedByDrag) {
                val position = selectedPosition
                val _vm = callback.listener
                if (_vm != null) {
                    // The item is looked up by the position recorded at gesture start, because the
                    // viewHolder passed on idle may be null.
                    val item = (_vm.homeView.adapter.getItem(position))
                    if (item != null) {
                        val layoutManager =
                            _vm.homeView.headerBinding.shortcutList.layoutManager as LinearLayoutManager
                        val targetView = layoutManager.findViewByPosition(position)
                        val website = item.category
                        if (!ShortcutRegistry.lockedCategories.contains(website)) {
                            _vm.homeView.binding.contentLayout.isEnabled = true
                            if (targetView != null) {
                                val option = arrayListOf(
                                    ContextMenuItem(R.drawable.ic_pin, R.string.topsites_item_pin),
                                    ContextMenuItem(R.drawable.ic_delete, R.string.delete)
                                )
                                val context = _vm.homeView.context
                                val popupMenu = PopupMenu(
                                    context,
                                    option
                                ) { p: Int ->
                                    val home = _vm.homeView
                                    // The callback receives the chosen entry's string resource id,
                                    // so those ids double as action keys.
                                    when (p) {
                                        R.string.topsites_item_pin -> {
                                            home.adapter.togglePinned(item)
                                        }

                                        R.string.delete -> {
                                            home.adapter.remove(item)
                                        }
                                    }
                                }
                                _vm.homeView.popup = popupMenu
                                val location = IntArray(2)
                                targetView.getLocationOnScreen(location)
                                val screenHeight = AdLoader.displayMetrics().heightPixels
                                // Items in the lower half of the screen get the menu aligned differently
                                if (location[1] > screenHeight / 2) {
                                    popupMenu.showAligned(targetView, 1, 3, 0)
                                } else {
                                    popupMenu.showBelow(targetView)
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Each new gesture clears the flag and lifts the held item above its neighbours.
            dismissedByDrag = false
            viewHolder?.itemView?.translationZ = 10f
            // A null viewHolder falls back to position 0.
            selectedPosition = viewHolder?.adapterPosition ?: 0
        }
        super.onSelectedChanged(viewHolder, actionState)
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        super.clearView(recyclerView, viewHolder)
        // Undoes the elevation set when the gesture started, and re-enables the content layout.
        viewHolder.itemView.translationZ = 0f
        val vm = callback.listener
        if (vm != null) {
            vm.homeView.binding.contentLayout.isEnabled = true
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        // Movement beyond 25 px on either axis counts as a drag: it closes any open context popup
        // and suppresses the menu on release.
        if (dX != 0f || dY != 0f) {
            if (Math.abs(dX) > 25f || Math.abs(dY) > 25f) {
                val popupWindow = ((listener.owner as WebHomeView).contextPopup)
                popupWindow?.dismiss()
                dismissedByDrag = true
            }
        }
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Fades linearly with distance, so a width of 200 and a dX of 50 give an alpha of
            // 0.75, and a full-width swipe gives 0.
            val alpha = 1 - (Math.abs(dX) / viewHolder.itemView.width)
            viewHolder.itemView.alpha = alpha
            viewHolder.itemView.translationX = dX
        } else {
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }
}
