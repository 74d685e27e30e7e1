package app.image

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest

/**
 * The blurred backdrop of a news row's picture: the image is scaled down to 1/[FACTOR] and back
 * up with filtering, so the sharp copy drawn on top stands out.
 */
class NewsImageOption : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val w = (toTransform.width / FACTOR).coerceAtLeast(1)
        val h = (toTransform.height / FACTOR).coerceAtLeast(1)
        val small = Bitmap.createScaledBitmap(toTransform, w, h, true)
        val blurred = Bitmap.createScaledBitmap(small, outWidth.coerceAtLeast(1), outHeight.coerceAtLeast(1), true)
        if (small !== toTransform && small !== blurred) small.recycle()
        return blurred
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Charsets.UTF_8))
    }

    override fun equals(other: Any?): Boolean = other is NewsImageOption

    override fun hashCode(): Int = ID.hashCode()

    companion object {
        private const val FACTOR = 8
        private const val ID = "app.image.NewsImageOption.1"
    }
}
