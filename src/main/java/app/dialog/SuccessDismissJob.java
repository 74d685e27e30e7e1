package app.dialog;

import app.util2.ToastHelper;

import com.web.devbroodyy.max.browser.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Dismisses the dialog, then shows the detect-chrome success toast. Both outcomes are caught and
 * discarded, so this returns Unit even if either step threw.
 */
public final class SuccessDismissJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final app.ui.base.ActivityState dialog;
    public final BindingHolder owner;

    public SuccessDismissJob(app.ui.base.ActivityState activityState, BindingHolder bindingHolder, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.dialog = activityState;
        this.owner = bindingHolder;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new SuccessDismissJob(this.dialog, this.owner, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((SuccessDismissJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.fragment.app.DialogFragment target = this.dialog;
        // A failed dismiss is caught here, so the toast below still runs.
        try {
            kotlin.Result.Companion companion = kotlin.Result.Companion;
            target.dismiss();
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            kotlin.Result.Companion companion2 = kotlin.Result.Companion;
            kotlin.ResultKt.createFailure(th);
        }
        BindingHolder bindingHolder = this.owner;
        try {
            ToastHelper.show(bindingHolder.context, R.string.detect_chrome_success);
            Unit unit2 = Unit.INSTANCE;
        } catch (Throwable th2) {
            kotlin.Result.Companion companion4 = kotlin.Result.Companion;
            kotlin.ResultKt.createFailure(th2);
        }
        return Unit.INSTANCE;
    }
}
