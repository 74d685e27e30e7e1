package ads;

import app.analytics3.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Posts an AnalyticsEvent for AdManager.openAdPositionId each time it runs, then finishes with
 * Unit.
 */
public final class AdEventLoggerThree extends sb.h_2 implements Function2 {

    @Override
    public final qb.c_2 f(Object value, qb.c_2 completion) {
        // Each call gets its own instance; value is ignored and level is fixed at 2.
        return new AdEventLoggerThree(2, completion);
    }

    @Override
    public final Object i(Object result) {
        rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
        j8.d_2.w(result);

        // Post event to the event bus
        com.jeremyliao.liveeventbus.LiveEventBus.get(AnalyticsEvent.class.getName())
                .post(new AnalyticsEvent(AdManager.openAdPositionId));

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object param1, Object param2) {
        // param1 must be an Mb.E_2 and param2 a qb.c_2, or the casts throw.
        return ((AdEventLoggerThree) f((Mb.E_2) param1, (qb.c_2) param2))
                .i(Unit.INSTANCE);
    }

    public AdEventLoggerThree(int level, qb.c_2 continuation) {
        super(level, continuation);
    }
}
