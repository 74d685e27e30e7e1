package cameraview

import android.view.Surface

/**
 * The texture-view surface of a camera preview: who waits for the surface to be released
 * ([completionCallback]), the pending surface request and the surface callback.
 */
class TextureViewWrapper {
    /** Hears that the surface was released. */
    fun interface Completion {
        fun complete()
    }

    @JvmField
    var completionCallback: Completion? = null

    @JvmField
    var pendingResult: Any? = null

    @JvmField
    var surfaceCallback: Any? = null

    @JvmField
    var surface: Surface? = null
}
