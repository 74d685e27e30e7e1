/*
 * Creates CategoryViewHolder rows over ItemWebsiteCategoryBinding and keeps selectedId, which each
 * holder compares against its category's id when binding.
 */
package web.recommend.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseNewsAdapter
import com.web.devbroodyy.max.browser.databinding.ItemWebsiteCategoryBinding
import com.web.devbroodyy.max.browser.ui.recommend.RecommendWebsitesActivity

class CategoryAdapter(
    val activity: RecommendWebsitesActivity
) : BaseNewsAdapter() {
    /**
     * Starts at 0, so a category with a null id shows as selected until RecommendCallback sets the
     * first category's id.
     */
    var selectedId: Long = 0L
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CategoryViewHolder(
            this,
            ItemWebsiteCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}
