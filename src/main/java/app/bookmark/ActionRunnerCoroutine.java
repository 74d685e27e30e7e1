/*
 * Runs a stored Function0 as the body of a two-argument suspend lambda and returns Unit. Each
 * invoke goes through create to get a new instance tied to the continuation, then calls
 * invokeSuspend directly. The action runs inside that call.
 */
package app.bookmark;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRunnerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    public ActionRunnerCoroutine(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new instance carries the same action; the value argument is not used.
        ActionRunnerCoroutine i = new ActionRunnerCoroutine(this.action, continuation);
        return i;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // A failed result is thrown before the action runs.
        ResultKt.throwOnFailure($result);

        this.action.invoke();

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActionRunnerCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
