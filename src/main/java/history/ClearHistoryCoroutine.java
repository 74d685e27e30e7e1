/*
 * Coroutine body that resets the history search: the query becomes an empty string and the results
 * an empty list.
 */
package history;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.history.HistoryVM;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HistoryVM viewModel;

    public ClearHistoryCoroutine(HistoryVM historyVM, Continuation completion) {
        super(2, completion);
        this.viewModel = historyVM;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new ClearHistoryCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        HistoryVM vm = this.viewModel;
        // setValue updates LiveData synchronously and, as with any LiveData setValue, must run on
        // the main thread, unlike the postValue calls in the other history coroutines.
        vm.searchQuery().setValue("");
        // Only the displayed results are cleared; the cached items read through getItems stay as
        // they are, so a later filter or delete can rebuild from them.
        vm.results().setValue(new ArrayList());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearHistoryCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
