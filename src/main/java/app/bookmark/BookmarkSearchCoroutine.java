package app.bookmark;

import Mb.E_2;

import app.bookmark.ui.BookmarkListState;
import app.bookmark.ui.DeleteStatus;
import app.data.BookmarkDao;

import com.web.devbroodyy.max.browser.db.BrowserDB;
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.vm.BookmarkVM;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sb.h_2;
import startup.AppInitializer;

/**
 * Loads bookmarks for the query and publishes them mapped through BookmarkVM, with false as the
 * second state flag.
 */
public final class BookmarkSearchCoroutine extends h_2 implements Function2 {
    public final BookmarkVM viewModel;
    public final boolean includeFolders;
    public final String query;

    public BookmarkSearchCoroutine(
            BookmarkVM viewModel,
            boolean includeFolders,
            String query,
            qb.c_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.includeFolders = includeFolders;
        this.query = query;
    }

    @Override
    public final qb.c_2 f(Object value, qb.c_2 continuation) {
        final BookmarkSearchCoroutine i =
                new BookmarkSearchCoroutine(
                        this.viewModel, this.includeFolders, this.query, continuation);
        return i;
    }

    @Override
    public final Object i(Object $result) {
        Object suspended = rb.a_2.COROUTINE_SUSPENDED;

        List list;

        j8.d_2.w($result);

        // The query runs synchronously inside i; the caller's dispatcher decides which thread does
        // the database work.
        final BookmarkDao dao = BrowserDB.Companion.getInstance().bookmarkDao();

        // The current user's visible bookmarks with status EXIST whose name or url contains the
        // query; folders only when includeFolders.
        list = dao.search(this.query, this.includeFolders, AppInitializer.INSTANCE.getUserId(), DeleteStatus.EXIST);

        final BookmarkListState newState =
                new BookmarkListState(
                        BookmarkVM.mapBookmarks(this.viewModel, list), false);
        this.viewModel.getListState().l(newState);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BookmarkSearchCoroutine) this.f((E_2) scope, (qb.c_2) continuation))
                .i(Unit.INSTANCE);
    }
}
