/*
 * Searches the current user's bookmarks for a query and publishes the matches to BookmarkVM. A new
 * instance is made through create for each continuation, copying the view model, folder flag and
 * query. invoke then runs the body at once. The body reads the bookmark DAO from the BrowserDB
 * singleton, maps the rows with BookmarkVM.mapBookmarks, and posts a BookmarkListState with its
 * flag false to the view model's list state.
 */
package app.bookmark;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import app.bookmark.ui.BookmarkListState;
import app.bookmark.ui.DeleteStatus;
import app.data.BookmarkDao;

import com.web.devbroodyy.max.browser.db.BrowserDB;
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.bookmark.vm.BookmarkVM;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import startup.AppInitializer;

public final class BookmarkSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookmarkVM viewModel;
    /**
     * Passed straight to the DAO search to decide whether folders may match.
     */
    public final boolean includeFolders;
    public final String query;

    public BookmarkSearchCoroutine(
            BookmarkVM viewModel,
            boolean includeFolders,
            String query,
            Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.includeFolders = includeFolders;
        this.query = query;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        final BookmarkSearchCoroutine i =
                new BookmarkSearchCoroutine(
                        this.viewModel, this.includeFolders, this.query, continuation);
        return i;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        List list;

        ResultKt.throwOnFailure($result);

        // The database instance is read on every run.
        final BookmarkDao dao = BrowserDB.Companion.getInstance().bookmarkDao();

        // The current user's visible bookmarks with status EXIST whose name or url contains the
        // query; folders only when includeFolders.
        list = dao.search(this.query, this.includeFolders, AppInitializer.INSTANCE.getUserId(), DeleteStatus.EXIST);

        // Rows go through BookmarkVM.mapBookmarks before posting. The second argument is false
        // here, while the URL search posts true.
        final BookmarkListState newState =
                new BookmarkListState(
                        BookmarkVM.mapBookmarks(this.viewModel, list), false);
        // postValue is used, so the state is handed off asynchronously rather than set directly.
        this.viewModel.getListState().postValue(newState);

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((BookmarkSearchCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }
}
