package camera

import android.view.Surface

/** A capture session could not be set up because [surface] was closed first. */
class SurfaceClosedError(message: String?, @JvmField val surface: Surface?) : Exception(message)
