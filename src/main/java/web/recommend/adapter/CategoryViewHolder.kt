/*
 * Binds one website category row. It shows the category's name and Glide-loaded icon, marks the
 * row selected when its id equals the adapter's selectedId, and sets margins from the row's
 * position. The root view's click is routed to an ActionFunction built with the adapter, this
 * holder, the activity and code 18.
 */
package web.recommend.adapter

import app.ui.handlers.ActionFunction
import android.view.View
import android.view.ViewGroup
import app.base.BindingViewHolder
import com.bumptech.glide.Glide
import com.web.devbroodyy.max.browser.databinding.ItemWebsiteCategoryBinding
import app.shortvideo.ShortImageLoadCallback
import app.recommend.data.WebsiteCategory as WebSiteCategory
import app.util2.DeepLinkParser
import util.Dimens
import views.ViewUtils
import kotlin.random.Random

class CategoryViewHolder(
    val adapter: CategoryAdapter,
    binding: ItemWebsiteCategoryBinding
) : BindingViewHolder(binding) {

    init {
        ViewUtils.setClickListener(
            binding.root, ActionFunction(
                adapter, this, adapter.activity, 18
            )
        )
    }

    override fun bind(item: Any) {
        val listItem: WebSiteCategory = item as WebSiteCategory
        val binding: ItemWebsiteCategoryBinding = this.binding as ItemWebsiteCategoryBinding
        binding.tvName.text = listItem.name
        // Random.nextInt(6) gives an index from 0 to 5, so the placeholder shown while the icon
        // loads can differ on every bind.
        val colors = DeepLinkParser.placeholderRes(Random.nextInt(6))
        binding.tvLetter.let { textView ->
            val string = listItem.name
            textView.text = string?.substring(0)
            textView.visibility = View.GONE
        }
        Glide.with(binding.ivIcon)
            .load(listItem.icon)
            .placeholder(colors)
            .listener(ShortImageLoadCallback(this, 7))
            .into(binding.ivIcon)
        // A null id counts as 0. With selectedId 5, a row with id 5 is selected and a row with id
        // null is not. The else branch is needed because recycled views keep the selection state
        // of their previous item.
        if (adapter.selectedId == (listItem.id ?: 0L)) {
            binding.viewBg.isSelected = true
            binding.tvName.isSelected = true
        } else {
            binding.viewBg.isSelected = false
            binding.tvName.isSelected = false
        }
        val marginLayoutParams = binding.viewBg.layoutParams as ViewGroup.MarginLayoutParams
        // Only the first row gets the start margin. Every row gets the end margin. Both branches
        // set all four values so that a recycled view doesn't keep the other case's margins.
        if (layoutPosition == 0) {
            marginLayoutParams.setMargins(Dimens.categoryStartMargin, 0, Dimens.categoryEndMargin, 0)
        } else {
            marginLayoutParams.setMargins(0, 0, Dimens.categoryEndMargin, 0)
        }
    }
}
