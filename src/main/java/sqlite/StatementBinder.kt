package sqlite

import androidx.sqlite.db.SupportSQLiteProgram

/** Binds its own argument values into a statement before it runs. */
interface StatementBinder {
    fun applyStatement(statement: SupportSQLiteProgram)
}
