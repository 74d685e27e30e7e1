package app.data

import androidx.sqlite.SQLiteConnection

/**
 * The write block behind HttpCall.saveEntity: inserts [entity] into download_data through the
 * insert adapter that the DAO ([dao], built by HttpCall's database constructor) holds.
 * [kind] tells which caller made it and changes nothing.
 */
class CacheWriteTask(val dao: HttpCall, val entity: Any?, val kind: Int) : (SQLiteConnection) -> Unit {
    override fun invoke(connection: SQLiteConnection) {
        (dao.delegate as EntityInsertAdapter).insert(connection, entity)
    }
}
