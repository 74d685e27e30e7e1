package app.startup2;

import com.web.devbroodyy.max.browser.notify.service.ForegroundService;

import continuation.Continuation2;

import coroutineimpl.SuspendTask;

import coroutines.TaskScope;

import dbprovider.DatabaseProvider;

import intrinsics.SuspendState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.ResultChecks;

public final class ForegroundServiceCoroutine extends SuspendTask implements Function2 {
    @Override
    public final Continuation2 create(Object value, Continuation2 continuation2) {
        // The value is ignored, and each new instance is built with 2.
        return new ForegroundServiceCoroutine(2, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SuspendState suspendState = SuspendState.COROUTINE_SUSPENDED;
        // Rethrows a failure carried in by the result before doing any work.
        ResultChecks.throwOnFailure(result);
        boolean running = ForegroundService.isRunning;
        // Runs to completion without suspending, so it always returns Unit and never the suspended
        // marker.
        DatabaseProvider.initialize();
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance, so calls share no state.
        return ((ForegroundServiceCoroutine) create((TaskScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ForegroundServiceCoroutine(int i, Continuation2 continuation2) {
        super(i, continuation2);
    }
}
