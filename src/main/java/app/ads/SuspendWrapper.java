/*
 * Continuation that stores a resume result and hands control back to owner.suspendRun.
 */
package app.ads;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendWrapper extends ContinuationImpl {

    public Object result;
    public int label;
    public final CoroutineOwner owner;

    public SuspendWrapper(CoroutineOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks the call as a resumption, the convention Kotlin
        // continuations use.
        this.label |= Integer.MIN_VALUE;
        return owner.suspendRun(null, this);
    }
}
