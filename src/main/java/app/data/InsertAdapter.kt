/*
 * One Room insert adapter serves three tables, and the kind chosen at construction picks which
 * one: 0 writes BookmarkEntity rows to bookmark, 1 writes AudioEntry rows to FileData, and any
 * other value writes PageRecord rows to webhistory. createQuery and bind switch on the same kind,
 * so the SQL column list and the bound values stay in step. bind casts both the row and owner to
 * that kind's types, so a row or owner of another type throws ClassCastException. Each statement
 * uses INSERT OR REPLACE, so a row that conflicts with an existing key replaces it.
 */
package app.data

import app.bookmark.ui.BookmarkType
import androidx.room.EntityInsertAdapter
import app.converter.ConverterRegistry
import androidx.sqlite.SQLiteStatement
import app.file.FileCategory

class InsertAdapter(
    val owner: Any,
    val kind: Int
) : EntityInsertAdapter<Any?>() {

    override fun createQuery(): String {
        return when (kind) {
            0 -> "INSERT OR REPLACE INTO `bookmark` (`uin`,`type`,`deleteStatus`,`name`,`url`,`iconBgColor`,`parentId`,`createTime`,`uuid`,`isHide`,`isAdd`,`updateTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"
            // With nullif(?, 0), a row whose id is 0 is inserted with a NULL id instead of 0;
            // webhistory uses the same form below.
            1 -> "INSERT OR REPLACE INTO `FileData` (`id`,`mediaId`,`displayName`,`dateModifiedInSeconds`,`data`,`size`,`ext`,`category`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `webhistory` (`id`,`uin`,`name`,`iconUrl`,`iconBgColor`,`url`,`firstName`,`localIcon`,`backgroundNumber`,`createTime`,`deleteStatus`,`updateTime`,`isHide`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }

    /**
     * Placeholders are 1-based and follow the column order of the matching createQuery string, so
     * adding a column means changing both the SQL and the index numbers here.
     */
    override fun bind(statement: SQLiteStatement, row: Any?) {
        when (kind) {
            0 -> {
                row as BookmarkEntity
                statement.bindLong(1, row.uin)
                val converters: ConverterRegistry = (owner as BookmarkDao2).converters
                val type: BookmarkType = row.type
                // The type is stored as the enum constant's name, for example FOLDER, which is the
                // literal text RecordQuery binds when it looks for folders.
                val typeName: kotlin.String? = type.name
                if (typeName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, typeName)
                }
                // The delete status goes through the same ConverterRegistry conversion that
                // RecordQuery uses for its filter, and a null result is stored as NULL.
                val deleteStatusValue: kotlin.String? = ConverterRegistry.fromDeleteStatus(row.deleteStatus)
                if (deleteStatusValue == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, deleteStatusValue)
                }
                if (row.name == null) statement.bindNull(4) else statement.bindText(4, row.name)
                if (row.url == null) statement.bindNull(5) else statement.bindText(5, row.url)
                statement.bindLong(6, row.iconBgColor.toLong())
                if (row.parentId == null) statement.bindNull(7) else statement.bindText(7, row.parentId)
                statement.bindLong(8, row.createTime)
                if (row.uuid == null) statement.bindNull(9) else statement.bindText(9, row.uuid)
                // Booleans are stored as 1 or 0, which is what the isHide filters in RecordQuery
                // compare against.
                statement.bindLong(10, (if (row.isHide) 1 else 0).toLong())
                statement.bindLong(11, (if (row.isAdd) 1 else 0).toLong())
                statement.bindLong(12, row.updateTime)
            }

            1 -> {
                row as AudioEntry
                // An id of 0 is bound here and then turned into NULL by nullif in the SQL.
                statement.bindLong(1, row.id.toLong())
                if (row.mediaId == null) statement.bindNull(2) else statement.bindLong(2, row.mediaId)
                if (row.displayName == null) statement.bindNull(3) else statement.bindText(3, row.displayName)
                statement.bindLong(4, row.dateModifiedInSeconds)
                if (row.data == null) statement.bindNull(5) else statement.bindText(5, row.data)
                statement.bindLong(6, row.size.toLong())
                if (row.ext == null) statement.bindNull(7) else statement.bindText(7, row.ext)
                val category: FileCategory = row.category
                // The category text comes from the owning FileDatabase, so for kind 1 the owner
                // must be that database.
                statement.bindText(8, (owner as FileDatabase).categoryToString(category))
            }

            else -> {
                row as PageRecord
                // As with FileData, an id of 0 becomes NULL through nullif.
                statement.bindLong(1, row.id)
                statement.bindLong(2, row.uin)
                if (row.name == null) statement.bindNull(3) else statement.bindText(3, row.name)
                if (row.iconUrl == null) statement.bindNull(4) else statement.bindText(4, row.iconUrl)
                statement.bindLong(5, row.iconBgColor.toLong())
                if (row.url == null) statement.bindNull(6) else statement.bindText(6, row.url)
                if (row.firstName == null) statement.bindNull(7) else statement.bindText(7, row.firstName)
                if (row.localIcon == null) statement.bindNull(8) else statement.bindText(8, row.localIcon)
                statement.bindLong(9, row.backgroundNumber.toLong())
                statement.bindLong(10, row.createTime)
                val converters: ConverterRegistry = (owner as WebHistoryDaoImpl).converters
                // The same delete-status conversion as bookmarks, so both tables hold this value
                // in one text form.
                val deleteStatusValue: kotlin.String? = ConverterRegistry.fromDeleteStatus(row.deleteStatus)
                if (deleteStatusValue == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, deleteStatusValue)
                }

                // In webhistory, updateTime comes before isHide, and isHide is the last column,
                // which differs from the bookmark order.
                statement.bindLong(12, row.updateTime)
                statement.bindLong(13, (if (row.isHide) 1 else 0).toLong())
            }
        }
    }
}
