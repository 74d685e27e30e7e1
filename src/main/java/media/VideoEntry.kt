package media

import app.file.model.MsBaseInfo

/** A video file on the device. */
open class VideoEntry(
    path: String = "",
    title: String = "",
    size: Long = 0L,
    timestamp: Long = 0L,
    mimeType: String = "video/mp4"
) : MsBaseInfo(path, title, size, timestamp, mimeType) {
    companion object {
        /** The mime types shown as videos. */
        @JvmField
        val VIDEO_TYPES: Set<String> = setOf(
            "video/mp4", "video/3gpp", "video/webm", "video/x-matroska", "video/quicktime",
            "video/avi", "video/x-msvideo", "video/mpeg", "video/x-flv", "video/mp2t", "video/x-m4v"
        )
    }
}
