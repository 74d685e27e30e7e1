package app.image

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * A blurred, page-filling copy of a picture (a narrow video's cover, a news row's backdrop), shown
 * behind the sharp copy: the picture is scaled down by [SCALE] and back up with filtering.
 */
class CoverTransformation : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val smallW = (toTransform.width / SCALE).coerceAtLeast(1)
        val smallH = (toTransform.height / SCALE).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(toTransform, smallW, smallH, true)
        val result = Bitmap.createScaledBitmap(small, outWidth.coerceAtLeast(1), outHeight.coerceAtLeast(1), true)
        if (small !== toTransform && small !== result) small.recycle()
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is CoverTransformation

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val SCALE = 8
        private const val ID = "app.image.CoverTransformation.1"
    }
}
