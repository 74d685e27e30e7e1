package app.data

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement

/**
 * Room's column-index lookup under the one-letter name that the generated query blocks call it by
 * (R8 had merged it into a shared helper class).
 */
object RoomColumns {
    /** The index of column [name] in the result of [statement]; throws when the query has no such column. */
    @JvmStatic
    fun j(statement: SQLiteStatement, name: String): Int = getColumnIndexOrThrow(statement, name)
}
