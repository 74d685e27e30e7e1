package app.ui.handlers

import androidx.recyclerview.widget.RecyclerView

/**
 * Base of the lists whose rows are [BrowserItemViewHolder]s: holds the items, binds each row from
 * its item (the holder's type picks how) and recycles holders so their observers stop.
 */
abstract class HolderListAdapter : RecyclerView.Adapter<BrowserItemViewHolder>() {
    private val items = ArrayList<Any>()

    /** The items shown now (a snapshot copy). */
    val currentList: List<Any> get() = ArrayList(items)

    fun submitList(list: List<Any>?) {
        items.clear()
        if (list != null) items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): Any = items[position]

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: BrowserItemViewHolder, position: Int) {
        holder.performBind(items[position])
    }

    override fun onViewRecycled(holder: BrowserItemViewHolder) {
        holder.recycle()
    }
}
