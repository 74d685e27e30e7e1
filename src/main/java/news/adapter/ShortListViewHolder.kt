/*
 * Hosts a nested list whose PlaylistAdapter is created once per holder in init and kept across
 * rebinds. bind maps a NewsListEntry's response records to BookmarkListItem rows and submits them.
 * Any other ListItem, or a null response or records, leaves the list as it was.
 */
package news.adapter

import app.base.BindingViewHolder
import app.data.ListItem
import app.data.NewsListEntry
import app.shortvideo.BookmarkListItem
import app.shortvideo.PlaylistAdapter
import com.web.devbroodyy.max.browser.databinding.ItemNewsListShortBinding

class ShortListViewHolder(binding: ItemNewsListShortBinding) : BindingViewHolder(binding) {
    val shortAdapter: PlaylistAdapter = PlaylistAdapter()
    init {
        binding.recyclerView.adapter=shortAdapter
    }


    override fun bind(item: Any) {

        val m = item as ListItem
        if (m is NewsListEntry) {
           m.response?.records?.let { records ->
                  shortAdapter.submitList(records.map { video  ->  BookmarkListItem(video) } )
               }
           }

    }
}
