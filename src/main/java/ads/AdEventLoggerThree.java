package ads;

import app.analytics3.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Posts an AnalyticsEvent for AdManager.openAdPositionId each time it runs, then finishes with
 * Unit.
 */
public final class AdEventLoggerThree extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each call gets its own instance; value is ignored and level is fixed at 2.
        return new AdEventLoggerThree(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        // Post event to the event bus
        com.jeremyliao.liveeventbus.LiveEventBus.get(AnalyticsEvent.class.getName())
                .post(new AnalyticsEvent(AdManager.openAdPositionId));

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // param1 must be an kotlinx.coroutines.CoroutineScope and param2 a kotlin.coroutines.Continuation, or the casts throw.
        return ((AdEventLoggerThree) create((kotlinx.coroutines.CoroutineScope) param1, (kotlin.coroutines.Continuation) param2))
                .i(Unit.INSTANCE);
    }

    public AdEventLoggerThree(int level, kotlin.coroutines.Continuation continuation) {
        super(level, continuation);
    }
}
