package app.clean

import androidx.room.util.performBlocking
import app.data.QuickIconDao
import com.web.devbroodyy.max.browser.db.BrowserDB

/** The saved site icons (table quickicon) under the name the clean-data task reads them by. */
fun BrowserDB.favicons(): QuickIconDao = iconDao()

/** Removes every saved site icon (the "favicons" choice of the clear-data dialog). */
fun QuickIconDao.deleteAll() {
    performBlocking(database, false, true) { connection ->
        connection.prepare("delete from quickicon").use { it.step() }
    }
}
