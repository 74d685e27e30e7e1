package ads;

import app.analytics3.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument function whose body posts one AnalyticsEvent for AdManager.openAdPositionId and
 * returns Unit without waiting on anything.
 */
public final class AdEventLoggerOne extends sb.h_2 implements Function2 {

    @Override
    public final qb.c_2 f(Object value, qb.c_2 completion) {
        // A fresh instance is built per call with arity 2; the value argument is not kept.
        return new AdEventLoggerOne(2, completion);
    }

    @Override
    public final Object i(Object result) {
        rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
        j8.d_2.w(result);

        // Create the AnalyticsEvent using the open ad position ID and post it to the event bus
        com.jeremyliao.liveeventbus.LiveEventBus.get(AnalyticsEvent.class.getName())
                .post(new AnalyticsEvent(AdManager.openAdPositionId));

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Invoke the create method and start the coroutine execution
        return ((AdEventLoggerOne) f((Mb.E_2) p1, (qb.c_2) p2))
                .i(Unit.INSTANCE);
    }

    /**
     * The arity is passed through unchanged; f always supplies 2 to match Function2.
     */
    public AdEventLoggerOne(int arity, qb.c_2 continuation) {
        super(arity, continuation);
    }
}
