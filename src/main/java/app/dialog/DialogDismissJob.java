/*
 * Coroutine body that dismisses a dialog and then shows the detect_chrome_error toast using the
 * owner's context. Each step runs in its own catch-all block, so a throw from dismiss does not
 * stop the toast, and neither exception escapes the coroutine. It has no suspension point, so it
 * finishes in one call.
 */
package app.dialog;

import app.util2.ToastHelper;

import com.web.devbroodyy.max.browser.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.fragment.app.DialogFragment;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class DialogDismissJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final app.ui.base.ActivityState dialog;
    public final BindingHolder owner;

    public DialogDismissJob(app.ui.base.ActivityState activityState, BindingHolder bindingHolder, Continuation continuation2) {
        super(2, continuation2);
        this.dialog = activityState;
        this.owner = bindingHolder;
    }

    /**
     * Builds a fresh instance bound to the given continuation; the scope argument is not stored.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new DialogDismissJob(this.dialog, this.owner, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casts the arguments to a scope and a continuation, then runs the body at once with Unit
        // as the resume value.
        return ((DialogDismissJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object valueOf;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before either step runs.
        ResultKt.throwOnFailure(obj);
        DialogFragment target = this.dialog;
        try {
            Result.Companion companion = Result.Companion;
            target.dismiss();
            valueOf = Unit.INSTANCE;
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            valueOf = ResultKt.createFailure(th);
        }
        BindingHolder bindingHolder = this.owner;
        try {
            ToastHelper.show(bindingHolder.context, R.string.detect_chrome_error);
            valueOf = Unit.INSTANCE;
        } catch (Throwable th2) {
            Result.Companion companion4 = Result.Companion;
            valueOf = ResultKt.createFailure(th2);
        }
        // The result comes from the toast step alone: Unit, or a failure object wrapping its
        // exception. The dismiss outcome was overwritten and is not returned.
        return valueOf;
    }
}
