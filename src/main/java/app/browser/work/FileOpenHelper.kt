package app.browser.work

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.files.CacheEntry
import com.web.devbroodyy.max.browser.file.PhotoOpenActivity
import com.web.devbroodyy.max.browser.file.VideoOpenActivity
import java.io.File

/**
 * Opens local files: in the app's own viewers (videos in [VideoOpenActivity], pictures in
 * [PhotoOpenActivity]) or, by MIME type, in another app through the file provider; and hands
 * APKs to the package installer.
 */
object FileOpenHelper {

    /** The MIME type to open a file of each [app.file.FileCategory] with, by ordinal. */
    @JvmField
    val openTypes = arrayOf("image/*", "video/*", "audio/*", "text/plain", "application/zip")

    private fun uriOf(context: Context, file: File): Uri =
        FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)

    /** The MIME type of [file] by its extension, any type when unknown. */
    @JvmStatic
    fun mimeOf(file: File): String =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"

    /** Offers [file] to the apps that view [type]. */
    @JvmStatic
    fun openFile(context: Context, type: String, file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uriOf(context, file), type)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(Intent.createChooser(intent, null).apply {
                if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        } catch (_: ActivityNotFoundException) {
        }
    }

    /**
     * Opens a file of the file manager: videos and pictures in the app's viewers (with [extras],
     * e.g. the list tag), APKs in the installer, anything else by its MIME type.
     */
    @JvmStatic
    fun openEntry(context: Context, entry: CacheEntry, extras: Bundle?) {
        val file = File(entry.path)
        val mime = mimeOf(file)
        val viewer = when {
            mime.startsWith("video/") -> VideoOpenActivity::class.java
            mime.startsWith("image/") -> PhotoOpenActivity::class.java
            else -> null
        }
        when {
            viewer != null -> {
                // The photo viewer pages through pendingPaths: here the one picture.
                if (viewer == PhotoOpenActivity::class.java) PhotoOpenActivity.pendingPaths = arrayListOf(entry.path)
                else PlayerLists.pendingFolder = file.parent
                val intent = Intent(context, viewer)
                    .putExtra("data", entry)
                    .putExtra("path", entry.path)
                extras?.let { intent.putExtras(it) }
                if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            file.extension.equals("apk", ignoreCase = true) && context is Activity -> installApk(context, entry.path)
            else -> openFile(context, mime, file)
        }
    }

    /** Hands the APK at [path] to the package installer. */
    @JvmStatic
    fun installApk(activity: Activity, path: String) {
        val intent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uriOf(activity, File(path)), "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        try {
            activity.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
        }
    }
}
