package app.cache

import app.analytics3.BookmarkStatus
import app.util2.MmkvStore
import kotlinx.coroutines.delay
import com.jeremyliao.liveeventbus.LiveEventBus
import startup.AppInitializer

object CacheCleaner {
    /**
     * The sync job's body for a launch: runs [run] with [manually]; [continuation] is unused (the
     * coroutine machinery supplies its own).
     */
    operator fun invoke(manually: Boolean, continuation: Any?): suspend kotlinx.coroutines.CoroutineScope.() -> Unit =
        { run(manually) }

    /**
     * Runs under SyncManager.syncLock. z forces a sync, ignoring the three-hour throttle (10800000
     * ms).
     */
    suspend fun run(z: Boolean) {
        var startTimeMillis: Long
        SyncManager.syncLock.lock()
        try {
            startTimeMillis = System.currentTimeMillis()
            // Unless forced, sync at most once every three hours
            if (z || (startTimeMillis - MmkvStore.getLong("sOICSxXafA", 0L)) > 10800000) {
                // User type 0 clears the job and returns before any step, so the last-sync time is
                // not written; the running flag is lowered so the sync row is enabled again.
                if (AppInitializer.getUserType() == 0) {
                    SyncManager.syncJob = null
                    SyncManager.isSyncing.postValue(false)
                    return
                }
                // A false step means the job was cleared or cancelled. The remaining steps stop
                // and the timestamp is not saved.
                if (!syncStep(1, startTimeMillis) { SyncManager.syncBookmarks() }) return
                if (!syncStep(2) { SyncManager.syncWebHistory() }) return
                if (!syncStep(4) { SyncManager.syncSearchHistory() }) return
                if ((AppInitializer.cacheVersion and 8) > 0) {
                    if (!syncStep(8) { SyncManager.syncNavigations() }) return
                    LiveEventBus.get<Any>(BookmarkStatus::class.java.name).post(BookmarkStatus())
                }
                SyncManager.syncError.postValue(true)
                // Saved only after every enabled step finished, so an interrupted run is not
                // throttled next time.
                MmkvStore.put(System.currentTimeMillis(), "sOICSxXafA")
            }
            SyncManager.syncJob = null
            SyncManager.isSyncing.postValue(false)
        } finally {
            SyncManager.syncLock.unlock()
        }
    }

    // Returns false when the sync job has been cleared or cancelled
    private suspend fun syncStep(
        flag: Int,
        start: Long = System.currentTimeMillis(),
        sync: suspend () -> Unit
    ): Boolean {
        // A step whose bit is clear in cacheVersion is skipped and counts as success.
        if ((AppInitializer.cacheVersion and flag) > 0) {
            sync()
            val sZeroStartTime = SyncManager.syncJob
            if (sZeroStartTime == null || sZeroStartTime.isCancelled) {
                return false
            }
            val elapsed = System.currentTimeMillis() - start
            if (elapsed - start < 1500) {
                delay(1500 - elapsed)
            }
            // Checked again because the job can be cancelled during the delay.
            val job = SyncManager.syncJob
            if (job == null || job.isCancelled) {
                return false
            }
        }
        return true
    }
}
