/*
 * Maps each list item to one of three row kinds by its itemType and inflates the matching binding.
 * The item's bound data is then handled by the holder's bind, which GroupHolder does for headings.
 * An item that shows as a heading must be both a ListItem, to be typed, and a WebsiteGroup, to be
 * bound.
 */
package web.recommend.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseNewsAdapter
import app.base.BindingViewHolder
import app.data.ListItem
import app.recommend.WebsiteGroup
import com.web.devbroodyy.max.browser.databinding.ItemWebsiteBottomBinding
import com.web.devbroodyy.max.browser.databinding.ItemWebsiteDetailBinding
import com.web.devbroodyy.max.browser.databinding.ItemWebsiteTitleBinding
import com.web.devbroodyy.max.browser.ui.recommend.RecommendWebsitesActivity

/**
 * The website grid: group headings (itemType 1), sites (0, two to a row) and the bottom spacer
 * (2), whose height [bottomHeight] lets the last group scroll to the top.
 */
class DetailAdapter(val activity: RecommendWebsitesActivity) : BaseNewsAdapter() {

    var bottomHeight: Int = 0

    /**
     * The cast throws ClassCastException for any item that is not a ListItem, so every entry in
     * the list must be one.
     */
    override fun getItemViewType(position: Int): Int = (getItem(position) as ListItem).itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any viewType other than 0 and 1, including 2, gets the bottom binding, held in a
        // DetailViewHolder that is also given this adapter.
        return when (viewType) {
            0 -> DetailViewHolder(this, ItemWebsiteDetailBinding.inflate(inflater, parent, false))
            1 -> GroupHolder(ItemWebsiteTitleBinding.inflate(inflater, parent, false))
            else -> DetailViewHolder(this, ItemWebsiteBottomBinding.inflate(inflater, parent, false))
        }
    }

    /** A group heading. */
    class GroupHolder(val title: ItemWebsiteTitleBinding) : BindingViewHolder(title) {
        override fun bind(item: Any) {
            // Throws ClassCastException if an itemType 1 entry is not a WebsiteGroup.
            title.title.text = (item as WebsiteGroup).name
        }
    }
}
