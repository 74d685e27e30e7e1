/*
 * Coroutine body that republishes the history list for a keyword. It takes the full cached items
 * when the keyword is null or empty, otherwise the items kept by SearchUtils.filter. Either list
 * goes through buildItems and is posted to results.
 */
package history;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import bookmark.SearchUtils;
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.history.HistoryVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FilterHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String keyword;
    public final HistoryVM viewModel;

    public FilterHistoryCoroutine(String keyword, HistoryVM historyVM, Continuation completion) {
        super(2, completion);
        this.keyword = keyword;
        this.viewModel = historyVM;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new FilterHistoryCoroutine(this.keyword, this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String keyword = this.keyword;
        HistoryVM vm = this.viewModel;
        // A null keyword counts as empty, so clearing the search restores the whole list rather
        // than filtering on nothing.
        if (keyword == null || keyword.length() == 0) {
            vm.results().postValue(vm.buildItems(HistoryVM.getItems(vm)));
        } else {
            // postValue lets the body run off the main thread; if several posts land before
            // dispatch, observers get only the latest one.
            vm.results().postValue(vm.buildItems(SearchUtils.filter(keyword, HistoryVM.getItems(vm))));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FilterHistoryCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
