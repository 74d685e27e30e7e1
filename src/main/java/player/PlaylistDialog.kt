package player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import android.widget.TextView
import model.MediaItem

/**
 * The playlist of the video player: one row per media item, the playing one ([currentUrl])
 * scrolled into view when the list opens (ActionInvoker kind 6).
 */
class PlaylistDialog : DialogFragment() {
    /** The dialog's views: just the list. */
    class Binding(val rvPlaylist: RecyclerView) : ViewBinding {
        override fun getRoot(): View = rvPlaylist
    }

    class ItemHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    /** The rows: each item's media URL; tapping one plays it through [onItemClick]. */
    inner class PlaylistAdapter : ListAdapter<Any, ItemHolder>(object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem === newItem
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }) {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder =
            ItemHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) })

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val item = getItem(position)
            val url = (item as? MediaItem)?.mediaUrl()
            holder.text.text = url ?: item.toString()
            holder.text.isSelected = url != null && url == currentUrl
            holder.text.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    val playlistAdapter = PlaylistAdapter()
    var currentUrl: String? = null
    var onItemClick: ((Any) -> Unit)? = null
    var viewBinding: Binding? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context)
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = playlistAdapter
        viewBinding = Binding(list)
        return list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.post(app.startup2.ActionInvoker(this, 6)::invoke)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
