package app.browser.work

import android.widget.TextView
import app.data.AudioEntry
import app.data.BookmarkEntity
import app.data.M3u8DownloadData
import app.data.NewsArticle
import com.web.devbroodyy.max.browser.databinding.DialogDownloadTipBinding
import com.web.devbroodyy.max.browser.databinding.ItemDramaGridCategoryBinding
import com.web.devbroodyy.max.browser.ui.search.SearchActivity

/*
 * Views and model values under the names MultiTypeViewHolder and MultiActionLambda read them by,
 * mapped onto what the bindings and models hold.
 */

/** A category chip of a drama row. */
internal val ItemDramaGridCategoryBinding.labelView: TextView get() = textView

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
