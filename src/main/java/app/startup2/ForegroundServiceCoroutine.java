/*
 * Suspend lambda that, when run, initializes DatabaseProvider and completes with Unit without
 * suspending. invoke builds a fresh instance bound to the given continuation through create and
 * runs it at once. The scope argument only goes through a cast.
 */
package app.startup2;

import com.web.devbroodyy.max.browser.notify.service.ForegroundService;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import app.storage.DatabaseProvider;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;

public final class ForegroundServiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    @Override
    public final Continuation create(Object value, Continuation continuation2) {
        return new ForegroundServiceCoroutine(2, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspendState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows first if the coroutine was resumed with a failure result, so no initialization
        // happens in that case.
        ResultKt.throwOnFailure(result);
        boolean running = ForegroundService.isRunning;
        DatabaseProvider.initialize();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ForegroundServiceCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * The first argument is the arity given to SuspendLambda; create always passes 2, matching
     * Function2.
     */
    public ForegroundServiceCoroutine(int i, Continuation continuation2) {
        super(i, continuation2);
    }
}
