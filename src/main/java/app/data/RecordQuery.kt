/*
 * Runs one of two parameterised SELECTs on an SQLiteConnection it is given and returns the
 * matching rows as an ArrayList. The constructor overload fixes which query runs: the BookmarkDao2
 * overload selects bookmark folders, and the WebHistoryDaoImpl overload selects web history
 * records. Both queries filter by uin, by deleteStatus as the text from ConverterRegistry, and by
 * isHide as 1 or 0, which are the same encodings InsertAdapter writes. Column indexes are looked
 * up by name once, before rows are read, and each prepared statement is closed in a finally block
 * whether the query succeeds or throws.
 */
package app.data

import app.bookmark.ui.BookmarkType
import app.bookmark.ui.DeleteStatus
import app.converter.ConverterRegistry
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

// queryKind 0 loads bookmark folders, any other value loads web history records.
class RecordQuery : Function1<SQLiteConnection, Any> {
    /**
     * Set only by the constructors: 0 for the BookmarkDao2 overload and 1 for the
     * WebHistoryDaoImpl overload.
     */
    val queryKind: Int
    val uin: Long
    val deleteStatus: DeleteStatus
    /**
     * Becomes 1 or 0 when bound, so true selects only rows whose isHide is 1.
     */
    val hidden: Boolean

    /**
     * The dao argument only picks this overload and is not stored.
     */
    constructor(dao: BookmarkDao2, uin: Long, deleteStatus: DeleteStatus, hidden: Boolean) {
        this.queryKind = 0
        val folder: BookmarkType = BookmarkType.FOLDER
        this.uin = uin
        this.deleteStatus = deleteStatus
        this.hidden = hidden
    }

    constructor(dao: WebHistoryDaoImpl, uin: Long, deleteStatus: DeleteStatus, hidden: Boolean) {
        this.queryKind = 1
        this.uin = uin
        this.deleteStatus = deleteStatus
        this.hidden = hidden
    }

    /**
     * Returns ArrayList<BookmarkEntity> for queryKind 0 and ArrayList<PageRecord> otherwise; the
     * type is Any so that one class can serve both.
     */
    override fun invoke(_connection: SQLiteConnection): Any {
        return when (queryKind) {
            0 -> {
                val uin: Long = this.uin
                val folder: BookmarkType = BookmarkType.FOLDER
                val deleteStatus = this.deleteStatus
                val hidden: Int = if (this.hidden) 1 else 0
                // This query has no ORDER BY, so SQLite does not guarantee any row order for the
                // folder list.
                val statement: SQLiteStatement = _connection.prepare("select * from bookmark where uin=? and type=? and deleteStatus=? and isHide=?")
                val list = ArrayList<BookmarkEntity>()
                try {
                    statement.bindLong(1, uin)
                    // "FOLDER" is the name InsertAdapter stores for BookmarkType.FOLDER, so only
                    // folder rows match, whatever BookmarkType exists.
                    statement.bindText(2, "FOLDER")
                    // If the converter returns null, the placeholder is bound to NULL, and
                    // deleteStatus=NULL is never true in SQL, so the list comes back empty.
                    val deleteStatusValue: kotlin.String? = ConverterRegistry.fromDeleteStatus(deleteStatus)
                    if (deleteStatusValue == null) {
                        statement.bindNull(3)
                    } else {
                        statement.bindText(3, deleteStatusValue)
                    }
                    statement.bindLong(4, hidden.toLong())
                    // getColumnIndexOrThrow throws before any row is read if select * lacks one of
                    // these columns; looking the indexes up once avoids a search for every row.
                    val uinColumnIndex: Int = getColumnIndexOrThrow(statement, "uin")
                    val typeColumnIndex: Int = getColumnIndexOrThrow(statement, "type")
                    val deleteStatusColumnIndex: Int = getColumnIndexOrThrow(statement, "deleteStatus")
                    val nameColumnIndex: Int = getColumnIndexOrThrow(statement, "name")
                    val urlColumnIndex: Int = getColumnIndexOrThrow(statement, "url")
                    val iconBgColorColumnIndex: Int = getColumnIndexOrThrow(statement, "iconBgColor")
                    val parentIdColumnIndex: Int = getColumnIndexOrThrow(statement, "parentId")
                    val createTimeColumnIndex: Int = getColumnIndexOrThrow(statement, "createTime")
                    val uuidColumnIndex: Int = getColumnIndexOrThrow(statement, "uuid")
                    val isHideColumnIndex: Int = getColumnIndexOrThrow(statement, "isHide")
                    val isAddColumnIndex: Int = getColumnIndexOrThrow(statement, "isAdd")
                    val updateTimeColumnIndex: Int = getColumnIndexOrThrow(statement, "updateTime")
                    // step returns false when no rows remain, so a query that matches nothing
                    // yields an empty list rather than null.
                    while (statement.step()) {
                        val uin: Long
                        val type: BookmarkType
                        val deleteStatus: DeleteStatus
                        val name: kotlin.String?
                        val url: kotlin.String?
                        val iconBgColor: Int
                        val parentId: kotlin.String?
                        val createTime: Long
                        val uuid: kotlin.String?
                        val isHide: Boolean
                        val isAdd: Boolean
                        val updateTime: Long
                        uin = statement.getLong(uinColumnIndex)
                        // The stored type text is turned back into a BookmarkType by
                        // ConverterRegistry, and a NULL column is passed on as null.
                        type = ConverterRegistry.toBookmarkType(if (statement.isNull(typeColumnIndex)) null else statement.getText(typeColumnIndex))
                        deleteStatus = ConverterRegistry.toDeleteStatus(if (statement.isNull(deleteStatusColumnIndex)) null else statement.getText(deleteStatusColumnIndex))
                        name = if (statement.isNull(nameColumnIndex)) null else statement.getText(nameColumnIndex)
                        url = if (statement.isNull(urlColumnIndex)) null else statement.getText(urlColumnIndex)
                        // Stored as a long by InsertAdapter's toLong, and narrowed back to Int
                        // here.
                        iconBgColor = statement.getLong(iconBgColorColumnIndex).toInt()
                        parentId = if (statement.isNull(parentIdColumnIndex)) null else statement.getText(parentIdColumnIndex)
                        createTime = statement.getLong(createTimeColumnIndex)
                        uuid = if (statement.isNull(uuidColumnIndex)) null else statement.getText(uuidColumnIndex)
                        // Any nonzero value reads as true, so both 1 and 2 mean hidden.
                        isHide = statement.getLong(isHideColumnIndex).toInt() != 0
                        isAdd = statement.getLong(isAddColumnIndex).toInt() != 0
                        updateTime = statement.getLong(updateTimeColumnIndex)
                        // name, url, parentId and uuid must be non-null in every matching row; a
                        // NULL in any of them makes !! throw, which ends the whole query without a
                        // partial list.
                        list.add(
                            BookmarkEntity(
                                uin,
                                type,
                                deleteStatus,
                                name!!,
                                url!!,
                                iconBgColor,
                                parentId!!,
                                createTime,
                                uuid!!,
                                isHide,
                                isAdd,
                                updateTime,
                            ),
                        )
                    }
                    // The list is the value of the try block and is returned after finally has
                    // closed the statement.
                    list
                } finally {
                    // Runs even when a bind, step or !! throws, so the prepared statement is never
                    // left open.
                    statement.close()
                }
            }

            else -> {
                val uin: Long = this.uin
                val deleteStatus: DeleteStatus = this.deleteStatus
                val hidden: Int = if (this.hidden) 1 else 0
                // Newest first: a record created at time 2000 is listed before one created at
                // 1000.
                val statement: SQLiteStatement = _connection.prepare("select * from webhistory where uin= (?) and deleteStatus = (?) and isHide = (?) order by createTime desc")
                val list = ArrayList<PageRecord>()
                try {
                    statement.bindLong(1, uin)
                    // Uses the same conversion and NULL case as the folder query, so a null text
                    // here also matches no rows.
                    val deleteStatusValue: kotlin.String? = ConverterRegistry.fromDeleteStatus(deleteStatus)
                    if (deleteStatusValue == null) {
                        statement.bindNull(2)
                    } else {
                        statement.bindText(2, deleteStatusValue)
                    }
                    statement.bindLong(3, hidden.toLong())
                    val iDColumnIndex: Int = getColumnIndexOrThrow(statement, "id")
                    val uinColumnIndex: Int = getColumnIndexOrThrow(statement, "uin")
                    val nameColumnIndex: Int = getColumnIndexOrThrow(statement, "name")
                    val iconUrlColumnIndex: Int = getColumnIndexOrThrow(statement, "iconUrl")
                    val iconBgColorColumnIndex: Int = getColumnIndexOrThrow(statement, "iconBgColor")
                    val urlColumnIndex: Int = getColumnIndexOrThrow(statement, "url")
                    val firstNameColumnIndex: Int = getColumnIndexOrThrow(statement, "firstName")
                    val localIconColumnIndex: Int = getColumnIndexOrThrow(statement, "localIcon")
                    val backgroundNumberColumnIndex: Int = getColumnIndexOrThrow(statement, "backgroundNumber")
                    val createTimeColumnIndex: Int = getColumnIndexOrThrow(statement, "createTime")
                    val deleteStatusColumnIndex: Int = getColumnIndexOrThrow(statement, "deleteStatus")
                    val updateTimeColumnIndex: Int = getColumnIndexOrThrow(statement, "updateTime")
                    val isHideColumnIndex: Int = getColumnIndexOrThrow(statement, "isHide")
                    while (statement.step()) {
                        // Each record starts empty and is filled field by field from the current
                        // row.
                        val item: PageRecord = PageRecord()
                        item.id = statement.getLong(iDColumnIndex)
                        item.uin = statement.getLong(uinColumnIndex)
                        // name, iconUrl, url, firstName and localIcon must be non-null in each
                        // matching row, or !! throws and the query is abandoned.
                        item.name = (if (statement.isNull(nameColumnIndex)) null else statement.getText(nameColumnIndex))!!
                        item.iconUrl = (if (statement.isNull(iconUrlColumnIndex)) null else statement.getText(iconUrlColumnIndex))!!
                        item.iconBgColor = statement.getLong(iconBgColorColumnIndex).toInt()
                        item.url = (if (statement.isNull(urlColumnIndex)) null else statement.getText(urlColumnIndex))!!
                        item.firstName = (if (statement.isNull(firstNameColumnIndex)) null else statement.getText(firstNameColumnIndex))!!
                        item.localIcon = (if (statement.isNull(localIconColumnIndex)) null else statement.getText(localIconColumnIndex))!!
                        item.backgroundNumber = statement.getLong(backgroundNumberColumnIndex).toInt()
                        item.createTime = statement.getLong(createTimeColumnIndex)
                        val deleteStatusText: kotlin.String?
                        deleteStatusText =
                            if (statement.isNull(deleteStatusColumnIndex)) {
                                null
                            } else {
                                statement.getText(deleteStatusColumnIndex)
                            }
                        // The stored text, or null for a NULL column, is turned back into a
                        // DeleteStatus by ConverterRegistry.
                        item.deleteStatus = ConverterRegistry.toDeleteStatus(deleteStatusText)
                        item.updateTime = statement.getLong(updateTimeColumnIndex)
                        // As with bookmarks, any nonzero isHide value reads as true.
                        item.isHide = statement.getLong(isHideColumnIndex).toInt() != 0
                        list.add(item)
                    }
                    list
                } finally {
                    // Closes the statement even if mapping a row throws partway through the
                    // results.
                    statement.close()
                }
            }
        }
    }
}
