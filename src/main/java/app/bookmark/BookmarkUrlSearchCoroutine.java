/*
 * Finds the current user's URL-type bookmarks whose URL contains a keyword and posts them to
 * BookmarkVM. create copies the keyword and view model into a new instance per continuation, and
 * invoke runs the body at once. The rows are posted as they come from searchByUrl, without
 * mapping, in a BookmarkListState whose flag is true.
 */
package app.bookmark;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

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

public final class BookmarkUrlSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String keyword;
    public final BookmarkVM viewModel;

    public BookmarkUrlSearchCoroutine(String keyword, BookmarkVM viewModel, Continuation continuation) {
        super(2, continuation);
        this.keyword = keyword;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        final BookmarkUrlSearchCoroutine i =
                new BookmarkUrlSearchCoroutine(this.keyword, this.viewModel, continuation);
        return i;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure($result);

        BookmarkDao dao = BrowserDB.Companion.getInstance().bookmarkDao();
        // Matches the keyword anywhere in the URL
        String pattern = "%" + this.keyword + "%";
        BookmarkType type = BookmarkType.URL;
        AppInitializer initializer = AppInitializer.INSTANCE;
        long userId = AppInitializer.INSTANCE.getUserId();
        DeleteStatus status = DeleteStatus.EXIST;
        // searchByUrl exists only on BookmarkDao2, so the DAO from BrowserDB must be that type at
        // runtime, or a ClassCastException is thrown.
        BookmarkDao2 daoImpl = (BookmarkDao2) dao;
        // Limited to this user, type URL and status EXIST, with false passed as the last argument.
        final List bookmarks = daoImpl.searchByUrl(userId, type, pattern, status, false);
        // The raw list is posted unmapped, unlike the general search, and with flag true.
        viewModel.getListState().postValue(new BookmarkListState(bookmarks, true));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BookmarkUrlSearchCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
