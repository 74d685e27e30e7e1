package app.data

import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.web.devbroodyy.max.browser.db.BrowserDB_Impl
import kotlinx.coroutines.flow.Flow

/**
 * The downloads (table download_data), one row per url and file name. The app reaches the same
 * table as downloadDao(), cacheDao() and taskDao().
 */
class DownloadDao(@JvmField val database: BrowserDB_Impl) {
    private val insertAdapter = EntityInsertAdapter(0)

    /** The same as [database]. */
    val db: BrowserDB_Impl
        get() = database

    /** The download of [url] saved as [fileName], or null. */
    fun find(url: String, fileName: String): DownloadData? =
        query("select * from download_data where url = ? and fileName = ? limit 1", url, fileName).firstOrNull()

    /** The same as [find]. */
    fun findEntry(url: String, fileName: String): DownloadData? = find(url, fileName)

    /** The same as [find]. */
    fun findTask(url: String, fileName: String): DownloadData? = find(url, fileName)

    /** Every download of [url] saved as [fileName] (at most one, by the table's unique key). */
    fun findAll(url: String, fileName: String): List<DownloadData> =
        query("select * from download_data where url = ? and fileName = ?", url, fileName)

    /** Every download, newest first. */
    @Suppress("UNCHECKED_CAST")
    fun getAll(): List<DownloadData> = performBlocking(database, true, false, DbQueryFunction(0)) as List<DownloadData>

    /** Every download, newest first, read again whenever the table changes. */
    @Suppress("UNCHECKED_CAST")
    fun getAllFlow(): Flow<List<DownloadData>> = createFlow(database, false, arrayOf("download_data"), DbQueryFunction(2)) as Flow<List<DownloadData>>

    /** Stores [data], replacing the row with its id or its url and file name; [data] gets the row id. */
    fun insert(data: DownloadData) {
        data.id = performBlocking(database, false, true) { insertAdapter.insertAndReturnId(it, data) }.toInt()
    }

    /** The same as [insert]. */
    fun upsert(data: DownloadData) = insert(data)

    /** The same as [insert]. */
    fun update(data: DownloadData) = insert(data)

    /** Deletes the download of [url] saved as [fileName]; the number of rows deleted. */
    fun delete(url: String, fileName: String): Int =
        execute("delete from download_data where url = ? and fileName = ?", url, fileName)

    /** The same as [delete]. */
    fun deleteByKey(url: String, fileName: String): Int = delete(url, fileName)

    /** Deletes the downloads saved at [filePath]. */
    fun deleteByPath(filePath: String): Int =
        execute("delete from download_data where filePath = ?", filePath)

    private fun execute(sql: String, vararg args: String): Int =
        performBlocking(database, false, true) { connection ->
            connection.prepare(sql).use { statement ->
                args.forEachIndexed { i, arg -> statement.bindText(i + 1, arg) }
                statement.step()
            }
            getTotalChangedRows(connection)
        }

    private fun query(sql: String, vararg args: String): List<DownloadData> =
        performBlocking(database, true, false) { connection ->
            connection.prepare(sql).use { statement ->
                args.forEachIndexed { i, arg -> statement.bindText(i + 1, arg) }
                val rows = ArrayList<DownloadData>()
                while (statement.step()) rows.add(read(statement))
                rows
            }
        }

    private fun read(statement: SQLiteStatement): DownloadData {
        fun text(name: String): String = statement.getText(getColumnIndexOrThrow(statement, name))
        fun long(name: String): Long = statement.getLong(getColumnIndexOrThrow(statement, name))
        val idIndex = getColumnIndexOrThrow(statement, "id")
        val orgUrlIndex = getColumnIndexOrThrow(statement, "orgUrl")
        return DownloadData(
            id = if (statement.isNull(idIndex)) null else statement.getLong(idIndex).toInt(),
            taskId = long("taskId").toInt(),
            url = text("url"),
            fileName = text("fileName"),
            filePath = text("filePath"),
            downloadSize = long("downloadSize"),
            contentLength = long("totalSize"),
            progress = long("progress").toInt(),
            fileType = text("fileType"),
            stateType = long("state").toInt(),
            speed = text("speed"),
            averageSpeed = text("averageSpeed"),
            createTime = long("createTime"),
            orgUrl = if (statement.isNull(orgUrlIndex)) null else statement.getText(orgUrlIndex)
        )
    }
}
