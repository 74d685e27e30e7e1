package web.recommend.adapter

import android.view.View
import android.widget.TextView
import com.web.devbroodyy.max.browser.databinding.ItemWebsiteBottomBinding
import com.web.devbroodyy.max.browser.databinding.ItemWebsiteCategoryBinding
import com.web.devbroodyy.max.browser.databinding.ItemWebsiteDetailBinding

/*
 * The recommended-sites rows under the names the view holders read them by (the original layout
 * ids), mapped onto the views of the bindings.
 */

/** A category row: its name, its (hidden) initial letter, and the row that shows the selection. */
val ItemWebsiteCategoryBinding.tvName: TextView get() = title
val ItemWebsiteCategoryBinding.tvLetter: TextView get() = subtitle
val ItemWebsiteCategoryBinding.viewBg: View get() = root

/** A site row: the whole row, its name, its (hidden) initial letter. */
val ItemWebsiteDetailBinding.container: View get() = root
val ItemWebsiteDetailBinding.tvName: TextView get() = title
val ItemWebsiteDetailBinding.tvLetter: TextView get() = url

/** The spacer under the last site (its height makes room for the bottom bar). */
val ItemWebsiteBottomBinding.bottomSpace: View get() = divider
