package app.bookmark;

import Mb.E_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import sb.h_2;

/**
 * Runs the action once when resumed and returns Unit; it never suspends.
 */
public final class ActionRunnerCoroutine extends h_2 implements Function2 {
    public final Function0 action;

    public ActionRunnerCoroutine(Function0 action, qb.c_2 continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final qb.c_2 f(Object value, qb.c_2 continuation) {
        ActionRunnerCoroutine i = new ActionRunnerCoroutine(this.action, continuation);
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
        // Each invoke creates a new instance through f before running i.
        return ((ActionRunnerCoroutine) this.f((E_2) scope, (qb.c_2) continuation))
                .i(Unit.INSTANCE);
    }
}
