/*
 * A continuation frame for CoroutineOwner.processAll. It keeps the owner, an iterator and label
 * bits across suspension. On resume it stores the result, flags the label and calls processAll
 * again with itself.
 */
package app.ads;

import java.util.Iterator;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeSuspendState extends ContinuationImpl {
    public CoroutineOwner sequenceOwner;
    public Object result;
    public final CoroutineOwner owner;
    public Iterator iterator;
    public int labelBits;

    public ResumeSuspendState(CoroutineOwner dataLoader, ContinuationImpl continuation) {
        super(continuation);
        this.owner = dataLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks the frame as resumed
        this.labelBits |= Integer.MIN_VALUE;
        return this.owner.processAll(this);
    }
}
