package app.clean

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.browser.work.MultiTypeViewHolder
import com.web.devbroodyy.max.browser.databinding.ItemClearCacheBinding

/**
 * The rows of the clear-data dialog (MultiTypeViewHolder view type 10). A tap on a row flips its
 * item and calls [onSelectionChanged], which tells [onItemSelected] each item whose state changed.
 */
class ClearCacheAdapter(
    private val onItemSelected: (ClearCacheItem, Boolean) -> Unit
) : RecyclerView.Adapter<MultiTypeViewHolder>() {

    private val items = ArrayList<ClearCacheItem>()
    private val lastStates = HashMap<ClearCacheItem, Boolean>()

    val onSelectionChanged: () -> Unit = {
        for (item in items) {
            if (lastStates[item] != item.checked) {
                lastStates[item] = item.checked
                onItemSelected(item, item.checked)
            }
        }
    }

    /** The items the user left checked, in list order. */
    val selectedItems: ArrayList<ClearCacheItem>
        get() = items.filterTo(ArrayList()) { it.checked }

    fun currentItems(): List<ClearCacheItem> = items.toList()

    fun submitList(list: List<ClearCacheItem>) {
        items.clear()
        items.addAll(list)
        lastStates.clear()
        list.forEach { lastStates[it] = it.checked }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiTypeViewHolder =
        MultiTypeViewHolder(this, ItemClearCacheBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MultiTypeViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
