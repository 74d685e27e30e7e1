package app.data

import androidx.sqlite.SQLiteConnection

/**
 * A write block that saves [value] (one entity or a list of them) through the insert adapter of
 * its table: 11 header_history, 21 search_history, 22 webhistory (the rows a sync pulled or
 * stamped); any other [kind] is the table number of [EntityInsertAdapter]. [dao] is the DAO the
 * write belongs to; webhistory rows are bound through it.
 */
class IconUpdateAction(val kind: Int, val dao: Any?, val value: Any?) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        val adapter: androidx.room.EntityInsertAdapter<Any?> = when (kind) {
            11 -> EntityInsertAdapter(5)
            21 -> EntityInsertAdapter(SEARCH_HISTORY)
            22 -> InsertAdapter(dao!!, 2)
            else -> EntityInsertAdapter(kind)
        }
        if (value is Iterable<*>) {
            adapter.insert(connection, value)
        } else {
            adapter.insert(connection, value)
        }
    }

    private companion object {
        /** EntityInsertAdapter's table number for search_history (every number past 13). */
        const val SEARCH_HISTORY = 14
    }
}
