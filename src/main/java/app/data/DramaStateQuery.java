/*
 * Looks up the dramastate row for one dramaId and episode pair and maps it into a DramaState, or
 * returns null when no row matches. The two keys are fixed at construction, and invoke receives
 * the open connection as its argument. The prepared statement is closed in the finally block
 * whether mapping succeeds or throws.
 */
package app.data;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.functions.Function1;

public final class DramaStateQuery implements Function1 {
    public final long dramaId;
    public final int episode;

    public DramaStateQuery(long dramaId, int episode) {
        this.dramaId = dramaId;
        this.episode = episode;
    }

    @Override
    public final Object invoke(Object object) {
        long dramaId = this.dramaId;
        int episode = this.episode;
        SQLiteStatement _stmt = ((SQLiteConnection) object).prepare("select * from dramastate where dramaId = ? and episode = ?");
        try {
            _stmt.bindLong(1, dramaId);
            _stmt.bindLong(2, episode);
            // Columns are found by name, so the select * result maps correctly whatever the
            // table's column order is.
            int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
            int _columnIndexOfDramaId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "dramaId");
            int _columnIndexOfPlayedTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "playedTime");
            int _columnIndexOfEpisode = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "episode");
            int _columnIndexOfUpdateTime = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "updateTime");
            Object result = null;
            // Only the first matching row is read, and any further matches are ignored.
            if (_stmt.step()) {
                DramaState _dramastate = new DramaState();
                if (_stmt.isNull(_columnIndexOfId)) {
                    _dramastate.id = null;
                } else {
                    _dramastate.id = _stmt.getLong(_columnIndexOfId);
                }
                _dramastate.dramaId = _stmt.getLong(_columnIndexOfDramaId);
                // playedTime and episode are read as long and cast to int, which keeps only the
                // low 32 bits.
                _dramastate.playedTime = (int) _stmt.getLong(_columnIndexOfPlayedTime);
                _dramastate.episode = (int) _stmt.getLong(_columnIndexOfEpisode);
                _dramastate.updateTime = _stmt.getLong(_columnIndexOfUpdateTime);
                result = _dramastate;
            }
            return result;
        } finally {
            _stmt.close();
        }
    }
}
