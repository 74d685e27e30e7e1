/*
 * Runs one lookup on the connection it is handed: it prepares the query, binds the url and file
 * name, steps once and copies the row's columns by name into a DownloadData, closing the statement
 * on every path.
 */
package app.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection

/**
 * The query block behind HttpCall.findEntry: the newest download_data row with this [url] and
 * file name ([fileName]), or null. [kind] tells which caller made it and changes nothing.
 */
class CacheLookupTask(val url: String, val fileName: String, val kind: Int) : (SQLiteConnection) -> DownloadData? {
    override fun invoke(connection: SQLiteConnection): DownloadData? {
        val statement = connection.prepare(
            "select * from download_data where url = ? and fileName = ? order by createTime desc limit 1"
        )
        try {
            statement.bindText(1, url)
            statement.bindText(2, fileName)
            // When no row matches, the result is null, and the finally block still closes the
            // statement.
            if (!statement.step()) return null
            // Columns that may be SQL NULL go through this helper and come back as null instead of
            // being read as text.
            fun text(name: String): String? {
                val i = getColumnIndexOrThrow(statement, name)
                return if (statement.isNull(i)) null else statement.getText(i)
            }
            fun long(name: String): Long = statement.getLong(getColumnIndexOrThrow(statement, name))
            // The id is read apart from the other long columns so that a NULL id becomes null.
            val idIndex = getColumnIndexOrThrow(statement, "id")
            return DownloadData(
                if (statement.isNull(idIndex)) null else statement.getLong(idIndex).toInt(),
                long("taskId").toInt(),
                text("url"),
                text("fileName"),
                text("filePath"),
                long("downloadSize"),
                long("totalSize"),
                long("progress").toInt(),
                text("fileType"),
                long("state").toInt(),
                text("speed"),
                text("averageSpeed"),
                long("createTime"),
                text("orgUrl"),
            )
        } finally {
            statement.close()
        }
    }
}
