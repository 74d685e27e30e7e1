package app.data;

import androidx.room.util.DBUtil;
import app.bookmark.ui.DeleteStatus;
import app.converter.ConverterRegistry;
import com.web.devbroodyy.max.browser.db.BrowserDB_Impl;

import java.util.List;

/**
 * All fields are set once in the constructor. The adapter is given this DAO and selector 2.
 */
public final class WebHistoryDaoImpl implements PageVisitDao {
    public final ConverterRegistry converters;
    public final BrowserDB_Impl database;
    public final InsertAdapter deleteAdapter;

    public WebHistoryDaoImpl(BrowserDB_Impl database) {
        this.converters = new ConverterRegistry();
        this.database = database;
        this.deleteAdapter = new InsertAdapter(this, 2);
    }

    @Override
    public void insert(PageRecord page) {
        DBUtil.performBlocking(database, false, true, connection -> {
            deleteAdapter.insert(connection, page);
            return null;
        });
    }

    @Override
    public List<PageRecord> getHistory(long uin, DeleteStatus deleteStatus) {
        return (List<PageRecord>) DBUtil.performBlocking(database, true, false, new WebHistoryQuery(this, uin, deleteStatus));
    }

    @Override
    public List<PageRecord> getHistory(long uin, DeleteStatus deleteStatus, boolean hidden) {
        return (List<PageRecord>) DBUtil.performBlocking(database, true, false, new RecordQuery(this, uin, deleteStatus, hidden));
    }

    @Override
    public int updateDeleteStatus(DeleteStatus deleteStatus, long updateTime, long id, long uin) {
        return (Integer) DBUtil.performBlocking(database, false, true, new UpdateWebHistoryAction(this, deleteStatus, updateTime, id, uin));
    }

    @Override
    public int deleteAll(long uin) {
        return (Integer) DBUtil.performBlocking(database, false, true, new DatabaseQuery(uin, 13));
    }
}
