/*
 * Chooses a page holder per row from the video's address, then hands binding and recycling to that
 * holder. Rows that are not ShortVideoItem get the media type but are never bound, and diffing
 * matches videos by id.
 */
package app.shortvideo

import android.net.Uri
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/**
 * The short-video player's pager adapter: one page per video, a YouTube web player page for
 * YouTube addresses and a media3 player page for the rest.
 */
class ShortPagerAdapter : ListAdapter<ShortListItem, BaseVideoViewHolder>(DIFF) {

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position) as? ShortVideoItem ?: return TYPE_MEDIA
        return if (isYouTube(item.detail.videoUrl)) TYPE_YT else TYPE_MEDIA
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVideoViewHolder {
        return if (viewType == TYPE_YT) YtVideoViewHolder(parent) else MediaVideoViewHolder(parent)
    }

    override fun onBindViewHolder(holder: BaseVideoViewHolder, position: Int) {
        val item = getItem(position) as? ShortVideoItem ?: return
        holder.performBind(item)
    }

    override fun onViewRecycled(holder: BaseVideoViewHolder) {
        holder.recycle()
    }

    companion object {
        const val TYPE_MEDIA = 0
        const val TYPE_YT = 1

        /** youtube.com/… and youtu.be/… addresses; the video id is the last path segment. */
        @JvmStatic
        fun isYouTube(url: String?): Boolean {
            if (url.isNullOrEmpty()) return false
            // Without a host, as for a relative path, the address counts as not YouTube.
            val host = Uri.parse(url).host?.lowercase() ?: return false
            return host == "youtu.be" || host == "youtube.com" || host.endsWith(".youtube.com")
        }

        private val DIFF = object : DiffUtil.ItemCallback<ShortListItem>() {
            override fun areItemsTheSame(oldItem: ShortListItem, newItem: ShortListItem): Boolean {
                if (oldItem is ShortVideoItem && newItem is ShortVideoItem) {
                    return oldItem.video.id == newItem.video.id
                }
                // Non-video rows count as the same only when they are the same object.
                return oldItem === newItem
            }

            // Only the same instance counts as unchanged, so a new copy of a video is rebound even
            // with equal fields.
            override fun areContentsTheSame(oldItem: ShortListItem, newItem: ShortListItem): Boolean =
                oldItem === newItem
        }
    }
}
