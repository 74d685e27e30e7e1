package runnables

import camera.ChannelHolder
import camera.SurfaceTarget

/**
 * Steps the camera posts to an executor, one a kind: 8 tells a capture configuration's error
 * listener ([target]) that a surface of that configuration ([arg]) was closed and must be reset.
 */
class IndexedRunnable(private val kind: Int, private val target: Any?, private val arg: Any?) : Runnable {

    override fun run() {
        if (kind == 8) {
            (target as SurfaceTarget).onSurfaceError(arg as ChannelHolder)
        }
    }
}
