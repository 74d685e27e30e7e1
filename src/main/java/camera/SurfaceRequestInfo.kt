package camera

import android.util.Size
import android.view.Surface
import java.util.concurrent.Executor
import java.util.function.Consumer

/**
 * A request for a surface of [resolution]: the provider answers with [provideSurface]; the
 * release callback runs on the given executor once the consumer is done with the surface.
 */
class SurfaceRequestInfo(@JvmField val resolution: Size) {
    @Volatile
    var surface: Surface? = null
        private set
    private var releaseExecutor: Executor? = null
    private var onRelease: Consumer<Surface>? = null

    fun provideSurface(surface: Surface, executor: Executor, onRelease: Consumer<Surface>) {
        this.surface = surface
        this.releaseExecutor = executor
        this.onRelease = onRelease
    }

    /** Called by the consumer when it no longer uses the surface. */
    fun release() {
        val s = surface ?: return
        val callback = onRelease ?: return
        surface = null
        (releaseExecutor ?: Executor { it.run() }).execute { callback.accept(s) }
    }
}
