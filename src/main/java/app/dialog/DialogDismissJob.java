package app.dialog;

import app.util2.ToastHelper;

import com.web.devbroodyy.max.browser.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dismisses the dialog, then shows the detect-chrome error toast. Each step catches its own
 * failure, so a failed dismiss still shows the toast.
 */
public final class DialogDismissJob extends sb.h_2 implements Function2 {
    public final app.ui.base.ActivityState dialog;
    public final BindingHolder owner;

    public DialogDismissJob(app.ui.base.ActivityState activityState, BindingHolder bindingHolder, qb.c_2 continuation2) {
        super(2, continuation2);
        this.dialog = activityState;
        this.owner = bindingHolder;
    }

    @Override
    public final qb.c_2 f(Object obj, qb.c_2 continuation2) {
        return new DialogDismissJob(this.dialog, this.owner, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DialogDismissJob) f((Mb.E_2) obj, (qb.c_2) obj2)).i(Unit.a);
    }

    @Override
    public final Object i(Object obj) {
        Object valueOf;
        rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
        j8.d_2.w(obj);
        androidx.fragment.app.y_2 target = this.dialog;
        try {
            mb.o_2 companion = mb.q_2.u;
            target.dismiss();
            valueOf = Unit.a;
        } catch (Throwable th) {
            mb.o_2 companion2 = mb.q_2.u;
            valueOf = j8.d_2.n(th);
        }
        // The dismiss outcome held in valueOf is overwritten below, so the returned result
        // reflects only the toast step.
        BindingHolder bindingHolder = this.owner;
        try {
            ToastHelper.show(bindingHolder.context, R.string.detect_chrome_error);
            valueOf = Unit.a;
        } catch (Throwable th2) {
            mb.o_2 companion4 = mb.q_2.u;
            valueOf = j8.d_2.n(th2);
        }
        return new mb.q_2(valueOf);
    }
}
