package menu

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.handlers.BrowserItemViewHolder
import app.ui.handlers.HolderListAdapter
import com.web.devbroodyy.max.browser.databinding.ItemMenuViewBinding

/** The rows of a popup menu ([ContextMenuItem]s), each [width] px wide. */
class ContextMenuAdapter(@JvmField val width: Int) : HolderListAdapter() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrowserItemViewHolder =
        BrowserItemViewHolder(this, ItemMenuViewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
}
