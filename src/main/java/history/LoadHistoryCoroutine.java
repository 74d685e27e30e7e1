package history;

import Mb.E_2;
import app.bookmark.ui.DeleteStatus;
import app.data.BookmarkDao;
import app.data.BookmarkDao2;
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.history.HistoryVM;
import startup.AppInitializer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Loads the current user's existing bookmarks that match this url and title, and publishes them to
 * bookmarkResults.
 */
public final class LoadHistoryCoroutine extends sb.h_2 implements Function2 {

    public final HistoryVM viewModel;
    public final String url;
    public final String title;

    public LoadHistoryCoroutine(HistoryVM historyVM, String url, String title, qb.c_2 completion) {
        super(2, completion);
        this.viewModel = historyVM;
        this.url = url;
        this.title = title;
    }

    @Override
    public final qb.c_2 f(Object scope, qb.c_2 completion) {
        String url = this.url;
        String title = this.title;
        return new LoadHistoryCoroutine(this.viewModel, url, title, completion);
    }

    @Override
    public final Object i(Object result) {
        rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
        j8.d_2.w(result);
        HistoryVM vm = this.viewModel;
        BookmarkDao bookmarkDao = HistoryVM.getBookmarkDao(vm);
        long userId = AppInitializer.INSTANCE.getUserId();
        BookmarkDao2 daoImpl = (BookmarkDao2) bookmarkDao;
        // Only rows with status EXIST that are not hidden are requested.
        List list = daoImpl.findByUrlAndName(userId, this.url, this.title, DeleteStatus.EXIST, false);
        vm.bookmarkResults().l(list);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadHistoryCoroutine) f((E_2) scope, (qb.c_2) completion)).i(Unit.INSTANCE);
    }
}
