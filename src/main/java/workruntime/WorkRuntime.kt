package workruntime

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import androidx.work.Configuration

/** Something that hands queued work to a system scheduler. */
fun interface WorkScheduler {
    fun schedule()
}

/** The work specs table: its database and the statement that marks every spec as not yet scheduled. */
class WorkSpecStore(@JvmField val database: RoomDatabase) {
    @JvmField
    val resetScheduledStatement: SharedSQLiteStatement = object : SharedSQLiteStatement(database) {
        override fun createQuery(): String =
            "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)"
    }
}

/** The work database; [B] gives its work specs table. */
class WorkStore(@JvmField val roomDatabase: RoomDatabase) {
    private val specs = WorkSpecStore(roomDatabase)

    fun B(): WorkSpecStore = specs
}

/** The running work manager: its context, database, configuration and schedulers. */
class WorkRuntime(
    @JvmField val context: Context,
    @JvmField val database: WorkStore,
    @JvmField val configuration: Configuration,
    @JvmField val schedulers: List<WorkScheduler>
)
