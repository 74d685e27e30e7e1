package app.browser.work

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.data.ListItem
import app.startup2.ActionInvoker
import com.web.devbroodyy.max.browser.databinding.DialogPlaylistBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The local player's list sheet: the playlist ([tab] "TAB_PLAYLIST") or the files of the video's
 * folder ("TAB_FOLDER"), the video playing ([videoPath]) marked. Picking a row hands the tab and
 * the row's path to [listener] and closes the sheet.
 */
class BookmarkListItem : BottomSheetDialogFragment() {

    var tab = "TAB_PLAYLIST"
    var videoPath = ""
    var playList: List<*> = emptyList<Any>()
    var fileList: List<*> = emptyList<Any>()
    var listener: ((Any, Any) -> Any)? = null

    /** The callback a picked row goes to (the same as [listener]). */
    val pickCallback: ((Any, Any) -> Any)?
        get() = listener

    /** The key the pick is reported under: the tab shown. */
    val itemKey: String
        get() = tab

    /** The path of the video playing, whose row shows the playing mark. */
    val playingPath: String
        get() = videoPath

    /** The side of a row's thumbnail in pixels (64dp). */
    val thumbSize: Int
        get() = (64 * resources.displayMetrics.density).toInt()

    /** The path of the video playing, the row the list opens scrolled to (ActionInvoker kind 6). */
    val currentUrl: String
        get() = videoPath

    lateinit var adapter: PlaylistAdapter

    /** The same as [adapter]. */
    val playlistAdapter: PlaylistAdapter
        get() = adapter

    var viewBinding: DialogPlaylistBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        adapter = PlaylistAdapter(this)
        val binding = DialogPlaylistBinding.inflate(inflater, container, false)
        viewBinding = binding
        binding.playlistRecyclerView.adapter = adapter
        val items = if (tab == "TAB_PLAYLIST") playList else fileList
        adapter.submitList(items.filterIsInstance<ListItem>())
        binding.root.post(ActionInvoker(this, 6)::invoke)
        return binding.root
    }

    fun show(manager: FragmentManager) {
        show(manager, "BookmarkListItem")
    }
}
