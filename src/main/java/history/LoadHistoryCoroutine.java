/*
 * Coroutine body that looks up the current user's bookmarks matching a url and title and posts the
 * list to the view model's bookmarkResults LiveData.
 */
package history;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.bookmark.ui.DeleteStatus;
import app.data.BookmarkDao;
import app.data.BookmarkDao2;
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.history.HistoryVM;
import startup.AppInitializer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final HistoryVM viewModel;
    public final String url;
    public final String title;

    public LoadHistoryCoroutine(HistoryVM historyVM, String url, String title, Continuation completion) {
        super(2, completion);
        this.viewModel = historyVM;
        this.url = url;
        this.title = title;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        String url = this.url;
        String title = this.title;
        // The copy keeps the same view model, url and title; only the completion differs.
        return new LoadHistoryCoroutine(this.viewModel, url, title, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        HistoryVM vm = this.viewModel;
        BookmarkDao bookmarkDao = HistoryVM.getBookmarkDao(vm);
        // Results are scoped to the user id AppInitializer holds at the moment the body runs.
        long userId = AppInitializer.INSTANCE.getUserId();
        // The view model's bookmark DAO must be a BookmarkDao2, or this cast throws.
        BookmarkDao2 daoImpl = (BookmarkDao2) bookmarkDao;
        // Only rows with status EXIST that are not hidden are requested.
        List list = daoImpl.findByUrlAndName(userId, this.url, this.title, DeleteStatus.EXIST, false);
        // postValue hands the list to observers on the main thread, so the query can run on a
        // background dispatcher; an empty list is posted as is.
        vm.bookmarkResults().postValue(list);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadHistoryCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
