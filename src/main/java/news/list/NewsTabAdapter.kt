/*
 * Shows category tab titles from tabs and highlights the row at selectedPosition. Taps go to an
 * IndexedClickListener built with the row's position. Callers fill tabs or change selectedPosition
 * and then notify the adapter.
 */
package news.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import clicks.IndexedClickListener
import com.web.devbroodyy.max.browser.databinding.ItemNewsCategoryBinding

class NewsTabAdapter(
    val onClick: NewsListCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    
    val tabs = ArrayList<String>()
    /**
     * -1 matches no row, so no tab is highlighted until a position is set.
     */
    var selectedPosition = -1
    
    override fun getItemCount(): Int = tabs.size
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only NewsTabViewHolder.
        val newsHolder = holder as NewsTabViewHolder
        
        val title = tabs[position]
        val isSelected = selectedPosition == position
        
        val binding = newsHolder.binding
        
        binding.title.text = title
        binding.title.isSelected = isSelected
        
        // Only the first tab shows the leading spacer
        val dividerVisibility = if (position == 0) View.VISIBLE else View.GONE
        binding.divider.visibility = dividerVisibility
        
        val itemView = holder.itemView
        // A new listener is built on each bind, so it carries the position from the latest bind.
        itemView.setOnClickListener(IndexedClickListener(this, position, 2))
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemNewsCategoryBinding.inflate(inflater, parent, false)
        val root = binding.root
        // The binding is attached right after construction so onBindViewHolder can reach its
        // views.
        return NewsTabViewHolder(root).also { it.binding = binding }
    }
}
