package ads;

import app.analytics3.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Same body as AdEventLoggerOne: posts an AnalyticsEvent for the current open ad position, then
 * returns Unit.
 */
public final class AdEventLoggerTwo extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {

    @Override
    public final kotlin.coroutines.Continuation f(final Object obj, final kotlin.coroutines.Continuation continuation) {
        // Only the continuation carries into the new instance; obj is dropped.
        return new AdEventLoggerTwo(2, continuation);
    }

    @Override
    public final Object i(final Object obj) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);

        // Post an AnalyticsEvent for the open ad position
        com.jeremyliao.liveeventbus.LiveEventBus.get(AnalyticsEvent.class.getName()).post(new AnalyticsEvent(AdManager.openAdPositionId));

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // The first argument must be an kotlinx.coroutines.CoroutineScope, or the cast throws before any event is posted.
        return ((AdEventLoggerTwo) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).i(Unit.INSTANCE);
    }

    public AdEventLoggerTwo(final int n, final kotlin.coroutines.Continuation continuation) {
        super(n, continuation);
    }
}
