package app.browser.work

import app.data.ListItem
import com.web.devbroodyy.max.browser.file.VideoOpenActivity
import data.VideoFile
import java.io.File

/**
 * The local video screen's list events: kind 0 a row picked in the list sheet (the tab and the
 * file's path), kind 1 the end of playback (the next video of the playlist, if any, plays).
 */
class ListListener(private val activity: VideoOpenActivity, private val kind: Int) : (Any, Any) -> Any {

    override fun invoke(first: Any, second: Any): Any {
        if (kind == 0) {
            play(second as String)
            return Unit
        }
        if (!activity.isPlaylist) return Unit
        val paths = activity.playlistPaths()
        val index = paths.indexOf(activity.videoPath)
        if (index >= 0 && index + 1 < paths.size) play(paths[index + 1])
        return Unit
    }

    private fun play(path: String) {
        if (path.isEmpty()) return
        activity.videoPath = path
        activity.binding.titleText.text = File(path).name
        activity.videoPlayViewHolder.mediaUrl = path
        activity.videoPlayViewHolder.loadMedia(0L, 800L)
        activity.checkVideoExists()
    }

    companion object {
        /** The file path of a list row, or null for rows without one. */
        @JvmStatic
        fun pathOf(item: Any?): String? = when (item) {
            is VideoFile -> item.filePath
            is app.data.DownloadData -> item.filePath
            else -> null
        }

        /** The paths of the screen's playlist, in order. */
        @JvmStatic
        fun VideoOpenActivity.playlistPaths(): List<String> =
            PlayerLists.playList.filterIsInstance<ListItem>().mapNotNull { pathOf(it) }
    }
}
