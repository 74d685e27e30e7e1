package app.dialog;

import app.data.BookmarkDao;
import app.data.BookmarkDaoImpl;
import app.data.BookmarkEntity;
import app.event.BookmarkChangedEvent;
import app.model.RecordState;
import app.settings.BrowserSettings;
import app.util.DateUtils;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.web.devbroodyy.max.browser.db.BrowserDB;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Marks the bookmark held in state.n as deleted, stamps its update time and writes it back with
 * update. The row is kept rather than removed, and BookmarkChangedEvent is posted afterwards.
 */
public final class ResetHistoryJob extends sb.h_2 implements Function2 {
    public final Bb.y_2 state;

    public ResetHistoryJob(Bb.y_2 objectRef, qb.c_2 continuation2) {
        super(2, continuation2);
        this.state = objectRef;
    }

    @Override
    public final qb.c_2 f(Object obj, qb.c_2 continuation2) {
        return new ResetHistoryJob(this.state, continuation2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetHistoryJob) f((Mb.E_2) obj, (qb.c_2) obj2)).i(Unit.a);
    }

    @Override
    public final Object i(Object obj) {
        rb.a_2 coroutineSingletons = rb.a_2.COROUTINE_SUSPENDED;
        j8.d_2.w(obj);
        Bb.y_2 objectRef = this.state;
        // state.n must hold a BookmarkEntity. A null or another type fails here, before anything
        // is written.
        BookmarkEntity entity = (BookmarkEntity) objectRef.n;
        RecordState recordState = RecordState.EXIST;
        entity.markDeleted();
        BookmarkEntity bookmarkEntity = (BookmarkEntity) objectRef.n;
        BrowserSettings settings = BrowserSettings.instance;
        // Set before the update call so the stored row carries the new time.
        bookmarkEntity.setUpdateTime(DateUtils.now());
        BookmarkDao bookmarkDao = BrowserDB.Companion.getInstance().bookmarkDao();
        ((BookmarkDaoImpl) bookmarkDao).update((BookmarkEntity) objectRef.n);
        // Posted only after update returns, so a listener never runs ahead of the write.
        LiveEventBus.get(BookmarkChangedEvent.class.getName()).post(new BookmarkChangedEvent());
        return Unit.a;
    }
}
