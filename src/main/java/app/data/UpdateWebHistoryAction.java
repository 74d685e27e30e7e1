/*
 * Runs one UPDATE that sets deleteStatus and updateTime on the webhistory row matching both the
 * given id and uin, and returns the change count. The four values are captured at construction,
 * and invoke receives the open connection. It binds the values, steps once, and closes the
 * statement in finally.
 */
package app.data;

import androidx.room.util.SQLiteConnectionUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import app.converter.ConverterRegistry;
import kotlin.jvm.functions.Function1;

public final class UpdateWebHistoryAction implements Function1 {
    public final app.bookmark.ui.DeleteStatus deleteStatus;
    public final long updateTime;
    public final long webHistoryId;
    public final long uin;

    public UpdateWebHistoryAction(WebHistoryDaoImpl daoImpl, app.bookmark.ui.DeleteStatus deleteStatus, long updateTime, long webHistoryId, long uin) {
        this.deleteStatus = deleteStatus;
        this.updateTime = updateTime;
        this.webHistoryId = webHistoryId;
        this.uin = uin;
    }

    @Override
    public final Object invoke(Object object) {
        app.bookmark.ui.DeleteStatus status = this.deleteStatus;
        long updateTime = this.updateTime;
        long id = this.webHistoryId;
        long uin = this.uin;
        SQLiteConnection _connection = (SQLiteConnection) object;
        SQLiteStatement _stmt = _connection.prepare("update webhistory set deleteStatus = (?), updateTime = (?) where id= (?) and uin= (?)");
        try {
            // ConverterRegistry turns the status into text, and a null result binds NULL.
            String _tmp = ConverterRegistry.fromDeleteStatus(status);
            if (_tmp == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, _tmp);
            }
            _stmt.bindLong(2, updateTime);
            _stmt.bindLong(3, id);
            _stmt.bindLong(4, uin);
            _stmt.step();
            // Returns the connection's changed-row count, read after the step and boxed as an
            // Integer. A result of 0 means no row had both that id and that uin.
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            _stmt.close();
        }
    }
}
