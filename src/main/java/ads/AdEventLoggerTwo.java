package ads;

import app.analytics3.AnalyticsEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Same body as AdEventLoggerOne: posts an AnalyticsEvent for the current open ad position, then
 * returns Unit.
 */
public final class AdEventLoggerTwo extends sb.h_2 implements Function2 {

    @Override
    public final qb.c_2 f(final Object obj, final qb.c_2 continuation) {
        // Only the continuation carries into the new instance; obj is dropped.
        return new AdEventLoggerTwo(2, continuation);
    }

    @Override
    public final Object i(final Object obj) {
        final rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
        j8.d_2.w(obj);

        // Post an AnalyticsEvent for the open ad position
        com.jeremyliao.liveeventbus.LiveEventBus.get(AnalyticsEvent.class.getName()).post(new AnalyticsEvent(AdManager.openAdPositionId));

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        // The first argument must be an Mb.E_2, or the cast throws before any event is posted.
        return ((AdEventLoggerTwo) f((Mb.E_2) obj, (qb.c_2) obj2)).i(Unit.INSTANCE);
    }

    public AdEventLoggerTwo(final int n, final qb.c_2 continuation) {
        super(n, continuation);
    }
}
