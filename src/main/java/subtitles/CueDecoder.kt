package subtitles

import java.util.ArrayDeque

/** A subtitle decoder's pool of free output buffers. */
open class CueDecoder {
    @JvmField
    val availableOutputBuffers = ArrayDeque<CueOutputBuffer>()
}
