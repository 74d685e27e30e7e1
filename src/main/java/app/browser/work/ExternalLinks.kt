package app.browser.work

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import app.file.model.MsBaseInfo
import com.web.devbroodyy.max.browser.file.PhotoOpenActivity
import com.web.devbroodyy.max.browser.file.VideoOpenActivity
import java.io.File

/** Opens links in another app, and media files of the file lists in the app's viewers. */
object ExternalLinks {

    /** Opens [url] in the app that handles it (the system browser for web links). */
    @JvmStatic
    fun open(activity: Activity, url: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (_: ActivityNotFoundException) {
        }
    }

    /** Opens one file of a list, with [extras] for the viewer. */
    @JvmStatic
    fun openFile(context: Context, item: MsBaseInfo, extras: Bundle?) {
        val file = File(item.path)
        val mime = FileOpenHelper.mimeOf(file)
        val viewer = when {
            mime.startsWith("video/") -> VideoOpenActivity::class.java
            mime.startsWith("image/") -> PhotoOpenActivity::class.java
            else -> null
        }
        if (viewer == null) {
            FileOpenHelper.openFile(context, mime, file)
            return
        }
        // A picture opened alone (no position in a list from openMedia) is the viewer's one page.
        if (viewer == VideoOpenActivity::class.java) PlayerLists.pendingFolder = file.parent
        else if (extras?.containsKey("currentPosition") != true) PhotoOpenActivity.pendingPaths = arrayListOf(item.path)
        val intent = Intent(context, viewer)
            .putExtra("data", item)
            .putExtra("path", item.path)
        extras?.let { intent.putExtras(it) }
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Opens one file of a media list; the viewer can page through [items]: pictures through
     * [PhotoOpenActivity.pendingPaths], videos as the player's playlist.
     */
    @JvmStatic
    fun openMedia(context: Context, item: MsBaseInfo, items: List<*>, extras: Bundle?) {
        val all = items.filterIsInstance<MsBaseInfo>()
        val mime = FileOpenHelper.mimeOf(File(item.path))
        val bundle = Bundle(extras ?: Bundle())
        if (mime.startsWith("image/")) {
            PhotoOpenActivity.pendingPaths = ArrayList(all.map { it.path })
            bundle.putInt("currentPosition", all.indexOf(item).coerceAtLeast(0))
        } else if (mime.startsWith("video/")) {
            bundle.putBoolean("KEY_PLAYLIST", all.size > 1)
            PlayerLists.pendingPlaylist = all.map { it.path }
        }
        openFile(context, item, bundle)
    }
}
