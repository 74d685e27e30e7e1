package player

import androidx.recyclerview.widget.RecyclerView
import com.web.devbroodyy.max.browser.databinding.DialogPlaylistBinding

/** The local player's list sheet under the name ActionInvoker kind 6 reads it by. */
typealias PlaylistDialog = app.browser.work.BookmarkListItem

/** The sheet's list under the name ActionInvoker kind 6 scrolls it by. */
val DialogPlaylistBinding.rvPlaylist: RecyclerView
    get() = playlistRecyclerView
