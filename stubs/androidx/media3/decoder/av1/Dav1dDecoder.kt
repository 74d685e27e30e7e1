// Stand-in for media3's AV1 decoder extension (decoder-av1, built from source and not served here):
// only what the app calls. It decodes nothing; its output buffers go back to the pool.
package androidx.media3.decoder.av1

import androidx.media3.decoder.VideoDecoderOutputBuffer

/** An AV1 video decoder; [releaseOutputBuffer] returns a buffer once it was rendered. */
open class Dav1dDecoder {
    private val freeBuffers = ArrayDeque<VideoDecoderOutputBuffer>()

    fun releaseOutputBuffer(buffer: VideoDecoderOutputBuffer) {
        buffer.clear()
        freeBuffers.addLast(buffer)
    }
}
