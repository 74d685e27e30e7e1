/*
 * Reloads the current user's history from the database, refills the view model's cached items with
 * it, and posts the built rows to results. The two branches differ only in the query object. Both
 * run it through Room's DBUtil.performBlocking as a read-only call outside a transaction.
 */
package history;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import androidx.room.util.DBUtil;
import app.bookmark.ui.DeleteStatus;
import app.data.PageVisitDao;
import app.data.RecordQuery;
import app.data.WebHistoryDaoImpl;
import app.data.WebHistoryQuery;
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.history.HistoryVM;
import startup.AppInitializer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefreshHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean hidden;
    public final HistoryVM viewModel;

    public RefreshHistoryCoroutine(boolean hidden, HistoryVM historyVM, Continuation completion) {
        super(2, completion);
        this.hidden = hidden;
        this.viewModel = historyVM;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new RefreshHistoryCoroutine(this.hidden, this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List list;
        // hidden selects WebHistoryQuery, which keeps hidden rows too, otherwise RecordQuery for
        // rows that are not hidden. Both request only rows with status EXIST.
        if (hidden) {
            PageVisitDao pageVisitDao = HistoryVM.getPageVisitDao(this.viewModel);
            long userId = AppInitializer.INSTANCE.getUserId();
            // Either branch requires the page-visit DAO to be a WebHistoryDaoImpl, whose database
            // field the blocking call uses.
            WebHistoryDaoImpl daoImpl = (WebHistoryDaoImpl) pageVisitDao;
            WebHistoryQuery query = new WebHistoryQuery(daoImpl, userId, DeleteStatus.EXIST);
            // performBlocking returns only once the query has finished, so list holds the full
            // result before the cache is touched.
            list = (List) DBUtil.performBlocking(daoImpl.database, true, false, query);
        } else {
            PageVisitDao pageVisitDao = HistoryVM.getPageVisitDao(this.viewModel);
            long userId = AppInitializer.INSTANCE.getUserId();
            WebHistoryDaoImpl daoImpl = (WebHistoryDaoImpl) pageVisitDao;
            RecordQuery query = new RecordQuery(daoImpl, userId, DeleteStatus.EXIST, false);
            list = (List) DBUtil.performBlocking(daoImpl.database, true, false, query);
        }
        // clear plus addAll refills the same list object in place, so the delete and filter
        // coroutines that read it through getItems see the new rows without needing a new
        // reference.
        HistoryVM.getItems(this.viewModel).clear();
        HistoryVM.getItems(this.viewModel).addAll(list);
        // The posted rows are built from the full list and ignore any current search query; a
        // later FilterHistoryCoroutine run narrows them again.
        this.viewModel.results().postValue(this.viewModel.buildItems(list));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RefreshHistoryCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
