package app.dialog;

import app.data.BookmarkDao;
import app.data.BookmarkDaoImpl;
import app.data.BookmarkEntity;
import app.event.BookmarkChangedEvent;
import app.model.RecordState;
import app.settings.BrowserSettings;
import app.util.DateUtils;

import com.web.devbroodyy.max.browser.db.BrowserDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Marks the bookmark held in state.element as deleted, stamps its update time and writes it back with
 * update. The row is kept rather than removed, and BookmarkChangedEvent is posted afterwards.
 */
public final class ResetHistoryJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    public final kotlin.jvm.internal.Ref.ObjectRef state;

    public ResetHistoryJob(kotlin.jvm.internal.Ref.ObjectRef objectRef, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.state = objectRef;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new ResetHistoryJob(this.state, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetHistoryJob) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlin.jvm.internal.Ref.ObjectRef objectRef = this.state;
        // state.element must hold a BookmarkEntity. A null or another type fails here, before anything
        // is written.
        BookmarkEntity entity = (BookmarkEntity) objectRef.element;
        RecordState recordState = RecordState.EXIST;
        entity.markDeleted();
        BookmarkEntity bookmarkEntity = (BookmarkEntity) objectRef.element;
        BrowserSettings settings = BrowserSettings.instance;
        // Set before the update call so the stored row carries the new time.
        bookmarkEntity.setUpdateTime(DateUtils.now());
        BookmarkDao bookmarkDao = BrowserDB.Companion.getInstance().bookmarkDao();
        ((BookmarkDaoImpl) bookmarkDao).update((BookmarkEntity) objectRef.element);
        // Posted only after update returns, so a listener never runs ahead of the write.
        com.jeremyliao.liveeventbus.LiveEventBus.get(BookmarkChangedEvent.class.getName()).post(new BookmarkChangedEvent());
        return Unit.INSTANCE;
    }
}
