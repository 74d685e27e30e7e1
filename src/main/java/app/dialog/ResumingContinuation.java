/*
 * Continuation frame for DetectDialog.handleDownloadSelected. When resumed, it stores the result,
 * sets label's sign bit and calls that method again with itself as the frame.
 */
package app.dialog;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumingContinuation extends ContinuationImpl {
    public DetectDialog value;
    public Object result;
    public int label;
    public final DetectDialog owner;

    public ResumingContinuation(DetectDialog detectDialog, Continuation continuation2) {
        super(continuation2);
        this.owner = detectDialog;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The low bits of label keep the state number; the sign bit is set on every resumption
        // before re-entry.
        this.label |= Integer.MIN_VALUE;
        return DetectDialog.handleDownloadSelected(this.owner, null, this);
    }
}
