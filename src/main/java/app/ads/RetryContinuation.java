/*
 * Resume frame for AdSource.query: it stores the result, sets label's sign bit to mark a resume,
 * then re-enters query with itself.
 */
package app.ads;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AdSource source;

    public RetryContinuation(AdSource adSource, ContinuationImpl continuation) {
        super(continuation);
        source = adSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return source.query(null, 0.0, 0L, this);
    }
}
