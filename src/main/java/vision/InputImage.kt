package vision

import android.graphics.Bitmap
import android.media.Image

/**
 * A camera frame to analyse: a bitmap (format -1), a media image with planes (35 = YUV_420_888),
 * or raw bytes (17 = NV21, 842094169 = YV12).
 */
class InputImage private constructor(
    @JvmField val bitmap: Bitmap?,
    private val image: Image?,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val format: Int,
    @JvmField val rotationDegrees: Int
) {
    fun getPlanes(): Array<Image.Plane>? = image?.planes

    companion object {
        @JvmStatic
        fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage =
            InputImage(bitmap, null, bitmap.width, bitmap.height, -1, rotationDegrees)

        @JvmStatic
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage =
            InputImage(null, image, image.width, image.height, image.format, rotationDegrees)
    }
}
