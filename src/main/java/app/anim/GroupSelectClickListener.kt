/*
 * Toggles selection of a whole group when its view is clicked, keeps the size running totals in
 * TrashSizer up to date, and tells the hosting GarbageActivity the new selected total. The group's
 * state decides whether the click selects or deselects. That choice is then pushed into the
 * TrashSizer path set and onto every entry and detail. Finally the total is recomputed over all
 * groups held in the host's GroupState. Nothing happens while TrashSizer.enabled is false, and
 * without a host only the view and group flags change.
 */
package app.anim

import android.view.View
import callback.GroupOwner
import app.device.DeviceStats
import com.web.devbroodyy.max.browser.ui.garbage.ui.GarbageActivity
import selection.TrashSizer
import trash.Group

class GroupSelectClickListener(
    val group: Group,
    val host: GroupOwner?,
    val requestCode: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        if (!TrashSizer.enabled) return

        view.isSelected = !view.isSelected
        val selected = view.isSelected
        group.selected = selected

        val owner = host ?: return
        // This fallback is used only if the group state is outside 0..2. Each handled state
        // overwrites it, so the view toggle does not decide the direction.
        var targetSelected = !selected

        val groups = (owner.state as GroupState).groupList ?: return

        val activity = owner.activity as GarbageActivity
        val changeChooseTrashSize = activity::changeChooseTrashSize

        when (group.state) {
            0 -> {
                TrashSizer.accumulate(group.size)
                group.savedSize = group.size
                group.state = 2
                targetSelected = true
            }
            // For a partly counted group only the uncounted part is added. For example, size 500
            // with savedSize 200 adds 300 and leaves savedSize at 500.
            1 -> {
                TrashSizer.accumulate(group.size - group.savedSize)
                group.savedSize = group.size
                group.state = 2
                targetSelected = true
            }
            2 -> {
                TrashSizer.accumulate(-group.size)
                group.savedSize = 0L
                group.state = 0
                targetSelected = false
            }
        }

        // Types 1 and 3 register file paths: type 1 only from entries of kind 1, type 3 from every
        // entry. A detail's single path is used in preference to its path list.
        if (group.type == 1 || group.type == 3) {
            group.entries?.forEach { entry ->
                if (entry.kind == 1 || group.type == 3) {
                    val details = entry.details
                    if (details != null) {
                        details.forEach { detail ->
                            val path = detail.path
                            if (path != null) {
                                if (targetSelected) TrashSizer.add(path) else TrashSizer.remove(path)
                            } else {
                                detail.paths?.forEach {
                                    if (targetSelected) TrashSizer.add(it) else TrashSizer.remove(it)
                                }
                            }
                        }
                    } else {
                        val paths = entry.paths ?: emptyList()
                        if (targetSelected) {
                            paths.forEach { TrashSizer.add(it) }
                        } else {
                            paths.forEach { TrashSizer.remove(it) }
                        }
                    }
                }
            }
        } else {
            group.entries?.forEach { entry ->
                if (targetSelected) {
                    // Other types register entry names, and a null name is added or removed as an
                    // empty string.
                    TrashSizer.add(entry.name ?: "")
                } else {
                    TrashSizer.remove(entry.name ?: "")
                }
            }
        }

        val newState = group.state
        group.entries?.forEach { entry ->
            entry.state = newState
            entry.checked = targetSelected
            entry.details?.forEach { detail ->
                detail.checked = targetSelected
            }
        }

        var totalSize = 0L
        // State 1 groups count their savedSize, state 2 groups their full size, and state 0 groups
        // count nothing. For example, a state 2 group of size 300 plus a state 1 group with
        // savedSize 100 gives 400.
        groups.forEach { g ->
            when (g?.state) {
                0, 1, 2 -> {
                    totalSize += when (g?.state) {
                        1 -> g?.savedSize ?: return@forEach
                        2 -> g?.size ?: return@forEach
                        else -> return@forEach
                    }
                }
                else -> {}
            }
        }
        TrashSizer.totalSize = totalSize
        val sizeObj = DeviceStats.e(totalSize, true)
        val htmlText = DeviceStats.h(sizeObj)
        changeChooseTrashSize(requestCode, -1, htmlText, sizeObj.unit)
    }
}
