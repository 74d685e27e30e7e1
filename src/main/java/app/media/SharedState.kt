package app.media

/**
 * One entry of a media file's embedded metadata (such as a picture.Picture frame) that copies what
 * it carries into the metadata being built for the player.
 */
interface SharedState {
    fun writeTo(writer: DataWriter)
}
