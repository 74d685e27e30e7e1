package app.download

import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import app.data.DownloadData
import app.data.EntityDeleteUpdateAdapter
import com.web.devbroodyy.max.browser.db.BrowserDB

/** A write for DBUtil.performBlocking that deletes one download's row (table download_data, by its id). */
class DownloadRowDelete(private val data: DownloadData) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        EntityDeleteUpdateAdapter(0).handle(connection, data)
    }
}

/**
 * Deletes the HLS playlist state (table m3u8_download_data) of the download of [url] saved as
 * [name]; false when there was none.
 */
fun deleteHlsState(url: String, name: String): Boolean {
    val dao = BrowserDB.getInstance().downloadStateDao()
    val state = dao.find(url, name) ?: return false
    performBlocking(dao.database, false, true) { connection: SQLiteConnection ->
        EntityDeleteUpdateAdapter(3).handle(connection, state)
    }
    return true
}
