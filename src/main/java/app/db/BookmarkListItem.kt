package app.db

import androidx.sqlite.SQLiteConnection

/** One pooled database connection as a coroutine holds it while it runs its queries. */
class BookmarkListItem(@JvmField val connection: SQLiteConnection)
