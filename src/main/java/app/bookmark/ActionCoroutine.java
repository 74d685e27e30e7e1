/*
 * Turns a no-argument function into a two-argument suspend lambda that runs the function once and
 * returns Unit. invoke makes a fresh instance through create, bound to the given continuation, and
 * runs its body at once. The body never suspends.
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

public final class ActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    public ActionCoroutine(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The first argument is ignored; every copy shares the same action.
        ActionCoroutine i = new ActionCoroutine(this.action, continuation);
        return i;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows if the lambda was resumed with a failure. invoke always passes Unit, so that
        // path throws nothing.
        ResultKt.throwOnFailure($result);

        this.action.invoke();

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ActionCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
