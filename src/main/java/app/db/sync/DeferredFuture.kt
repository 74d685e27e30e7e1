package app.db.sync

import androidx.concurrent.futures.ResolvableFuture
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Deferred

/**
 * A future that completes with the result of [deferred]: it is the continuation of an await on
 * it, so it receives the result or the exception, and cancelling the future cancels the work.
 */
class DeferredFuture<T>(private val deferred: Deferred<T>) : ListenableFuture<T>, Continuation<T> {
    private val delegate: ResolvableFuture<T> = ResolvableFuture.create()

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<T>) {
        result.fold(
            onSuccess = { delegate.set(it) },
            onFailure = {
                if (it is kotlinx.coroutines.CancellationException) delegate.cancel(false)
                else delegate.setException(it)
            },
        )
    }

    override fun cancel(mayInterruptIfRunning: Boolean): Boolean {
        val cancelled = delegate.cancel(mayInterruptIfRunning)
        if (cancelled) deferred.cancel()
        return cancelled
    }

    override fun isCancelled(): Boolean = delegate.isCancelled

    override fun isDone(): Boolean = delegate.isDone

    override fun get(): T = delegate.get()

    override fun get(timeout: Long, unit: TimeUnit): T = delegate.get(timeout, unit)

    override fun addListener(listener: Runnable, executor: Executor) {
        delegate.addListener(listener, executor)
    }
}
