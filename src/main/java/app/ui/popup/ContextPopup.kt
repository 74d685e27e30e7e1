package app.ui.popup

import android.content.Context
import popup.PopupMenu

/**
 * The file list's context menu: a [PopupMenu] of [items] whose tap hands [onItemClick] the tapped
 * row's position (0 the first row) instead of its title.
 */
@Suppress("FunctionName")
fun ContextPopup(context: Context, items: List<ContextMenuItem>, onItemClick: (Int) -> Unit): PopupMenu =
    PopupMenu(context, items) { title -> onItemClick(items.indexOfFirst { it.title == title }) }
