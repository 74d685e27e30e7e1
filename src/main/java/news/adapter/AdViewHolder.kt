/*
 * Holds an ad row; binding only checks that the item is a NewsAdSlot, and any other item makes the
 * cast throw.
 */
package news.adapter

import app.news.model.NewsAdSlot

import androidx.viewbinding.ViewBinding
import app.base.BindingViewHolder
import app.news.model.NewsAdSlot as NewsItem

class AdViewHolder(binding: ViewBinding) : BindingViewHolder(binding) {

    override fun bind(item: Any) {
        item as NewsAdSlot
    }

}
