/*
 * Runs one paged read on the given connection and turns each row into an entity. The table number
 * picks both the table named in the SQL and the row mapper, so the two always agree. The statement
 * is closed in every case, even when binding or mapping throws.
 */
package app.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.converter.ConverterRegistry

/**
 * One page of the rows that a sync uploads: the rows of [uin] changed since [since] (updateTime
 * after it, or -1 for rows never synced), oldest first, [pageSize] rows from page [page] (0 is the
 * first). [table] 0 reads bookmarks ([BookmarkEntity]), 1 web history ([PageRecord]). [dao] is the
 * DAO the query belongs to.
 */
class PagedQuery(
    val dao: Any?,
    val uin: Long,
    val since: Long,
    val pageSize: Int,
    val page: Int,
    val table: Int,
) : (SQLiteConnection) -> List<Any> {
    override fun invoke(connection: SQLiteConnection): List<Any> {
        // Any table value other than 0 reads webhistory, not only 1.
        val name = if (table == 0) "bookmark" else "webhistory"
        val statement = connection.prepare(
            "select * from $name where uin = ? and (updateTime > ? or updateTime = -1) " +
                "order by createTime limit ? offset ?"
        )
        try {
            statement.bindLong(1, uin)
            statement.bindLong(2, since)
            statement.bindLong(3, pageSize.toLong())
            // The offset is page times pageSize, computed as a Long so a large page cannot
            // overflow Int; for example, page 2 with pageSize 50 skips 100 rows.
            statement.bindLong(4, page.toLong() * pageSize)
            val rows = ArrayList<Any>()
            while (statement.step()) {
                // Each row becomes one entity of the table's type, so the list holds only
                // BookmarkEntity or only PageRecord values.
                rows.add(if (table == 0) bookmark(statement) else pageRecord(statement))
            }
            return rows
        } finally {
            statement.close()
        }
    }

    /**
     * Columns are looked up by name, so their order in the table doesn't matter, and
     * getColumnIndexOrThrow throws when a column is missing. Text values are passed on as read,
     * without the null check that pageRecord applies.
     */
    private fun bookmark(s: SQLiteStatement): BookmarkEntity = BookmarkEntity(
        s.getLong(getColumnIndexOrThrow(s, "uin")),
        ConverterRegistry.toBookmarkType(s.getText(getColumnIndexOrThrow(s, "type"))),
        ConverterRegistry.toDeleteStatus(s.getText(getColumnIndexOrThrow(s, "deleteStatus"))),
        s.getText(getColumnIndexOrThrow(s, "name")),
        s.getText(getColumnIndexOrThrow(s, "url")),
        s.getLong(getColumnIndexOrThrow(s, "iconBgColor")).toInt(),
        s.getText(getColumnIndexOrThrow(s, "parentId")),
        s.getLong(getColumnIndexOrThrow(s, "createTime")),
        s.getText(getColumnIndexOrThrow(s, "uuid")),
        s.getLong(getColumnIndexOrThrow(s, "isHide")) != 0L,
        s.getLong(getColumnIndexOrThrow(s, "isAdd")) != 0L,
        s.getLong(getColumnIndexOrThrow(s, "updateTime")),
    )

    private fun pageRecord(s: SQLiteStatement): PageRecord {
        fun text(column: String): String {
            val i = getColumnIndexOrThrow(s, column)
            // A SQL NULL becomes an empty string, which fits PageRecord's non-null String fields.
            return if (s.isNull(i)) "" else s.getText(i)
        }
        fun long(column: String): Long = s.getLong(getColumnIndexOrThrow(s, column))
        val record = PageRecord()
        record.id = long("id")
        record.uin = long("uin")
        record.name = text("name")
        record.iconUrl = text("iconUrl")
        record.iconBgColor = long("iconBgColor").toInt()
        record.url = text("url")
        record.firstName = text("firstName")
        record.localIcon = text("localIcon")
        record.backgroundNumber = long("backgroundNumber").toInt()
        record.createTime = long("createTime")
        record.deleteStatus = ConverterRegistry.toDeleteStatus(text("deleteStatus"))
        record.updateTime = long("updateTime")
        // Booleans are stored as integers, and any nonzero value counts as true.
        record.isHide = long("isHide") != 0L
        return record
    }
}
