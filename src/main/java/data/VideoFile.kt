package data

import app.data.ListItem

/** A local video in the player's playlist sheet: its file, title and length (ms). */
class VideoFile(
    @JvmField val filePath: String,
    @JvmField val title: String,
    @JvmField val duration: Long
) : ListItem, model.MediaItem {
    /** Playlist rows have one layout. */
    override val itemType: Int
        get() = 0

    override fun mediaUrl(): String = filePath
}
