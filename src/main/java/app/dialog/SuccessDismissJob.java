package app.dialog;

import app.util2.ToastHelper;

import com.web.devbroodyy.max.browser.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dismisses the dialog, then shows the detect-chrome success toast. Both outcomes are caught and
 * discarded, so this returns Unit even if either step threw.
 */
public final class SuccessDismissJob extends sb.h_2 implements Function2 {
    public final app.ui.base.ActivityState dialog;
    public final BindingHolder owner;

    public SuccessDismissJob(app.ui.base.ActivityState activityState, BindingHolder bindingHolder, qb.c_2 continuation2) {
        super(2, continuation2);
        this.dialog = activityState;
        this.owner = bindingHolder;
    }

    @Override
    public final qb.c_2 f(Object obj, qb.c_2 continuation2) {
        return new SuccessDismissJob(this.dialog, this.owner, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SuccessDismissJob) f((Mb.E_2) obj, (qb.c_2) obj2)).i(Unit.a);
    }

    @Override
    public final Object i(Object obj) {
        rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
        j8.d_2.w(obj);
        androidx.fragment.app.y_2 target = this.dialog;
        // A failed dismiss is caught here, so the toast below still runs.
        try {
            mb.o_2 companion = mb.q_2.u;
            target.dismiss();
            Unit unit = Unit.a;
        } catch (Throwable th) {
            mb.o_2 companion2 = mb.q_2.u;
            j8.d_2.n(th);
        }
        BindingHolder bindingHolder = this.owner;
        try {
            ToastHelper.show(bindingHolder.context, R.string.detect_chrome_success);
            Unit unit2 = Unit.a;
        } catch (Throwable th2) {
            mb.o_2 companion4 = mb.q_2.u;
            j8.d_2.n(th2);
        }
        return Unit.a;
    }
}
