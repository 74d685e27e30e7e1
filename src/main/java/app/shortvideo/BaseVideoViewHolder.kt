/*
 * Shared base for the short-video list holders: bindItem fills the common controls (title,
 * channel, source icon, cover image) and wires taps, likes and menu clicks, while subclasses
 * supply the binding and the five playback operations. Playback status lives in the LiveData and
 * ObservableState fields, and bindItem attaches an updater to each, so a subclass only has to set
 * these values for the UI to follow. unbind clears the images and flags and then calls the
 * subclass's resetPlayback.
 */
package app.shortvideo

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.OneShotPreDrawListener
import androidx.media3.common.C
import androidx.viewbinding.ViewBinding
import app.camera.adapter.BindingViewHolder
import app.data.HolderItemAction
import app.image.CoverTransformation
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import app.ui.base.MutableState
import app.ui.base.ObservableState
import app.ui.base.SwipeConfig
import app.utils.imageClick
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ItemShortVideoBinding
import java.lang.ref.WeakReference
import kotlin.math.abs

abstract class BaseVideoViewHolder(binding: ViewBinding) : BindingViewHolder<ShortVideoItem>(binding) {

    /**
     * Weak, so the holder does not keep the item alive; currentItem() returns null before the
     * first bind or after the item is collected.
     */
    var itemRef: WeakReference<ShortVideoItem>? = null
    /**
     * Resolved once at construction and used as the placeholder, the error image and the fallback
     * background for the image loads.
     */
    val placeholderColor = ContextCompat.getColor(itemView.context, R.color.colorApp)
    /**
     * Set back to true by resetPlayback and cleared by the first startPlayback after that, which
     * is the only time the short_play event is logged.
     */
    var firstBind = true

    val progressState = MutableLiveData<Any>()
    val showingCover = MutableLiveData(true)
    val loading = MutableLiveData(true)
    val playing = ObservableState(true)
    val controlsShown = MutableLiveData(false)

    abstract fun getBinding(): ItemShortVideoBinding

    abstract fun pausePlayback()

    abstract fun startPlayback()

    abstract fun resumePlayback()

    abstract fun resetPlayback()

    abstract fun togglePlayback()

    override fun unbind() {
        // Clears both images before the state flags are reset and the subclass resets its
        // playback.
        getBinding().ivCover.setImageDrawable(null)
        getBinding().ivPic.setImageDrawable(null)
        showingCover.value = true
        loading.value = true
        resetPlayback()
    }

    open fun bindItem(item: ShortVideoItem) {
        itemRef = WeakReference(item)

        val ivMediaSource = getBinding().ivMediaSource
        val detail = item.detail
        val iconUrl = detail.mediaIconUrl

        if (!iconUrl.isNullOrEmpty()) {
            try {
                Glide.with(ivMediaSource)
                    .load(detail.mediaIconUrl)
                    .placeholder(ColorDrawable(placeholderColor))
                    .error(ColorDrawable(placeholderColor))
                    .into(ivMediaSource)
            } catch (e: Throwable) {
                ivMediaSource.setBackgroundColor(placeholderColor)
            }
        } else {
            // With no icon, any earlier Glide request on this recycled view is cleared so it
            // cannot fill the view later, and the view shows only the placeholder colour.
            try {
                Glide.with(ivMediaSource).clear(ivMediaSource)
            } catch (ignored: Throwable) {}
            ivMediaSource.setImageDrawable(null)
            ivMediaSource.setBackgroundColor(placeholderColor)
        }

        val ivPic = getBinding().ivPic
        val ivCover = getBinding().ivCover
        val coverUrl = detail.coverUrl

        // Without a cover, the picture view stays visible only for detail types 3 and 4, and the
        // full cover view is hidden.
        if (coverUrl.isEmpty()) {
            if (detail.type != 3 && detail.type != 4) {
                ivPic.visibility = View.GONE
            } else {
                ivPic.visibility = View.VISIBLE
            }
            ivCover.visibility = View.GONE
        } else {
            ivPic.visibility = View.VISIBLE
            val ratio = detail.ratio

            // A non-null ratio not above 1 (for example 0.5625) takes the cover path; a null ratio
            // or one like 1.78 falls to the circle-cropped thumbnail below. A NaN ratio also takes
            // the cover path, since !(NaN > 1) is true.
            if (ratio != null && !(ratio > 1.0f)) {
                ivCover.visibility = View.VISIBLE
                ivCover.setImageDrawable(null)
                try {
                    Glide.with(ivPic).load(coverUrl)
                        .placeholder(ColorDrawable(placeholderColor))
                        .error(ColorDrawable(placeholderColor))
                        .apply(RequestOptions.bitmapTransform(CoverTransformation()))
                        .into(ivPic)
                } catch (ignored: Throwable) {}
                // The deferred task runs once, just before ivCover's next draw, after the view has
                // been laid out.
                OneShotPreDrawListener.add(ivCover, ShortDeferredTask(ivCover, ivCover, ratio, coverUrl))
            } else {
                ivCover.visibility = View.GONE
                try {
                    Glide.with(ivPic).load(coverUrl).circleCrop().placeholder(R.drawable.filled_circle).error(R.drawable.filled_circle).into(ivPic)
                } catch (ignored: Throwable) {}
            }
        }

        // Each state gets an updater built with its own kind number; the same numbering is used
        // for the tap handler (6) and for the item's like, like-count and source states below.
        progressState.observe(this, updater(0))
        showingCover.observe(this, updater(2))
        loading.observe(this, updater(3))
        controlsShown.observe(this, updater(4))
        playing.observe(this, updater(5))

        getBinding().titleText.text = detail.title
        getBinding().channelName.text = detail.channelName
        val touchListener = SwipeConfig(getBinding().touch)
        touchListener.onTap = ShortViewHolderUpdater(this, 6)
        touchListener.onDoubleTap = ShortClickAction(item, 2)
        getBinding().touch.setOnTouchListener(touchListener)
        getBinding().llLike.imageClick(ShortClickAction(item, 3))

        item.likeState.observe(this, updater(7))
        item.likeCountState.observe(this, updater(8))
        item.sourceState.observe(this, updater(1))

        getBinding().llMore.imageClick(ShortClickAction(item, 0))
        getBinding().llMedia.imageClick(HolderItemAction(26, this, item))
    }

    /**
     * An observer that hands each value to the holder's updater of this kind.
     */
    private fun updater(kind: Int): Observer<Any?> {
        val update = ShortViewHolderUpdater(this, kind)
        return Observer { update.invoke(it) }
    }

    fun currentItem(): ShortVideoItem? {
        return itemRef?.get()
    }

    fun updateProgressTheme(darkMode: Boolean) {
        with(getBinding().seek) {
            if (darkMode) {
                progressDrawable = itemView.context.getDrawable(R.drawable.seekbar_thumb_white)
                thumb = itemView.context.getDrawable(R.drawable.halfradius_corner_white)
            } else {
                progressDrawable = itemView.context.getDrawable(R.drawable.seekbar_thumb_primary)
                thumb = itemView.context.getDrawable(R.drawable.halfradius_corner_primary)
            }
        }
    }

    companion object {
        @JvmStatic
        fun syncProgressTheme(holder: BaseVideoViewHolder) {
            // Passes the playing flag as darkMode, so the bar uses the white drawables while
            // playing and the primary ones otherwise; playing must not hold null.
            holder.updateProgressTheme(holder.playing.value!!)
        }

        @JvmStatic
        fun formatTime(position: Long): String {
            // Rounds to the nearest second: 3725600 ms gives secs 3726, shown as 1:02:06, and
            // 59600 ms rounds up to 01:00. TIME_UNSET shows as 00:00, and a negative value keeps
            // its sign in front of the formatted absolute value, so -1499 gives -00:01.
            var time = if (position != C.TIME_UNSET) position else 0L
            val sign = if (time < 0L) "-" else ""
            time = abs(time)
            val secs = (time + 500) / 1000
            val seconds = secs % 60
            val minutes = (secs / 60) % 60
            val hours = secs / 3600
            // Hours appear only from one hour up; below that, minutes are padded to two digits.
            return if (hours > 0L) {
                String.format("%s%d:%02d:%02d", sign, hours, minutes, seconds)
            } else {
                String.format("%s%02d:%02d", sign, minutes, seconds)
            }
        }
    }
}
