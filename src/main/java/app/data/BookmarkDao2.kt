package app.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import app.bookmark.ui.BookmarkType
import app.bookmark.ui.DeleteStatus
import app.converter.ConverterRegistry
import com.web.devbroodyy.max.browser.db.BrowserDB_Impl

/** BookmarkDao on the app's database. */
class BookmarkDao2(@JvmField val database: BrowserDB_Impl) : BookmarkDao {
    @JvmField
    val converters = ConverterRegistry()
    private val insertAdapter = InsertAdapter(this, 0)

    override fun insert(bookmark: BookmarkEntity) {
        performBlocking(database, false, true) { insertAdapter.insert(it, bookmark) }
    }

    override fun insertAll(bookmarks: List<BookmarkEntity>) {
        performBlocking(database, false, true) { insertAdapter.insert(it, bookmarks) }
    }

    override fun update(bookmark: BookmarkEntity) {
        bookmark.updateTime = System.currentTimeMillis()
        insert(bookmark)
    }

    override fun moveToFolder(bookmark: BookmarkEntity, parentId: String) {
        bookmark.parentId = parentId
        update(bookmark)
    }

    override fun deleteBookmarks(bookmarks: List<BookmarkEntity>) {
        val now = System.currentTimeMillis()
        for (bookmark in bookmarks) {
            bookmark.markDeleted()
            bookmark.updateTime = now
        }
        insertAll(bookmarks)
    }

    override fun deleteAll(uin: Long) {
        performBlocking(database, false, true, DatabaseQuery(uin, 0))
    }

    override fun findByUuid(uuid: String): BookmarkEntity? =
        query("select * from bookmark where uuid = ?") { it.bindText(1, uuid) }.firstOrNull()

    override fun findByUrl(uin: Long, url: String, deleteStatus: DeleteStatus): List<BookmarkEntity> =
        query("select * from bookmark where uin = ? and url = ? and deleteStatus = ?") {
            it.bindLong(1, uin)
            it.bindText(2, url)
            it.bindText(3, deleteStatus.name)
        }

    @Suppress("UNCHECKED_CAST")
    override fun getFolders(uin: Long, deleteStatus: DeleteStatus): List<BookmarkEntity> =
        performBlocking(database, true, false, RecordQuery(this, uin, deleteStatus, false)) as List<BookmarkEntity>

    override fun getChildren(uin: Long, parentId: String, deleteStatus: DeleteStatus): List<BookmarkEntity> =
        query("select * from bookmark where uin = ? and parentId = ? and deleteStatus = ? and isHide = 0 order by createTime desc") {
            it.bindLong(1, uin)
            it.bindText(2, parentId)
            it.bindText(3, deleteStatus.name)
        }

    override fun search(keyword: String, includeFolders: Boolean, uin: Long, deleteStatus: DeleteStatus): List<BookmarkEntity> {
        val sql = "select * from bookmark where uin = ? and deleteStatus = ? and isHide = 0" +
            " and (name like '%' || ? || '%' or url like '%' || ? || '%')" +
            (if (includeFolders) "" else " and type = ?") + " order by createTime desc"
        return query(sql) {
            it.bindLong(1, uin)
            it.bindText(2, deleteStatus.name)
            it.bindText(3, keyword)
            it.bindText(4, keyword)
            if (!includeFolders) it.bindText(5, BookmarkType.URL.name)
        }
    }

    private fun query(sql: String, bind: (SQLiteStatement) -> Unit): List<BookmarkEntity> =
        performBlocking(database, true, false) { connection ->
            connection.prepare(sql).use { statement ->
                bind(statement)
                val uin = getColumnIndexOrThrow(statement, "uin")
                val type = getColumnIndexOrThrow(statement, "type")
                val deleteStatus = getColumnIndexOrThrow(statement, "deleteStatus")
                val name = getColumnIndexOrThrow(statement, "name")
                val url = getColumnIndexOrThrow(statement, "url")
                val iconBgColor = getColumnIndexOrThrow(statement, "iconBgColor")
                val parentId = getColumnIndexOrThrow(statement, "parentId")
                val createTime = getColumnIndexOrThrow(statement, "createTime")
                val uuid = getColumnIndexOrThrow(statement, "uuid")
                val isHide = getColumnIndexOrThrow(statement, "isHide")
                val isAdd = getColumnIndexOrThrow(statement, "isAdd")
                val updateTime = getColumnIndexOrThrow(statement, "updateTime")
                val list = ArrayList<BookmarkEntity>()
                while (statement.step()) {
                    list.add(
                        BookmarkEntity(
                            statement.getLong(uin),
                            ConverterRegistry.toBookmarkType(statement.getText(type)),
                            ConverterRegistry.toDeleteStatus(statement.getText(deleteStatus)),
                            statement.getText(name),
                            statement.getText(url),
                            statement.getLong(iconBgColor).toInt(),
                            statement.getText(parentId),
                            statement.getLong(createTime),
                            statement.getText(uuid),
                            statement.getLong(isHide) != 0L,
                            statement.getLong(isAdd) != 0L,
                            statement.getLong(updateTime),
                        ),
                    )
                }
                list
            }
        }
}
