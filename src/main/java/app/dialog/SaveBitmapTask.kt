package app.dialog

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope

/**
 * [saveBitmapCoroutine] under the class name its callers launch (ShortImageLoadCallback): saves
 * [bitmap] as the long-press sheet's image. [unused] stands where the compiled form took its
 * continuation.
 */
class SaveBitmapCoroutine(
    private val bitmap: Bitmap,
    private val dialog: DramaPlaying,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveBitmapCoroutine(bitmap, dialog)
}
