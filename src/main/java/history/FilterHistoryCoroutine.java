package history;

import Mb.E_2;
import bookmark.SearchUtils;
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.history.HistoryVM;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Republishes results from the in-memory items, filtered by keyword. The database is not read.
 */
public final class FilterHistoryCoroutine extends sb.h_2 implements Function2 {

    public final String keyword;
    public final HistoryVM viewModel;

    public FilterHistoryCoroutine(String keyword, HistoryVM historyVM, qb.c_2 completion) {
        super(2, completion);
        this.keyword = keyword;
        this.viewModel = historyVM;
    }

    @Override
    public final qb.c_2 f(Object scope, qb.c_2 completion) {
        return new FilterHistoryCoroutine(this.keyword, this.viewModel, completion);
    }

    @Override
    public final Object i(Object result) {
        rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
        j8.d_2.w(result);
        String keyword = this.keyword;
        HistoryVM vm = this.viewModel;
        // A null or empty keyword shows every item. The item list itself is never changed, so
        // clearing the keyword restores the full view.
        if (keyword == null || keyword.length() == 0) {
            vm.results().l((Object) vm.buildItems(HistoryVM.getItems(vm)));
        } else {
            vm.results().l((Object) vm.buildItems(SearchUtils.filter(keyword, HistoryVM.getItems(vm))));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FilterHistoryCoroutine) f((E_2) scope, (qb.c_2) completion)).i(Unit.INSTANCE);
    }
}
