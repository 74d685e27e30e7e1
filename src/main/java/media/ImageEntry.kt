package media

import app.file.model.MsBaseInfo

/** An image file on the device. */
open class ImageEntry(
    path: String = "",
    title: String = "",
    size: Long = 0L,
    timestamp: Long = 0L,
    mimeType: String = "image/jpeg"
) : MsBaseInfo(path, title, size, timestamp, mimeType) {
    companion object {
        /** The mime types shown as images. */
        @JvmField
        val IMAGE_TYPES: Set<String> = setOf(
            "image/jpeg", "image/jpg", "image/png", "image/gif", "image/webp", "image/bmp", "image/heic", "image/heif"
        )
    }
}
