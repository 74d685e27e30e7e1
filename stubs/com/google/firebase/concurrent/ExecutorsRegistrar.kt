/* Stand-in for Firebase's shared executors registrar (firebase-common); not the SDK. */
package com.google.firebase.concurrent

import com.google.firebase.components.ComponentRegistrar
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.function.Supplier

/** The shared executors: [a] background, [b] lightweight, [c] blocking (created on first use). */
class ExecutorsRegistrar : ComponentRegistrar {
    override val components: List<*> get() = emptyList<Any>()

    companion object {
        private fun lazyExecutor(threads: Int): Supplier<ScheduledExecutorService> {
            val value by lazy { Executors.newScheduledThreadPool(threads) }
            return Supplier { value }
        }

        @JvmField
        val a: Supplier<ScheduledExecutorService> = lazyExecutor(4)

        @JvmField
        val b: Supplier<ScheduledExecutorService> = lazyExecutor(2)

        @JvmField
        val c: Supplier<ScheduledExecutorService> = lazyExecutor(4)
    }
}
