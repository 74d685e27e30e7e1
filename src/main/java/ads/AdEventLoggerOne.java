package ads;

import app.analytics3.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument function whose body posts one AnalyticsEvent for AdManager.openAdPositionId and
 * returns Unit without waiting on anything.
 */
public final class AdEventLoggerOne extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // A fresh instance is built per call with arity 2; the value argument is not kept.
        return new AdEventLoggerOne(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);

        // Create the AnalyticsEvent using the open ad position ID and post it to the event bus
        com.jeremyliao.liveeventbus.LiveEventBus.get(AnalyticsEvent.class.getName())
                .post(new AnalyticsEvent(AdManager.openAdPositionId));

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Invoke the create method and start the coroutine execution
        return ((AdEventLoggerOne) create((kotlinx.coroutines.CoroutineScope) p1, (kotlin.coroutines.Continuation) p2))
                .i(Unit.INSTANCE);
    }

    /**
     * The arity is passed through unchanged; f always supplies 2 to match Function2.
     */
    public AdEventLoggerOne(int arity, kotlin.coroutines.Continuation continuation) {
        super(arity, continuation);
    }
}
