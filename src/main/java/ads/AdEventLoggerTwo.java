/*
 * Posts one AnalyticsEvent carrying AdManager.openAdPositionId to the LiveEventBus channel keyed
 * by the AnalyticsEvent class name. It runs as a coroutine body with no suspension point, so one
 * invokeSuspend completes it and returns Unit.
 */
package ads;

import app.analytics3.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class AdEventLoggerTwo extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(final Object obj, final Continuation continuation) {
        // obj is not used; each call makes a new arity-2 instance bound to the continuation it is
        // given.
        return new AdEventLoggerTwo(2, continuation);
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure in the incoming result is rethrown, so the event is posted only on a
        // successful resume.
        ResultKt.throwOnFailure(obj);

        // Post an AnalyticsEvent for the open ad position
        LiveEventBus.get(AnalyticsEvent.class.getName()).post(new AnalyticsEvent(AdManager.openAdPositionId));

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // The first argument must be a CoroutineScope, or the cast throws before any event is posted.
        return ((AdEventLoggerTwo) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * n becomes the lambda's arity; create always passes 2.
     */
    public AdEventLoggerTwo(final int n, final Continuation continuation) {
        super(n, continuation);
    }
}
