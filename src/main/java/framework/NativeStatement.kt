package framework

import android.database.sqlite.SQLiteStatement

/** A compiled statement of the platform's SQLite, as the support-database layer hands it out. */
class NativeStatement(@JvmField val delegate: SQLiteStatement) : AutoCloseable {
    fun bindNull(index: Int) = delegate.bindNull(index)

    fun bindLong(index: Int, value: Long) = delegate.bindLong(index, value)

    fun bindDouble(index: Int, value: Double) = delegate.bindDouble(index, value)

    fun bindString(index: Int, value: String) = delegate.bindString(index, value)

    fun bindBlob(index: Int, value: ByteArray) = delegate.bindBlob(index, value)

    fun clearBindings() = delegate.clearBindings()

    override fun close() = delegate.close()
}
