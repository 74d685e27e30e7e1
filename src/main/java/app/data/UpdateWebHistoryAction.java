package app.data;

import converters.ConverterRegistry;
import kotlin.jvm.functions.Function1;

/**
 * Updates the delete status and update time of one webhistory row. The row is matched on both id
 * and uin.
 */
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
        x2.a_2 _connection = (x2.a_2) object;
        // Positions follow the placeholders in order: status, updateTime, id, uin. A row changes
        // only when id and uin both match.
        x2.c_2 _stmt = _connection.k0("update webhistory set deleteStatus = (?), updateTime = (?) where id= (?) and uin= (?)");
        try {
            String _tmp = ConverterRegistry.deleteStatusToString(status);
            if (_tmp == null) {
                _stmt.g(1);
            } else {
                _stmt.j(1, _tmp);
            }
            _stmt.c(2, updateTime);
            _stmt.c(3, id);
            _stmt.c(4, uin);
            _stmt.i0();
            return com.bumptech.glide.c_2.p(_connection);
        } finally {
            _stmt.close();
        }
    }
}
