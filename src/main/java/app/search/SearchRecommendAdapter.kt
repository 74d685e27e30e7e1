package app.search

import android.view.LayoutInflater
import android.view.ViewGroup
import app.browser.work.MultiTypeListAdapter
import app.browser.work.MultiTypeViewHolder
import com.web.devbroodyy.max.browser.databinding.ItemSearchRecommendBinding
import com.web.devbroodyy.max.browser.ui.search.SearchActivity

/**
 * The suggestions shown under the search box, the typed query in bold (row type 15); a tap hands
 * the suggestion to [onItemClick].
 */
class SearchRecommendAdapter(val host: SearchActivity) : MultiTypeListAdapter<String>() {

    var onItemClick: ((String) -> Unit)? = null

    override fun create(inflater: LayoutInflater, parent: ViewGroup) =
        MultiTypeViewHolder(this, ItemSearchRecommendBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: MultiTypeViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val item = getItem(position)
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }
}
