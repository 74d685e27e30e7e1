/*
 * Reads the web history rows for one uin and one delete status, newest createTime first, and turns
 * each row into a PageRecord. The owner id and status are captured at construction and bound to
 * the two placeholders on each invoke, which expects an open SQLiteConnection. The status passes
 * through ConverterRegistry in both directions: fromDeleteStatus encodes the bound value and
 * toDeleteStatus decodes the stored column. The statement is closed in a finally block whether
 * mapping finishes or throws.
 */
package app.data

import app.bookmark.ui.DeleteStatus
import app.converter.ConverterRegistry
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.getColumnIndexOrThrow

class WebHistoryQuery(
    daoImpl: WebHistoryDaoImpl,
    val uin: Long,
    val deleteStatus: DeleteStatus,
) : Function1<Any?, Any> {
    /**
     * Input must be a SQLiteConnection; anything else throws ClassCastException at the cast.
     */
    override fun invoke(input: Any?): Any {
        val _connection =
            input as SQLiteConnection
        val _sql: String ="select * from webhistory where uin= (?) and deleteStatus = (?) order by createTime desc"
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        try {
            // Bind indexes start at 1 and follow the placeholders from left to right: uin first,
            // then the delete status.
            var _argIndex: Int = 1
            _stmt.bindLong(_argIndex, uin)
            _argIndex = 2
            val _tmp: String? = ConverterRegistry.fromDeleteStatus(deleteStatus)
            // When the converter yields null, NULL is bound, and deleteStatus = NULL is never true
            // in SQL, so the query then returns no rows.
            if (_tmp == null) {
                _stmt.bindNull(_argIndex)
            } else {
                _stmt.bindText(_argIndex, _tmp)
            }
            // Columns are resolved by name once, before the loop; a missing column throws, and the
            // finally still closes the statement.
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfUin: Int = getColumnIndexOrThrow(_stmt, "uin")
            val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
            val _columnIndexOfIconUrl: Int = getColumnIndexOrThrow(_stmt, "iconUrl")
            val _columnIndexOfIconBgColor: Int = getColumnIndexOrThrow(_stmt, "iconBgColor")
            val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
            val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
            val _columnIndexOfLocalIcon: Int = getColumnIndexOrThrow(_stmt, "localIcon")
            val _columnIndexOfBackgroundNumber: Int = getColumnIndexOrThrow(_stmt, "backgroundNumber")
            val _columnIndexOfCreateTime: Int = getColumnIndexOrThrow(_stmt, "createTime")
            val _columnIndexOfDeleteStatus: Int = getColumnIndexOrThrow(_stmt, "deleteStatus")
            val _columnIndexOfUpdateTime: Int = getColumnIndexOrThrow(_stmt, "updateTime")
            val _columnIndexOfIsHide: Int = getColumnIndexOrThrow(_stmt, "isHide")
            val _result: MutableList<PageRecord> = ArrayList<PageRecord>()
            while (_stmt.step()) {
                val _item: PageRecord
                _item = PageRecord()
                val _tmpId: Long
                _tmpId = _stmt.getLong(_columnIndexOfId)
                _item.id = _tmpId
                val _tmpUin: Long
                _tmpUin = _stmt.getLong(_columnIndexOfUin)
                _item.uin = _tmpUin
                val _tmpName: String?
                if (_stmt.isNull(_columnIndexOfName)) {
                    _tmpName = null
                } else {
                    _tmpName = _stmt.getText(_columnIndexOfName)
                }
                // name, iconUrl, url, firstName and localIcon must be non-NULL: a NULL in any of
                // them makes !! throw NullPointerException and ends the whole read.
                _item.name = _tmpName!!
                val _tmpIconUrl: String?
                if (_stmt.isNull(_columnIndexOfIconUrl)) {
                    _tmpIconUrl = null
                } else {
                    _tmpIconUrl = _stmt.getText(_columnIndexOfIconUrl)
                }
                _item.iconUrl = _tmpIconUrl!!
                val _tmpIconBgColor: Int
                _tmpIconBgColor = _stmt.getLong(_columnIndexOfIconBgColor).toInt()
                _item.iconBgColor = _tmpIconBgColor
                val _tmpUrl: String?
                if (_stmt.isNull(_columnIndexOfUrl)) {
                    _tmpUrl = null
                } else {
                    _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                }
                _item.url = _tmpUrl!!
                val _tmpFirstName: String?
                if (_stmt.isNull(_columnIndexOfFirstName)) {
                    _tmpFirstName = null
                } else {
                    _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
                }
                _item.firstName = _tmpFirstName!!
                val _tmpLocalIcon: String?
                if (_stmt.isNull(_columnIndexOfLocalIcon)) {
                    _tmpLocalIcon = null
                } else {
                    _tmpLocalIcon = _stmt.getText(_columnIndexOfLocalIcon)
                }
                _item.localIcon = _tmpLocalIcon!!
                val _tmpBackgroundNumber: Int
                _tmpBackgroundNumber = _stmt.getLong(_columnIndexOfBackgroundNumber).toInt()
                _item.backgroundNumber = _tmpBackgroundNumber
                val _tmpCreateTime: Long
                _tmpCreateTime = _stmt.getLong(_columnIndexOfCreateTime)
                _item.createTime = _tmpCreateTime
                val _tmpDeleteStatus: DeleteStatus
                val _tmp_1: String?
                if (_stmt.isNull(_columnIndexOfDeleteStatus)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = _stmt.getText(_columnIndexOfDeleteStatus)
                }
                // The stored text, or null, is handed to toDeleteStatus, which decides what a NULL
                // column turns into.
                _tmpDeleteStatus = ConverterRegistry.toDeleteStatus(_tmp_1)
                _item.deleteStatus = _tmpDeleteStatus
                val _tmpUpdateTime: Long
                _tmpUpdateTime = _stmt.getLong(_columnIndexOfUpdateTime)
                _item.updateTime = _tmpUpdateTime
                val _tmpIsHide: Boolean
                val _tmp_2: Int
                _tmp_2 = _stmt.getLong(_columnIndexOfIsHide).toInt()
                // Any nonzero isHide value maps to true.
                _tmpIsHide = _tmp_2 != 0
                _item.isHide = _tmpIsHide
                _result.add(_item)
            }
            // Returns an empty list when no row matches both conditions.
            return _result
        } finally {
            _stmt.close()
        }
    }
}
