/*
 * Saves a bitmap into the icon directory under the dialog's file name, where share kind 8 reads
 * it.
 */
package app.dialog

import android.graphics.Bitmap
import app.storage.StoragePaths
import app.util2.DeepLinkParser

suspend fun saveBitmapCoroutine(bitmap: Bitmap, dialog: DramaPlaying) {
    // Failures while saving are ignored.
    runCatching {
        DeepLinkParser.saveBitmap(bitmap, StoragePaths.iconDir, dialog.fileName)
    }
}
