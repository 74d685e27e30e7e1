package app.bookmark;

import Mb.E_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sb.h_2;

/**
 * Suspend lambda body that runs the action once and completes with Unit; it has no suspension
 * point.
 */
public final class ActionCoroutine extends h_2 implements Function2 {
    public final Function0 action;

    public ActionCoroutine(Function0 action, qb.c_2 continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final qb.c_2 f(Object value, qb.c_2 continuation) {
        ActionCoroutine i = new ActionCoroutine(this.action, continuation);
        return i;
    }

    @Override
    public final Object i(Object $result) {
        Object suspended = rb.a_2.COROUTINE_SUSPENDED;

        j8.d_2.w($result);

        this.action.invoke();

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // f binds a new instance to the given continuation, so each call runs on its own instance.
        return ((ActionCoroutine) this.f((E_2) scope, (qb.c_2) continuation))
                .i(Unit.INSTANCE);
    }
}
