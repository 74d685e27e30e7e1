/*
 * Holds a feed ad row; binding calls getPosition and changes no views.
 */
package news.adapter

import androidx.viewbinding.ViewBinding
import app.base.BindingViewHolder

class FeedAdViewHolder(binding: ViewBinding) : BindingViewHolder(binding) {

    override fun bind(item: Any) {
        getPosition()

    }
}
