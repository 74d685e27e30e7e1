package model

/** A playable entry of a playlist: its media URL. */
interface MediaItem {
    fun mediaUrl(): String?
}
