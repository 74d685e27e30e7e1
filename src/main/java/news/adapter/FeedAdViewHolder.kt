package news.adapter

import androidx.viewbinding.ViewBinding as a_2
import app.base.BindingViewHolder

class FeedAdViewHolder(binding: a_2) : BindingViewHolder(binding) {

    override fun bind(item: Any) {
        // Nothing is bound here; ads are filled by NewsFeedAdapter.loadAdAt.
        getPosition()

    }
}
