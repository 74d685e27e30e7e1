/*
 * Coroutine body that posts a single AnalyticsEvent to the LiveEventBus channel keyed by the
 * AnalyticsEvent class name, carrying AdManager.openAdPositionId as read when the body runs. It
 * has no suspension point, so one invokeSuspend call runs it to the end and returns Unit.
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

public final class AdEventLoggerOne extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; each call returns a fresh instance of arity 2 bound to
        // the given completion.
        return new AdEventLoggerOne(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result holds a failure, so no event is posted in that case.
        ResultKt.throwOnFailure(result);

        // Create the AnalyticsEvent using the open ad position ID and post it to the event bus
        LiveEventBus.get(AnalyticsEvent.class.getName())
                .post(new AnalyticsEvent(AdManager.openAdPositionId));

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Invoke the create method and start the coroutine execution
        return ((AdEventLoggerOne) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    public AdEventLoggerOne(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
