/*
 * Wraps a deferred value from CoroutineLauncher.newDeferred and adds a name, so the object can
 * stand in as a job. Every method except getKey forwards to the delegate. Job-state calls go
 * straight to it, and the context operations fold, get, minusKey and plus go through the
 * kotlin.coroutines.e_2 helpers with the delegate as receiver. Cancelling, completing or joining
 * this object therefore acts on the single shared delegate, and any handle it returns belongs to
 * that delegate.
 */
package app.ads;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

import frames.SuspendFrame;
import jobs.ChildLink;
import jobs.ChildTask;
import jobs.CompletionHandle;
import jobs.CoroutineLauncher;
import jobs.DeferredValue;
import jobs.JobKeys;
import jobs.LogHolder;
import jobs.TaskJob;
import resume.ResumePoint;

public final class CoroutineJobDelegate implements LogHolder {
    /**
     * Created once per instance and never replaced, so every call sees the same job state.
     */
    public final DeferredValue delegate = CoroutineLauncher.newDeferred();
    public final String name;

    public CoroutineJobDelegate(String str) {
        this.name = str;
    }

    @Override
    public final void cancel(CancellationException cause) {
        this.delegate.cancel(cause);
    }

    @Override
    public final Object fold(Object initial, Function2 operation) {
        // The fold is done with the delegate as the element, not this wrapper.
        return kotlin.coroutines.e_2.a(this.delegate, initial, operation);
    }

    @Override
    public final Object getCompletedValue() {
        // Returns the delegate's internal completed value directly.
        return this.delegate.getCompletedInternal();
    }

    @Override
    public final Object await(ResumePoint continuation) {
        return this.delegate.awaitInternal(continuation);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        // The key comes from the shared job key rather than the delegate, so in a context this
        // wrapper fills the same slot as any job.
        return JobKeys.KEY;
    }

    @Override
    public final TaskJob getParent() {
        return this.delegate.getParent();
    }

    @Override
    public final Sequence getChildren() {
        return this.delegate.getChildren();
    }

    @Override
    public final CompletionHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1 handler) {
        return this.delegate.invokeOnCompletion(onCancelling, invokeImmediately, handler);
    }

    @Override
    public final boolean isActive() {
        return this.delegate.isActive();
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final CancellationException getCancellationException() {
        return this.delegate.getCancellationException();
    }

    @Override
    public final CompletionHandle onCompletion(Function1 handler) {
        // Calls invokeOnCompletion with onCancelling false and invokeImmediately true. The handler
        // waits for final completion instead of the cancelling phase, and runs at once if the
        // delegate has already finished.
        return this.delegate.invokeOnCompletion(false, true, handler);
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return this.delegate.childCancelled(cause);
    }

    @Override
    public final boolean complete(Object value) {
        // Returns whatever makeCompleting reports for the given value.
        return this.delegate.makeCompleting(value);
    }

    @Override
    public final boolean isCompleted() {
        return this.delegate.isCompleted();
    }

    @Override
    public final ChildLink attachChild(ChildTask child) {
        return this.delegate.attachChild(child);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key key) {
        // Looks up the key on the delegate, so the result is whatever the delegate holds for that
        // key.
        return kotlin.coroutines.e_2.b(this.delegate, key);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key key) {
        return kotlin.coroutines.e_2.c(this.delegate, key);
    }

    @Override
    public final boolean start() {
        return this.delegate.start();
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return kotlin.coroutines.e_2.d(this.delegate, context);
    }

    @Override
    public final Object join(SuspendFrame continuation) {
        return this.delegate.join(continuation);
    }
}
