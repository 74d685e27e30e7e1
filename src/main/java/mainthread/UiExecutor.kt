package mainthread

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor

/** The executor that posts to the main thread. */
enum class UiExecutor : Executor {
    INSTANCE;

    private val handler by lazy { Handler(Looper.getMainLooper()) }

    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
