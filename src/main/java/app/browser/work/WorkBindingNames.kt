package app.browser.work

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.data.AudioEntry
import app.data.BookmarkEntity
import app.data.M3u8DownloadData
import app.data.NewsArticle
import com.airbnb.lottie.LottieAnimationView
import com.web.devbroodyy.max.browser.databinding.ActivityVideoOpenBinding
import com.web.devbroodyy.max.browser.databinding.DialogDownloadTipBinding
import com.web.devbroodyy.max.browser.databinding.ItemClearCacheBinding
import com.web.devbroodyy.max.browser.databinding.ItemDownloadBottomBinding
import com.web.devbroodyy.max.browser.databinding.ItemDramaGridCategoryBinding
import com.web.devbroodyy.max.browser.databinding.ItemDramaHistoryBinding
import com.web.devbroodyy.max.browser.databinding.ItemDramaNativeAdBinding
import com.web.devbroodyy.max.browser.databinding.ItemDramaTabBinding
import com.web.devbroodyy.max.browser.databinding.ItemLanguageBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsListItemBinding
import com.web.devbroodyy.max.browser.databinding.ItemPlaylistBinding
import com.web.devbroodyy.max.browser.databinding.ItemSearchEngineBinding
import com.web.devbroodyy.max.browser.databinding.ItemSelectBookmarkFolderBinding
import com.web.devbroodyy.max.browser.ui.search.SearchActivity

/*
 * The list rows' and screens' views under the names MultiTypeViewHolder, MultiActionLambda and the
 * video screen's actions read them by (the layout ids of the original), mapped onto the views of
 * the bindings; and a few model values under the names those branches use.
 */

/** The download sheet's help link. */
internal val ItemDownloadBottomBinding.tvHelp: TextView get() = actionText

/** The drama list's native ad container. */
internal val ItemDramaNativeAdBinding.flAd: FrameLayout get() = frameLayoutAdContainer

/** The playlist row's "now playing" animation. */
internal val ItemPlaylistBinding.lotPlaying: LottieAnimationView get() = animationView

/** The bookmark folder row: its leading folder icon and the root / child connector lines. */
internal val ItemSelectBookmarkFolderBinding.ivStart: ImageView get() = secondaryIcon
internal val ItemSelectBookmarkFolderBinding.vRootLine: View get() = divider
internal val ItemSelectBookmarkFolderBinding.vChildLine: View get() = bottomDivider

/** The drama row: cover, badge, title and the line under it. */
internal val ItemDramaHistoryBinding.coverImage: ImageView get() = imageCover
internal val ItemDramaHistoryBinding.badgeImage: ImageView get() = imageBlackMask
internal val ItemDramaHistoryBinding.titleText: TextView get() = textTitle
internal val ItemDramaHistoryBinding.subtitleText: TextView get() = textType

/** A category chip of a drama row. */
internal val ItemDramaGridCategoryBinding.labelView: TextView get() = textView

/** A drama tab: its title and the line under the selected one. */
internal val ItemDramaTabBinding.titleText: TextView get() = textView
internal val ItemDramaTabBinding.divider: View get() = viewDivider

/** A clear-cache choice: its name (selected when checked) and the line under it. */
internal val ItemClearCacheBinding.tvName: TextView get() = label
internal val ItemClearCacheBinding.vLine: View get() = separateLine

/** The line under a language row. */
internal val ItemLanguageBinding.vLine: View get() = divider

/** A news row: the type badge, the tall picture, the picture and the line under the row. */
internal val ItemNewsListItemBinding.ivType: ImageView get() = badge
internal val ItemNewsListItemBinding.ivImageWh: ImageView get() = endIcon
internal val ItemNewsListItemBinding.ivPic: ImageView get() = coverImage
internal val ItemNewsListItemBinding.vLine: View get() = divider

/** A search engine row's icon. */
internal val ItemSearchEngineBinding.ivIcon: ImageView get() = iconImage

/** The local video screen: its title and its action column. */
internal val ActivityVideoOpenBinding.titleText: TextView get() = textView2
internal val ActivityVideoOpenBinding.llAction: View get() = rightCl

/** The name of the file in the download tip dialog. */
internal val DialogDownloadTipBinding.coverText: TextView get() = titleText

/** The path of a local media file (its DATA column). */
internal val AudioEntry.filePath: String? get() = data

/** The cover of an m3u8 download (its thumbnail). */
internal val M3u8DownloadData.coverUrl: String? get() = thumb

/** The folder a bookmark sits in. */
internal fun BookmarkEntity.getParentId(): String = parentId

/** A news article's cover picture. */
internal val NewsArticle.image: String? get() = coverUrl()

/** The text typed in the search box. */
internal val SearchActivity.query: String get() = lastQuery
