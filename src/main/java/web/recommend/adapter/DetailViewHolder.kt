/*
 * Holds and binds both row kinds of DetailAdapter: a site entry (type 0) and the padding row that
 * ends the list (type 1). The constructor that is called fixes type, and bind switches on it. Site
 * entries take their top margin from their distance to the nearest earlier itemType 1 row. They
 * also show a name, a Glide-loaded icon and an add or added icon from ShortcutRegistry. The
 * padding row takes its height from adapter.bottomHeight.
 */
package web.recommend.adapter

import android.view.View
import android.view.ViewGroup
import app.base.BindingViewHolder
import com.bumptech.glide.Glide
import com.web.devbroodyy.max.browser.databinding.ItemWebsiteBottomBinding
import com.web.devbroodyy.max.browser.databinding.ItemWebsiteDetailBinding
import app.shortvideo.ShortImageLoadCallback
import app.data.ListItem
import app.recommend.data.WebsiteDetail as WebSiteDetail
import shortcuts.ShortcutRegistry
import app.util2.DeepLinkParser
import util.Dimens
import views.ViewUtils
import kotlin.random.Random
import com.web.devbroodyy.max.browser.R

class DetailViewHolder : BindingViewHolder {

    val type: Int
    val adapter: DetailAdapter

    constructor(
        adapter: DetailAdapter,
        viewBinding: ItemWebsiteBottomBinding
    ) : super(viewBinding) {
        // The padding row gets no click listeners.
        this.type = 1
        this.adapter = adapter
    }

    constructor(
        adapter: DetailAdapter,
        viewBinding: ItemWebsiteDetailBinding
    ) : super(viewBinding) {
        this.type = 0
        this.adapter = adapter
        // Code 0 on the add button toggles the shortcut. Code 1 on the whole row opens the site.
        ViewUtils.setClickListener(viewBinding.ivAdd, ItemClickListener(adapter, this, adapter.activity, 0))
        ViewUtils.setClickListener(viewBinding.root, ItemClickListener(adapter, this, adapter.activity, 1))
    }

    override fun bind(obj: Any) {
        val type = this.type
        val adapter = this.adapter

        val binding = this.binding

        when (type) {
            0 -> {
                val item = obj as WebSiteDetail
                val detailBinding = binding as ItemWebsiteDetailBinding

                // An entry one or two positions after an itemType 1 row gets no top margin. For a
                // type 1 row at position 3, entries 4 and 5 have no top margin and entry 6 gets
                // detailTopMargin. The layoutPosition checks keep getItem from reading index -1.
                if (layoutPosition >= 1 && (adapter.getItem(layoutPosition - 1) as ListItem).itemType == 1) {
                    val mLayoutParams =
                        detailBinding.container.layoutParams as ViewGroup.MarginLayoutParams
                    mLayoutParams.setMargins(
                        Dimens.detailSideMargin,
                        0,
                        Dimens.detailSideMargin,
                        0
                    )
                } else if (layoutPosition >= 2 && (adapter.getItem(layoutPosition - 2) as ListItem).itemType == 1) {
                    val mLayoutParams =
                        detailBinding.container.layoutParams as ViewGroup.MarginLayoutParams
                    mLayoutParams.setMargins(
                        Dimens.detailSideMargin,
                        0,
                        Dimens.detailSideMargin,
                        0
                    )
                } else {
                    // This also covers position 0 and any entry with no type 1 row within the two
                    // positions before it.
                    val mLayoutParams =
                        detailBinding.container.layoutParams as ViewGroup.MarginLayoutParams
                    mLayoutParams.setMargins(
                        Dimens.detailSideMargin,
                        Dimens.detailTopMargin,
                        Dimens.detailSideMargin,
                        0
                    )
                }
                val colorList =
                    DeepLinkParser.placeholderRes(Random.nextInt(6))
                if (item.name != null) {
                    detailBinding.tvName.text = item.name
                    val str = item.name
                    // A name longer than one character gives its first character, so "News" gives
                    // "N". A shorter name is used as it is.
                    if (str?.length ?: 0 > 1) {
                        detailBinding.tvLetter.text = str?.substring(0, 1)
                    } else {
                        detailBinding.tvLetter.text = item.name
                    }
                }
                // The letter view is hidden on every bind, whatever text it was given.
                detailBinding.tvLetter.visibility = View.GONE
                Glide.with(detailBinding.ivIcon)
                    .load(item.icon)
                    .placeholder(colorList)
                    .listener(ShortImageLoadCallback(this, 8))
                    .into(detailBinding.ivIcon)
                // Both icons are set explicitly so a recycled row reflects the registry's current
                // state. This is what notifyItemChanged in ItemClickListener depends on.
                if (ShortcutRegistry.contains(item.url)) {
                    detailBinding.ivAdd.setImageResource(R.drawable.recommend_added_icon)
                } else {
                    detailBinding.ivAdd.setImageResource(R.drawable.recommend_add_icon)
                }
            }

            else -> {
                val bottomBinding = binding as ItemWebsiteBottomBinding
                // requestLayout makes the changed height take effect for a view that has already
                // been laid out.
                bottomBinding.bottomSpace.layoutParams.height = adapter.bottomHeight
                bottomBinding.bottomSpace.requestLayout()
            }
        }
    }
}
