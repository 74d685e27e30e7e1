package news.adapter

import androidx.viewbinding.ViewBinding as a_2
import app.base.BindingViewHolder
import app.news.model.NewsAdSlot as NewsItem

class AdViewHolder(binding: a_2) : BindingViewHolder(binding) {

    override fun bind(item: Any) {
        // The cast only checks the type; ad content is filled by loadAdAt.
        item as NewsItem
    }

}
