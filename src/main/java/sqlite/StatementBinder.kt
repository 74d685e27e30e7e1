package sqlite

/** Binds its own argument values into a statement before it runs. */
interface StatementBinder {
    fun applyStatement(statement: SqlProgram)
}
