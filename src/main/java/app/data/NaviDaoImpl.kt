package app.data

import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import com.web.devbroodyy.max.browser.db.BrowserDB_Impl

/** NaviDao on the app's database. */
class NaviDaoImpl(@JvmField val database: BrowserDB_Impl) : NaviDao {
    private val insertAdapter = EntityInsertAdapter(8)

    override fun insert(navi: NaviData) {
        performBlocking(database, false, true) { insertAdapter.insert(it, navi) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun getTopList(uin: Long): List<NaviData> =
        performBlocking(database, true, false, DatabaseQuery(uin, 3)) as List<NaviData>

    @Suppress("UNCHECKED_CAST")
    override fun getAll(uin: Long): List<NaviData> =
        performBlocking(database, true, false, DatabaseQuery(uin, 6)) as List<NaviData>

    override fun maxIndex(uin: Long): Int = performBlocking(database, true, false, DatabaseQuery(uin, 4)) as Int

    override fun deleteByUrl(uin: Long, url: String): Int =
        performBlocking(database, false, true) { connection ->
            connection.prepare("delete from navidata where uin = ? and url = ?").use {
                it.bindLong(1, uin)
                it.bindText(2, url)
                it.step()
            }
            getTotalChangedRows(connection)
        }

    override fun deleteAll(uin: Long) {
        performBlocking(database, false, true, DatabaseQuery(uin, 5))
    }
}
