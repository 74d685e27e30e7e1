/*
 * Creates a Handler on the main looper whose messages are asynchronous, so sync barriers on that
 * looper do not hold them back. mainDispatcher wraps one such Handler at class load and is null if
 * creation throws.
 */
package mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

abstract class MainThreadHandler {
    companion object {
        private val mainDispatcher: HandlerWrapper? = runCatching {
            HandlerWrapper(createMainHandler(Looper.getMainLooper()))
        }.getOrNull()

        @Volatile
        private var choreographer: Choreographer? = null

        @JvmStatic
        fun createMainHandler(looper: Looper): Handler {
            // On API 28 and later, the public createAsync factory is called reflectively. Older
            // versions try the hidden constructor, whose third argument true marks messages async,
            // and otherwise fall back to a plain Handler with synchronous messages.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType!!
                    ).newInstance(
                        looper,
                        null,
                        true
                    )
                } catch (e: NoSuchMethodException) {
                    // Hidden constructor absent. Fall back to non-async constructor.
                    Handler(looper)
                }
            }
        }
    }

}
