/*
 * Builds coroutine dispatchers for a dependency container by looking up an Executor under a
 * threading qualifier and wrapping it with CoroutineLauncher. The integer variant, fixed at
 * construction, picks the qualifier: 0 UI thread, 1 background, 2 lightweight, 3 blocking. Any
 * other value falls back to the UI thread. The companion holds one shared factory per variant.
 */
package app.support

import dispatchers.CoroutineLauncher
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.annotations.concurrent.Blocking
import com.google.firebase.annotations.concurrent.Lightweight
import com.google.firebase.annotations.concurrent.UiThread
import di.ComponentFactory
import di.Qualified
import container.ComponentContainer
import java.util.concurrent.Executor

class ExecutorFactory(@JvmField val variant: Int) : ComponentFactory {

    /**
     * The container must supply an Executor for the qualified key, or the cast throws
     * ClassCastException.
     */
    override fun create(container: ComponentContainer): Any {
        return when (variant) {
            0 -> {
                val q = Qualified(UiThread::class.java, Executor::class.java)
                CoroutineLauncher.asCoroutineDispatcher(container.get(q) as Executor)
            }
            1 -> {
                val q = Qualified(Background::class.java, Executor::class.java)
                CoroutineLauncher.asCoroutineDispatcher(container.get(q) as Executor)
            }
            2 -> {
                val q = Qualified(Lightweight::class.java, Executor::class.java)
                CoroutineLauncher.asCoroutineDispatcher(container.get(q) as Executor)
            }
            3 -> {
                val q = Qualified(Blocking::class.java, Executor::class.java)
                CoroutineLauncher.asCoroutineDispatcher(container.get(q) as Executor)
            }
            else -> {
                val q = Qualified(UiThread::class.java, Executor::class.java)
                CoroutineLauncher.asCoroutineDispatcher(container.get(q) as Executor)
            }
        }
    }

    companion object {
        @JvmField
        val uiThreadExecutor = ExecutorFactory(0)

        @JvmField
        val backgroundExecutor = ExecutorFactory(1)

        @JvmField
        val lightweightExecutor = ExecutorFactory(2)

        @JvmField
        val blockingExecutor = ExecutorFactory(3)

        @JvmField
        val defaultExecutor = ExecutorFactory(4)
    }
}
