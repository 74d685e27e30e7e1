package app.dialog;

import app.data.BookmarkDao;
import app.data.BookmarkDao2;
import app.data.BookmarkEntity;
import app.event.BookmarkChangedEvent;
import app.model.RecordState;
import app.settings.BrowserSettings;
import app.util.DateUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.web.devbroodyy.max.browser.db.BrowserDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.jeremyliao.liveeventbus.LiveEventBus;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

/**
 * Marks the bookmark held in state.element as deleted, stamps its update time and writes it back with
 * update. The row is kept rather than removed, and BookmarkChangedEvent is posted afterwards.
 */
public final class ResetHistoryJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Ref.ObjectRef state;

    public ResetHistoryJob(Ref.ObjectRef objectRef, Continuation continuation2) {
        super(2, continuation2);
        this.state = objectRef;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        return new ResetHistoryJob(this.state, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetHistoryJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Ref.ObjectRef objectRef = this.state;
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
        bookmarkDao.update((BookmarkEntity) objectRef.element);
        // Posted only after update returns, so a listener never runs ahead of the write.
        LiveEventBus.get(BookmarkChangedEvent.class.getName()).post(new BookmarkChangedEvent());
        return Unit.INSTANCE;
    }
}
