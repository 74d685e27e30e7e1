package files

import com.web.devbroodyy.max.browser.R

/** The icon a file list shows for a file without its own thumbnail, chosen by its extension. */
object FileIcons {

    private val video = setOf("m3u8", "mp4", "mkv", "webm", "3gp", "avi", "mov", "ts", "flv")
    private val image = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp", "heic")

    /** [name] is a file name or a bare extension. */
    @JvmStatic
    fun iconFor(name: String): Int {
        val ext = name.substringAfterLast('.').lowercase()
        return when (ext) {
            in video -> R.drawable.img_video_placeholder
            in image -> R.drawable.ic_gallery
            else -> R.drawable.ic_topic_info
        }
    }
}
