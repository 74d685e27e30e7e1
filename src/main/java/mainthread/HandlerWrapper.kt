package mainthread

import android.os.Handler
import java.util.concurrent.Executor

/** A handler used as an executor: tasks are posted to its looper's thread. */
class HandlerWrapper(@JvmField val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }

    fun postDelayed(command: Runnable, delayMillis: Long): Boolean = handler.postDelayed(command, delayMillis)

    fun remove(command: Runnable) = handler.removeCallbacks(command)
}
