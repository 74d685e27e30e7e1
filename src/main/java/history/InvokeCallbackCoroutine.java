/*
 * Coroutine body that runs an optional zero-argument callback once and returns Unit. It never
 * suspends, so the callback runs on whatever dispatcher the coroutine is launched on.
 */
package history;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InvokeCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 callback;

    public InvokeCallbackCoroutine(Function0 callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        // Each launch gets a new instance holding the same callback.
        return new InvokeCallbackCoroutine(this.callback, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before the callback can run.
        ResultKt.throwOnFailure(result);
        Function0 callback = this.callback;
        // A null callback is allowed and makes the body a no-op.
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InvokeCallbackCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
