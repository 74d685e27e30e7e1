/*
 * Soft-deletes one history entry and keeps the view model's in-memory list in step. The row is
 * marked DELETED with the current time in a blocking transaction. The entry is then found in the
 * cached items and its group's count is lowered. The group header is dropped once its last entry
 * goes. Finally the results are rebuilt, filtered by the search query when one is set.
 */
package history;

import androidx.room.util.DBUtil;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.bookmark.ui.DeleteStatus;
import bookmark.SearchUtils;
import app.data.PageRecord;
import app.data.PageVisitDao;
import app.data.DatabaseQuery;
import app.data.UpdateWebHistoryAction;
import app.data.WebHistoryDaoImpl;
import com.web.devbroodyy.max.browser.db.BrowserDB;
import com.web.devbroodyy.max.browser.db.BrowserDB_Impl;
import com.web.devbroodyy.max.browser.ui.bookmarkhistory.history.HistoryVM;
import startup.AppInitializer;
import androidx.lifecycle.MutableLiveData;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

public final class DeleteHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final long webHistoryId;
    public final HistoryVM viewModel;

    public DeleteHistoryCoroutine(long webHistoryId, HistoryVM historyVM, Continuation completion) {
        super(2, completion);
        this.webHistoryId = webHistoryId;
        this.viewModel = historyVM;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new DeleteHistoryCoroutine(this.webHistoryId, this.viewModel, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        PageVisitDao pageVisitDao = BrowserDB.getInstance().historyDao();
        long userId = AppInitializer.INSTANCE.getUserId();
        long now = System.currentTimeMillis();
        WebHistoryDaoImpl daoImpl = (WebHistoryDaoImpl) pageVisitDao;
        UpdateWebHistoryAction action = new UpdateWebHistoryAction(daoImpl, DeleteStatus.DELETED, now,
                this.webHistoryId, userId);
        BrowserDB_Impl database = daoImpl.database;
        // Runs the update as a writable call inside a transaction and returns only when it is
        // done, so the database has changed before the list is touched.
        DBUtil.performBlocking(database, false, true, action);
        HistoryVM vm = this.viewModel;
        Iterator iterator = HistoryVM.getItems(vm).iterator();
        int index = 0;
        // Linear scan for the entry row (type 1) with this id; index ends as its position, or -1
        // if there is none.
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            PageRecord pageRecord = (PageRecord) iterator.next();
            if (pageRecord.id == this.webHistoryId && pageRecord.type == 1) break;
            index++;
        }
        // When the entry is not cached, the database change stands but the list and results are
        // left untouched.
        if (index == -1) return Unit.INSTANCE;
        // Groups are keyed by the id resolved from the entry's urlKey; that key addresses the
        // count map and matches the header's urlId.
        long resolveUrlId = HistoryVM.resolveUrlId(vm, ((PageRecord) HistoryVM.getItems(vm).get(index)).urlKey);
        Integer count = (Integer) HistoryVM.getCounts(vm).get(new Long(resolveUrlId));
        // A missing count skips both branches, so no entry is removed here.
        if (count != null) {
            if (count.intValue() <= 1) {
                // last entry of its group: drop the entry and the group's header
                HistoryVM.getCounts(vm).remove(new Long(resolveUrlId));
                HistoryVM.getItems(vm).remove(index);
                // The header search rescans the list after the entry is gone, so no stale index is
                // used. Example: items [header urlId 7, entry id 5], counts {7: 1}; deleting 5
                // drops the count, then the entry at index 1, then the header at index 0.
                Iterator headerIterator = HistoryVM.getItems(vm).iterator();
                int headerIndex = 0;
                while (true) {
                    if (!headerIterator.hasNext()) {
                        headerIndex = -1;
                        break;
                    }
                    PageRecord header = (PageRecord) headerIterator.next();
                    if (header.type == 0 && header.urlId == resolveUrlId) break;
                    headerIndex++;
                }
                if (headerIndex != -1) HistoryVM.getItems(vm).remove(headerIndex);
            } else {
                // Example: counts {7: 3} becomes {7: 2} and only the entry goes; the header stays.
                HistoryVM.getCounts(vm).put(new Long(resolveUrlId), new Integer(count.intValue() - 1));
                HistoryVM.getItems(vm).remove(index);
            }
        }
        // Every remaining item is then passed through a DatabaseQuery predicate built from the
        // deleted id.
        CollectionsKt.removeAll(HistoryVM.getItems(vm), (kotlin.jvm.functions.Function1) new DatabaseQuery(this.webHistoryId, 14));
        CharSequence charSequence = (CharSequence) vm.searchQuery().getValue();
        // postValue lets this body publish from a background thread; a null or empty query shows
        // the full list.
        if (charSequence == null || charSequence.length() == 0) {
            vm.results().postValue(vm.buildItems(HistoryVM.getItems(vm)));
        } else {
            MutableLiveData results = vm.results();
            String query = (String) vm.searchQuery().getValue();
            results.postValue(vm.buildItems(SearchUtils.filter(query == null ? "" : query, HistoryVM.getItems(vm))));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((DeleteHistoryCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
