package history;

import Mb.E_2;
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.history.HistoryVM;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClearHistoryCoroutine extends sb.h_2 implements Function2 {

    public final HistoryVM viewModel;

    public ClearHistoryCoroutine(HistoryVM historyVM, qb.c_2 completion) {
        super(2, completion);
        this.viewModel = historyVM;
    }

    @Override
    public final qb.c_2 f(Object scope, qb.c_2 completion) {
        return new ClearHistoryCoroutine(this.viewModel, completion);
    }

    /**
     * Resets the search query to empty and publishes a new empty result list. The view model's
     * item list is left untouched, so a later filter still sees the old rows.
     */
    @Override
    public final Object i(Object result) {
        rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
        j8.d_2.w(result);
        HistoryVM vm = this.viewModel;
        vm.searchQuery().k((Object) "");
        vm.results().k((Object) new ArrayList());
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearHistoryCoroutine) f((E_2) scope, (qb.c_2) completion)).i(Unit.INSTANCE);
    }
}
