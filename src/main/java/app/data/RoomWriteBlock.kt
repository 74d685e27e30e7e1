package app.data

import androidx.sqlite.SQLiteConnection

/**
 * A write for DBUtil.performBlocking: kind 18 saves a QuickIcon through the icon DAO, any other
 * kind a visited page (PageRecord) through the history DAO. A row with the same unique key is
 * replaced.
 */
class RoomWriteBlock(val kind: Int, val dao: Any, val entity: Any) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        when (kind) {
            18 -> (dao as QuickIconDao).insertAdapter.insert(connection, entity)
            else -> (dao as WebHistoryDaoImpl).deleteAdapter.insert(connection, entity)
        }
    }
}
