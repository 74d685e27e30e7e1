/*
 * Provides a Glide transformation that rounds all four corners by one radius. Equality, the hash
 * and the disk cache key are all built from the same ID and radius, so differently rounded results
 * are cached apart.
 */
package app.image

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Rounds a picture's corners with [radius] pixels (the news push's thumbnail). */
class CornerTransformation(private val radius: Float) : BitmapTransformation() {

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radius, radius, radius, radius)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        // The radius is part of the key: 12.0 and 16.0 write different bytes, so their cached
        // copies never mix.
        messageDigest.update("$ID$radius".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is CornerTransformation && other.radius == radius

    override fun hashCode(): Int = ID.hashCode() * 31 + radius.hashCode()

    companion object {
        private const val ID = "app.image.CornerTransformation.1"
    }
}
