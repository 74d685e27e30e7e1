package app.download

import android.media.MediaScannerConnection
import android.net.Uri

/** The media scan callback of finished downloads: nothing more to do once a file is scanned. */
class MediaScanListener(private val kind: Int) : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) = Unit
}
