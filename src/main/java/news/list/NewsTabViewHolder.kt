package news.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.databinding.ItemNewsCategoryBinding

/** A category tab; its binding is attached right after the holder is made. */
class NewsTabViewHolder(root: View) : RecyclerView.ViewHolder(root) {
    lateinit var binding: ItemNewsCategoryBinding
}
