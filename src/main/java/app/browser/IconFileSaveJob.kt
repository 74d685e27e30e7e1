/*
 * Writes an icon bitmap to disk in a coroutine, passing the directory of the target file and a
 * separate file name to DeepLinkParser.saveBitmap.
 */
package app.browser

import android.graphics.Bitmap
import app.util2.DeepLinkParser
import java.io.File
import kotlin.jvm.internal.Ref

class IconFileSaveJob(
    private val sourceIcon: Bitmap,
    private val iconFileRef: Ref.ObjectRef<File>,
    private val fileNameRef: Ref.ObjectRef<String>,
) {
    suspend operator fun invoke() {
        // Failures while writing the icon file are ignored
        runCatching {
            // Only the parent directory of iconFileRef is used, so both refs must name the same
            // file.
            DeepLinkParser.saveBitmap(
                sourceIcon,
                iconFileRef.element.parent,
                fileNameRef.element,
            )
        }
    }
}
