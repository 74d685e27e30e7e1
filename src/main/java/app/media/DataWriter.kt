package app.media

import androidx.media3.common.MediaMetadata

/** The media metadata being built from the entries ([SharedState]) found in a file. */
fun interface DataWriter {
    /** Offers artwork [data] of the given picture type (3 = front cover). */
    fun writeBytes(pictureType: Int, data: ByteArray)
}

/** A [DataWriter] that fills a player [MediaMetadata.Builder]: artwork is kept unless a front cover is already set. */
class MediaMetadataWriter(@JvmField val builder: MediaMetadata.Builder) : DataWriter {
    override fun writeBytes(pictureType: Int, data: ByteArray) {
        builder.maybeSetArtworkData(data, pictureType)
    }
}
