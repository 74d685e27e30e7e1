package app.bookmark;

import Mb.E_2;

import app.bookmark.ui.BookmarkListState;
import app.bookmark.ui.BookmarkType;
import app.bookmark.ui.DeleteStatus;
import app.data.BookmarkDao;
import app.data.BookmarkDao2;

import startup.AppInitializer;

import com.web.devbroodyy.max.browser.db.BrowserDB;
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.vm.BookmarkVM;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import sb.h_2;

public final class BookmarkUrlSearchCoroutine extends h_2 implements Function2 {
    public final String keyword;
    public final BookmarkVM viewModel;

    public BookmarkUrlSearchCoroutine(String keyword, BookmarkVM viewModel, qb.c_2 continuation) {
        super(2, continuation);
        this.keyword = keyword;
        this.viewModel = viewModel;
    }

    @Override
    public final qb.c_2 f(Object value, qb.c_2 continuation) {
        final BookmarkUrlSearchCoroutine i =
                new BookmarkUrlSearchCoroutine(this.keyword, this.viewModel, continuation);
        return i;
    }

    @Override
    public final Object i(Object $result) {
        Object suspended = rb.a_2.COROUTINE_SUSPENDED;

        j8.d_2.w($result);

        BookmarkDao dao = BrowserDB.Companion.getInstance().bookmarkDao();
        // Matches the keyword anywhere in the URL
        String pattern = P3.h_2.p(new StringBuilder("%"), this.keyword, '%');
        BookmarkType type = BookmarkType.URL;
        AppInitializer initializer = AppInitializer.INSTANCE;
        // Limits results to the current user's bookmarks of type URL with status EXIST.
        long userId = AppInitializer.INSTANCE.getUserId();
        DeleteStatus status = DeleteStatus.EXIST;
        // Assumes the database returns a BookmarkDao2; any other implementation throws
        // ClassCastException here.
        BookmarkDao2 daoImpl = (BookmarkDao2) dao;
        final List bookmarks = daoImpl.searchByUrl(userId, type, pattern, status, false);
        // Unlike BookmarkSearchCoroutine, the list is published without mapBookmarks and with true
        // as the second flag.
        viewModel.getListState().l(new BookmarkListState(bookmarks, true));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BookmarkUrlSearchCoroutine) this.f((E_2) scope, (qb.c_2) continuation))
                .i(Unit.INSTANCE);
    }
}
