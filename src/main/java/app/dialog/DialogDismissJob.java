package app.dialog;

import app.util2.ToastHelper;

import com.web.devbroodyy.max.browser.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dismisses the dialog, then shows the detect-chrome error toast. Each step catches its own
 * failure, so a failed dismiss still shows the toast.
 */
public final class DialogDismissJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final app.ui.base.ActivityState dialog;
    public final BindingHolder owner;

    public DialogDismissJob(app.ui.base.ActivityState activityState, BindingHolder bindingHolder, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.dialog = activityState;
        this.owner = bindingHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new DialogDismissJob(this.dialog, this.owner, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DialogDismissJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object valueOf;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.fragment.app.DialogFragment target = this.dialog;
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            target.dismiss();
            valueOf = Unit.INSTANCE;
        } catch (Throwable th) {
            kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            valueOf = kotlin.ResultKt.createFailure(th);
        }
        // The dismiss outcome held in valueOf is overwritten below, so the returned result
        // reflects only the toast step.
        BindingHolder bindingHolder = this.owner;
        try {
            ToastHelper.show(bindingHolder.context, R.string.detect_chrome_error);
            valueOf = Unit.INSTANCE;
        } catch (Throwable th2) {
            kotlin.Result.Companion companion4 = kotlin.Result.Companion;
            valueOf = kotlin.ResultKt.createFailure(th2);
        }
        return new mb.q_2(valueOf);
    }
}
