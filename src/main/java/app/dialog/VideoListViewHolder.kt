/*
 * Binds one detected video into an ItemVideoListBinding row. This covers selection state, a
 * resolution tag with an optional list of alternatives, finished or in-progress widgets, a status
 * icon, the display name, size, duration and a thumbnail. The resolution list is sorted in place
 * with ItemComparator(0), which changes the order of the item's own list. The thumbnail comes from
 * the item's thumbnailUrl, then from MediaTypes.mimeTypeCache, then a fixed drawable.
 */
package app.dialog

import android.net.Uri
import android.view.View
import androidx.viewbinding.ViewBinding
import app.dialog.TypedViewHolder as BindingViewHolder
import com.bumptech.glide.Glide
import com.web.devbroodyy.max.browser.R
import com.web.devbroodyy.max.browser.databinding.ItemVideoListBinding
import com.web.devbroodyy.max.browser.download.model.VideoInfo
import global.AppContext
import app.download.MediaTypes
import util.AppGlobals
import util.FormatUtils
import util.UrlUtils

class VideoListViewHolder(binding: ViewBinding) : BindingViewHolder<VideoInfo>(binding) {

    override fun bind(item: VideoInfo) {
        val path = item.url
        val video = binding as ItemVideoListBinding
        video.thumbnail.isSelected = item.isSelected
        // With no URL only the selection state is updated, and the rest of the row is left as it
        // was.
        if (path == null) return

        val links = item.resolutions ?: ArrayList()
        val resolutions = video.tagList
        val isDirectory = video.viewCount
        // The local names here differ from the binding fields: resolutions is tagList, and
        // isDirectory is viewCount, the resolution tag.
        when {
            links.isEmpty() -> {
                resolutions.visibility = View.GONE
                isDirectory.visibility = View.GONE
            }

            // With a single resolution the tag is white and no list is shown. Its text uses
            // selectedIndex, which must then be 0, and the tag is hidden when that resolution is
            // 0.
            links.size == 1 -> {
                resolutions.visibility = View.GONE
                isDirectory.visibility = View.VISIBLE
                isDirectory.setTextColor(AppContext.instance().getColor(R.color.colorWhite))
                if (!item.isExpanded) {
                    isDirectory.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.dot_download, 0)
                } else {
                    isDirectory.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.dot_download_day, 0)
                }
                isDirectory.setBackgroundResource(R.drawable.bg_resolution_night)
                if (links[0].resolution != 0) {
                    isDirectory.text = "${links[item.selectedIndex].resolution}P"
                    isDirectory.visibility = View.VISIBLE
                } else {
                    isDirectory.visibility = View.GONE
                }
            }

            else -> {
                // Sorting puts the highest resolution first, e.g. 360, 1080, 720 become 1080, 720,
                // 360. selectedIndex then points into this sorted order, so an index of 1 shows
                // 720P.
                if (links.size > 1) {
                    links.sortWith(ItemComparator(0))
                }
                if (item.isExpanded) {
                    resolutions.visibility = View.VISIBLE
                } else {
                    resolutions.visibility = View.GONE
                }
                if (links[0].resolution != 0) {
                    isDirectory.text = "${links[0].resolution}P"
                    isDirectory.visibility = View.VISIBLE
                } else {
                    isDirectory.visibility = View.GONE
                }
                val resolutionAdapter = resolutions.adapter as ResolutionAdapter
                // A copy is submitted, so the adapter's list is a different object from the item's
                // list sorted in place above.
                resolutionAdapter.submitList(ArrayList(links))
                resolutionAdapter.selectedItem = links[item.selectedIndex]
                // Whatever was decided above, the tag ends up visible, showing the selected
                // resolution.
                isDirectory.visibility = View.VISIBLE
                isDirectory.setTextColor(AppContext.instance().getColor(R.color.colorPrimary))
                if (!item.isExpanded) {
                    isDirectory.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.dot_download_dark, 0)
                } else {
                    isDirectory.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.dot_download_day_dark, 0)
                }
                isDirectory.setBackgroundResource(R.drawable.bg_resolution)
                isDirectory.text = "${links[item.selectedIndex].resolution}P"
            }
        }

        val progress = item.progress
        val thumbnailText = video.container
        val cover = video.thumbnail
        val thumbnail = video.badgeIcon
        val badgeIcon = video.moreIcon
        val moreIcon = video.progress
        val progressBar = video.favoriteIcon
        // Progress -1 or 100 shows the binding's thumbnail and moreIcon and hides progress and
        // favoriteIcon, while container keeps its space. Any other value shows progress at that
        // value, together with favoriteIcon and container. badgeIcon is hidden in both cases.
        if (progress == -1 || progress == 100) {
            thumbnail.visibility = View.GONE
            badgeIcon.visibility = View.VISIBLE
            moreIcon.visibility = View.GONE
            progressBar.visibility = View.GONE
            cover.visibility = View.VISIBLE
            thumbnailText.visibility = View.INVISIBLE
        } else {
            thumbnail.visibility = View.GONE
            badgeIcon.visibility = View.GONE
            moreIcon.visibility = View.VISIBLE
            progressBar.visibility = View.VISIBLE
            moreIcon.setProgress(item.progress)
            cover.visibility = View.GONE
            thumbnailText.visibility = View.VISIBLE
        }

        val status = item.status
        // Status 3 or 9 puts the done icon on favoriteIcon; any other status puts the play arrow.
        if (status == 3 || status == 9) {
            progressBar.setImageResource(R.drawable.icon_done_download)
        } else {
            progressBar.setImageResource(R.drawable.ic_play_arrow)
        }

        val displayName = item.fileName
        val fileName = video.fileName
        // The name falls back from fileName to title to the URL's file name. An empty result,
        // including an empty title, shows webTitle.
        if (displayName == null) {
            val title = item.title ?: UrlUtils.fileName(path)
            if (title.isEmpty()) {
                fileName.text = item.webTitle
            } else {
                fileName.text = title
            }
        } else {
            fileName.text = displayName
        }

        val timestamp = item.size
        val formattedDate = video.title
        // A size of 0 hides the size text, which is shown in the binding's title view.
        if (timestamp != 0L) {
            formattedDate.text = FormatUtils.formatSize(timestamp)
            formattedDate.visibility = View.VISIBLE
        } else {
            formattedDate.visibility = View.GONE
        }

        val durationMillis = item.duration
        val duration = video.duration
        if (durationMillis == 0.0) {
            duration.visibility = View.GONE
        } else {
            duration.visibility = View.VISIBLE
            // duration is treated as seconds: 12.5 becomes 12500 ms before formatting.
            duration.text = FormatUtils.formatDuration((item.duration * 1000).toLong())
        }

        val coverUrl = item.thumbnailUrl
        val previewImage = video.cover
        if (!coverUrl.isNullOrEmpty()) {
            val request = Glide.with(previewImage).load(item.thumbnailUrl)
            val size = AppGlobals.thumbSize
            // Every loaded thumbnail is cropped to a thumbSize square, with the same placeholder
            // shown while loading.
            request.override(size, size)
                .centerCrop()
                .placeholder(R.drawable.bg_download_image)
                .into(previewImage)
            // A thumbnailUrl wins, and the cache is not consulted.
            return
        }

        // The cache is keyed by the item's URL, and its value is loaded as an image source.
        val thumbnailPath = MediaTypes.mimeTypeCache[item.url]
        if (thumbnailPath != null) {
            if (thumbnailPath.startsWith("file:///")) {
                val request = Glide.with(video.root.context).load(Uri.parse(thumbnailPath))
                val size = AppGlobals.thumbSize
                request.override(size, size)
                    .centerCrop()
                    .placeholder(R.drawable.bg_download_image)
                    .listener(ImageLoadListener())
                    .into(previewImage)
            } else {
                val request = Glide.with(previewImage).load(thumbnailPath)
                val size = AppGlobals.thumbSize
                request.override(size, size)
                    .centerCrop()
                    .placeholder(R.drawable.bg_download_image)
                    .into(previewImage)
            }
        } else {
            // Without any source, the static placeholder drawable is shown.
            previewImage.setImageResource(R.drawable.bg_download_image)
        }
    }
}
