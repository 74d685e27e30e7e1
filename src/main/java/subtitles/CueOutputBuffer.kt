package subtitles

import androidx.media3.decoder.DecoderOutputBuffer
import androidx.media3.extractor.text.SubtitleOutputBuffer

/** A decoded subtitle buffer; released back to its [owner]'s pool. */
class CueOutputBuffer(private val owner: DecoderOutputBuffer.Owner<DecoderOutputBuffer>) : SubtitleOutputBuffer() {
    override fun release() {
        owner.releaseOutputBuffer(this)
    }
}
