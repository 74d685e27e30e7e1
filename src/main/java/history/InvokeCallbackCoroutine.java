package history;

import Mb.E_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class InvokeCallbackCoroutine extends sb.h_2 implements Function2 {

    public final Function0 callback;

    public InvokeCallbackCoroutine(Function0 callback, qb.c_2 completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final qb.c_2 f(Object scope, qb.c_2 completion) {
        return new InvokeCallbackCoroutine(this.callback, completion);
    }

    /**
     * A null callback is skipped. The coroutine then does nothing but still completes with Unit.
     */
    @Override
    public final Object i(Object result) {
        rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
        j8.d_2.w(result);
        Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((InvokeCallbackCoroutine) f((E_2) scope, (qb.c_2) completion)).i(Unit.INSTANCE);
    }
}
