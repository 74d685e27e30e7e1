package sqlite

/** An SQL statement shared between calls: subclasses give its text; it is compiled once and reused. */
abstract class SharedStatement {
    abstract fun createStatement(): String
}
