package executors

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** Executors used for surface callbacks. */
object SurfaceExecutors {
    private val main = Handler(Looper.getMainLooper())

    /** Runs tasks directly on the calling thread. */
    @JvmStatic
    fun executor(): Executor = Executor { it.run() }

    /** Posts tasks to the main thread. */
    @JvmStatic
    fun mainExecutor(): Executor = Executor { main.post(it) }
}
