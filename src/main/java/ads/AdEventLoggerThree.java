/*
 * Posts one AnalyticsEvent for AdManager.openAdPositionId to the LiveEventBus channel named after
 * the AnalyticsEvent class, from inside a coroutine. The body never suspends, so the first
 * invokeSuspend does all the work and finishes with Unit.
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

public final class AdEventLoggerThree extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored, and each launch gets a new two-argument lambda tied to
        // its completion.
        return new AdEventLoggerThree(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before anything is posted.
        ResultKt.throwOnFailure(result);

        // Post event to the event bus
        LiveEventBus.get(AnalyticsEvent.class.getName())
                .post(new AnalyticsEvent(AdManager.openAdPositionId));

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // param1 must be a CoroutineScope and param2 a Continuation, or the casts throw.
        return ((AdEventLoggerThree) create((CoroutineScope) param1, (Continuation) param2))
                .invokeSuspend(Unit.INSTANCE);
    }

    /**
     * level is passed on as the lambda's arity; create always passes 2.
     */
    public AdEventLoggerThree(int level, Continuation continuation) {
        super(level, continuation);
    }
}
