package app.browser.work

import android.view.LayoutInflater
import android.view.ViewGroup
import app.data.ListItem
import com.web.devbroodyy.max.browser.databinding.ItemPlaylistBinding
import java.util.Locale

/** The rows of the player's playlist sheet [current] (row type 0); a tap picks the row's file. */
class PlaylistAdapter(val current: BookmarkListItem) : MultiTypeListAdapter<ListItem>() {

    override fun create(inflater: LayoutInflater, parent: ViewGroup) =
        MultiTypeViewHolder(this, ItemPlaylistBinding.inflate(inflater, parent, false))

    companion object {
        /** [ms] as m:ss, or h:mm:ss from an hour up. */
        @JvmStatic
        fun formatDuration(ms: Long): String {
            val total = (ms / 1000).coerceAtLeast(0)
            val h = total / 3600
            val m = total % 3600 / 60
            val s = total % 60
            return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s)
            else String.format(Locale.US, "%d:%02d", m, s)
        }
    }
}
