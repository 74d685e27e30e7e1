package preview

import futures.FutureCompleter
import java.util.concurrent.atomic.AtomicReference

/** A camera preview drawn on a TextureView: [nextFrameCompleter] is completed when the next frame is drawn. */
open class TextureViewPreview {
    @JvmField
    val nextFrameCompleter = AtomicReference<FutureCompleter?>()

    /** Called when a frame was drawn: the waiting future completes. */
    fun onFrameDrawn() {
        nextFrameCompleter.getAndSet(null)?.set(null)
    }
}
