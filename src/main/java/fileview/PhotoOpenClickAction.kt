package fileview

import android.content.Intent
import androidx.core.content.FileProvider
import com.web.devbroodyy.max.browser.file.PhotoOpenActivity

/**
 * The photo viewer's buttons: back (kind 0), delete the photo on screen (1), share it (2).
 */
class PhotoOpenClickAction(private val activity: PhotoOpenActivity, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> activity.finish()
            1 -> activity.deleteCurrent()
            else -> {
                val file = activity.currentFile ?: return Unit
                try {
                    val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
                    val send = Intent(Intent.ACTION_SEND).setType("image/*")
                        .putExtra(Intent.EXTRA_STREAM, uri)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    activity.startActivity(Intent.createChooser(send, null))
                } catch (ignored: Exception) {
                    // No file provider for this path, or nothing that can share an image.
                }
            }
        }
        return Unit
    }
}
