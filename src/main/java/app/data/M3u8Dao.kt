package app.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.web.devbroodyy.max.browser.db.BrowserDB_Impl

/** The HLS downloads' playlist state (table m3u8_download_data), one row per url and name. */
class M3u8Dao(@JvmField val database: BrowserDB_Impl) {
    private val insertAdapter = EntityInsertAdapter(6)

    /** The same as [database]. */
    val db: BrowserDB_Impl
        get() = database

    /** The state of the playlist [url] saved as [name], or null. */
    fun find(url: String, name: String): M3u8DownloadData? =
        performBlocking(database, true, false) { connection ->
            connection.prepare("select * from m3u8_download_data where url = ? and name = ? limit 1").use { statement ->
                statement.bindText(1, url)
                statement.bindText(2, name)
                if (statement.step()) read(statement) else null
            }
        }

    /** Stores [data], replacing the row with its id or its url and name; [data] gets the row id. */
    fun insertOrUpdate(data: M3u8DownloadData) {
        data.id = performBlocking(database, false, true) { insertAdapter.insertAndReturnId(it, data) }.toInt()
    }

    /** The same as [insertOrUpdate]. */
    fun update(data: M3u8DownloadData) = insertOrUpdate(data)

    /** The same as [insertOrUpdate]. */
    fun upsert(data: M3u8DownloadData) = insertOrUpdate(data)

    /**
     * Forgets the segment state of the playlist [url] saved as [name] (its row); the number of
     * rows deleted.
     */
    fun deleteSegments(url: String, name: String): Int =
        performBlocking(database, false, true) { connection ->
            connection.prepare("delete from m3u8_download_data where url = ? and name = ?").use { statement ->
                statement.bindText(1, url)
                statement.bindText(2, name)
                statement.step()
            }
            getTotalChangedRows(connection)
        }

    private fun read(statement: SQLiteStatement): M3u8DownloadData {
        fun index(name: String) = getColumnIndexOrThrow(statement, name)
        fun text(name: String): String? = index(name).let { if (statement.isNull(it)) null else statement.getText(it) }
        fun long(name: String): Long? = index(name).let { if (statement.isNull(it)) null else statement.getLong(it) }
        return M3u8DownloadData().apply {
            id = statement.getLong(index("id")).toInt()
            url = text("url")
            name = text("name")
            redirectUrl = text("redirectUrl")
            totalSize = long("totalSize")
            downloadSize = long("downloadSize")
            tsSize = long("tsSize")?.toInt()
            tsCompleteSize = long("tsCompleteSize")?.toInt()
            createTime = long("createTime")
            duration = long("duration")
            dir = text("dir")
            thumb = text("thumb")
            codec = text("codec")
        }
    }
}
