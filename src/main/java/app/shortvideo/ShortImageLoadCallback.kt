/*
 * Glide request listener shared by several screens, where kind decides both how owner is cast and
 * which view reacts. On failure it either hides the image view or shows a text view in its place.
 * On success kinds 3, 7, 8 and the default hide that text again, so the text is visible only while
 * a load has failed. Kind 1 instead records a cache path on the DramaPlaying owner and saves the
 * bitmap in a coroutine. Both callbacks return false, so Glide still applies its own error
 * drawable or resource to the target.
 */
package app.shortvideo

import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.dialog.DramaPlaying
import app.dialog.SaveBitmapCoroutine
import app.ui.handlers.BrowserItemViewHolder
import app.util2.AppScope
import com.web.devbroodyy.max.browser.databinding.DialogLongClickBinding
import com.web.devbroodyy.max.browser.databinding.ItemDownloadSiteBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsMidHeaderBinding
import com.web.devbroodyy.max.browser.databinding.ItemNewsMidHotBinding
import com.web.devbroodyy.max.browser.databinding.ItemWebsiteCategoryBinding
import com.web.devbroodyy.max.browser.databinding.ItemWebsiteDetailBinding
import com.web.devbroodyy.max.browser.databinding.ItemWebsiteTitleBinding
import com.web.devbroodyy.max.browser.databinding.LayoutDplkNewsBinding
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.RandomImageView
import com.bumptech.glide.request.RequestListener
import loading.HashUtils
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import web.recommend.adapter.CategoryViewHolder
import web.recommend.adapter.DetailViewHolder
import website.TitleViewHolder
import kotlinx.coroutines.launch

class ShortImageLoadCallback<R>(
    private val owner: Any?,
    private val kind: Int
) : RequestListener<R> {

    override fun onLoadFailed(exception: GlideException?, model: Any?, target: Target<R>, isFirstResource: Boolean): Boolean {
        when (kind) {
            0 -> (owner as AppCompatImageView).visibility = View.GONE
            1 -> ((owner as DramaPlaying).binding!! as DialogLongClickBinding).row7.visibility = View.GONE
            2 -> {
                val randomImage = owner as RandomImageView
                // Clearing the flag before invalidating makes the next draw run with imageLoaded
                // false.
                randomImage.imageLoaded = false
                randomImage.invalidate()
            }
            3 -> ((owner as BrowserItemViewHolder).binding as ItemDownloadSiteBinding).nameText.visibility = View.VISIBLE
            4 -> (owner as LayoutDplkNewsBinding).ivImageWh.visibility = View.GONE
            5 -> (owner as ItemNewsMidHeaderBinding).ivImageWh.visibility = View.GONE
            6 -> (owner as ItemNewsMidHotBinding).ivImageWh.visibility = View.GONE
            7 -> ((owner as CategoryViewHolder).binding as ItemWebsiteCategoryBinding).subtitle.visibility = View.VISIBLE
            8 -> ((owner as DetailViewHolder).binding as ItemWebsiteDetailBinding).title.visibility = View.VISIBLE
            else -> ((owner as TitleViewHolder).binding as ItemWebsiteTitleBinding).title.visibility = View.VISIBLE
        }
        return false
    }

    override fun onResourceReady(resource: R & Any, model: Any, target: Target<R>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        when (kind) {
            // These kinds react only to failure; a successful load needs no change.
            0, 2, 4, 5, 6 -> {}
            1 -> {
                // A kind-1 request must decode to a Bitmap, otherwise this cast throws.
                val bitmap = resource as Bitmap
                val builder = StringBuilder()
                val dp = owner as DramaPlaying
                // The file name comes from the hash of imageUrl, using 0 when imageUrl is null;
                // cachePath is set before the save is launched.
                dp.cachePath = HashUtils.buildFileName(dp.imageUrl?.hashCode() ?: 0, ".png", builder)
                // The save runs in AppScope, outside this callback and not tied to the dialog's
                // lifecycle.
                AppScope.scope.launch(block = SaveBitmapCoroutine(bitmap, dp, null))
            }
            3 -> ((owner as BrowserItemViewHolder).binding as ItemDownloadSiteBinding).nameText.visibility = View.GONE
            7 -> ((owner as CategoryViewHolder).binding as ItemWebsiteCategoryBinding).subtitle.visibility = View.GONE
            8 -> ((owner as DetailViewHolder).binding as ItemWebsiteDetailBinding).title.visibility = View.GONE
            else -> ((owner as TitleViewHolder).binding as ItemWebsiteTitleBinding).title.visibility = View.GONE
        }
        // Returning false lets Glide set the resource on the target as usual.
        return false
    }
}
