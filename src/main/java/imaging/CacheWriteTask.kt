package imaging

import android.media.Image
import android.media.ImageReader
import android.view.Surface

/** Wraps an image reader: its surface receives frames, which are taken one at a time. */
class CacheWriteTask(@JvmField val reader: ImageReader) {
    val surface: Surface get() = reader.surface
    val width: Int get() = reader.width
    val height: Int get() = reader.height

    fun acquireLatestImage(): Image? = reader.acquireLatestImage()

    fun acquireNextImage(): Image? = reader.acquireNextImage()

    fun close() = reader.close()
}
