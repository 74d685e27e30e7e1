/*
 * Serves two unrelated jobs, and the constructor chosen decides what each Any-typed field holds.
 * The first constructor wires a table-observer registry to a service binding, and only
 * bindAndObserve works on an instance built this way. The second captures the state of one
 * finished HLS segment batch: the HlsDownloadTask2, its M3u8DownloadData and DownloadData, a slot
 * index and counters. Only handleStatus works on an instance built that way. Calling a method on
 * an instance from the other constructor fails at its first cast.
 */
package app.download

import android.content.Context
import android.content.Intent
import bus.EventBus as LiveEventBus
import app.data.DownloadData
import app.data.M3u8DownloadData
import app.data.ObserverHandle
import app.event.DownloadEvent
import app.flow.PlaylistLock
import app.room.TableObserver
import app.room.TableObserverRegistration
import app.room.TableObserverRegistry
import app.util2.AdLoader
import app.service.ServiceConnectionCallback
import com.liulishuo.okdownload.DownloadContext
import com.web.devbroodyy.max.browser.download.DownloadService
import java.io.File
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class DownloadTaskHandler {
    /**
     * Set only by the second constructor. It is the key removed from DownloadService.activeTasks.
     */
    var taskId = 0
    /**
     * Holds the registry table name, or one of the segment suffixes ".ts", ".ts_a" or ".ts_s".
     */
    val tableName: String
    val config: Any
    val item: Any
    /**
     * An AtomicBoolean one-shot guard in the first constructor, a File in the second.
     */
    val state: Serializable
    /**
     * null in the first constructor. In the second it is an IntRef that handleStatus compares
     * against observer.
     */
    var previous: Any?
    val lock: Any
    /**
     * Either an ObserverHandle for the registry or an IntRef counter. As a counter it is compared
     * with both previous and invalidationCallback.
     */
    val observer: Any
    val invalidationCallback: Any
    /**
     * Either the ServiceConnectionCallback passed to bindService or the String handed on to
     * RetryDownloadCoroutine.
     */
    val serviceConnection: Any
    /**
     * Either the TableObserverRegistry or the HlsDownloadTask2 that owns the slots and task flags.
     */
    val tracker: Any

    constructor(context: Context, name: String, invalidationTracker: TableObserverRegistry) {
        tableName = name
        tracker = invalidationTracker
        config = context.applicationContext
        item = invalidationTracker.database.coroutineScope
        // Starts as true so that bindAndObserve does its work only the first time it is called.
        state = AtomicBoolean(true)
        previous = null
        lock = PlaylistLock(0)
        // The handle refers back to this handler and carries the registry's table names.
        // bindAndObserve later reads those names.
        observer = ObserverHandle().apply {
            client = this@DownloadTaskHandler
            tables = invalidationTracker.tableNames
        }
        invalidationCallback = TableObserverRegistration(this@DownloadTaskHandler)
        serviceConnection = ServiceConnectionCallback(this@DownloadTaskHandler, 2)
    }

    constructor(c: HlsDownloadTask2, d: M3u8DownloadData, e: DownloadData, f: File, g: Ref.IntRef, h: Ref.IntRef, a: String, b: Int, i: Ref.IntRef, j: Ref.IntRef, k: String) {
        tracker = c
        config = d
        item = e
        state = f
        previous = g
        lock = h
        tableName = a
        taskId = b
        observer = i
        invalidationCallback = j
        serviceConnection = k
    }

    /**
     * Removes this task from the active set and may promote stateType 2 to 3. It then picks one
     * path: 3 runs WaitCoroutine and 9 runs ProgressCoroutine. Matching counters mean the batch is
     * done. All segments finished means teardown, and anything else is retried.
     */
    fun handleStatus(context: DownloadContext) {
        val temp = taskId
        DownloadService.activeTasks.remove(temp)
        val dd2 = item as DownloadData
        // For example, stateType 2 with previous at 5 and observer at 8 becomes 3, is saved and
        // announced. The when below then takes its first branch.
        if (dd2.stateType == 2 && (previous as Ref.IntRef).element != (observer as Ref.IntRef).element) {
            dd2.stateType = 3
            HlsDownloadTask2.saveState(dd2, config as M3u8DownloadData)
            val dd3 = item as DownloadData
            LiveEventBus.get(DownloadEvent::class.java.name).post(DownloadEvent(dd3.url, dd3.fileName))
        }
        val dd4 = item as DownloadData
        val st = dd4.stateType
        when {
            st == 3 -> {
                (item as DownloadData).let {
                    AdLoader.launch(block = TaskCoroutine(it, WaitCoroutine(taskId, it)))
                }
            }
            st == 9 -> {
                (item as DownloadData).let {
                    AdLoader.launch(block = TaskCoroutine(it, ProgressCoroutine(taskId, it)))
                }
            }
            (invalidationCallback as Ref.IntRef).element == (observer as Ref.IntRef).element -> {
                // Reached when the invalidationCallback and observer counters are equal. The flag
                // for this suffix is cleared under the task lock. After the branch, runningTasks
                // drops by one and the slot at the lock index is emptied in slotUsed and
                // slotTasks.
                val s = tableName
                val c = tracker as HlsDownloadTask2
                synchronized(c.lock) {
                    if (s == ".ts_a") {
                        c.hasAudioTask = false
                    } else if (s == ".ts_s") {
                        c.hasSubtitleTask = false
                    } else {
                        c.hasTsTask = false
                    }
                }
                val tsc = config as M3u8DownloadData
                if (tsc.finishedCount != tsc.totalCount) {
                    // Removing this handler's own suffix leaves the other two playlists. HashMap
                    // iteration order is unspecified, so which of them is tried first is not
                    // fixed.
                    val lis = hashMapOf(".ts" to "m3u8.list", ".ts_a" to "audioList.list", ".ts_s" to "subtitleList.list")
                    lis.remove(tableName)
                    val c2 = tracker as HlsDownloadTask2
                    val lock2 = c2.lock
                    val m3u8DownloadData = item as DownloadData
                    val tscRef = config as M3u8DownloadData
                    synchronized(lock2) {
                        // start the first remaining playlist that is enabled and not already running
                        for (str in lis.keys) {
                            if (str == ".ts_a") {
                                // Ids are offset per playlist as HlsDownloadTask2 registers its
                                // batches. For record id 7 they are 100070 for audio, 200070 for
                                // subtitle and 70 for ts, plus the batch slot.
                                val id = (m3u8DownloadData.id ?: 0) * 10 + 100000
                                // Skips the playlist when its flag is false or the service already
                                // runs a task under this id and suffix.
                                if (!c2.hasAudioTask || DownloadService.isTaskActive(id, str)) {
                                    continue
                                }
                                // Before launching, the item is marked 9, saved, its notification
                                // is recreated, and the foreground call receives false.
                                m3u8DownloadData.stateType = 9
                                HlsDownloadTask2.saveState(m3u8DownloadData, tscRef)
                                DownloadNotifications.cancelNotification(m3u8DownloadData.taskId)
                                DownloadNotifications.updateTaskNotification(m3u8DownloadData, 9)
                                if (DownloadService.isRunning) {
                                    DownloadService.updateForeground(false)
                                }
                                // A fresh MainScope is created for each launch, so the job is not
                                // tied to any lifecycle.
                                MainScope().launch { audioSegmentDownloadTask(c2, tscRef, m3u8DownloadData) }
                            } else if (str == ".ts_s") {
                                val id2 = (m3u8DownloadData.id ?: 0) * 10 + 200000
                                if (!c2.hasSubtitleTask || DownloadService.isTaskActive(id2, str)) {
                                    continue
                                }
                                m3u8DownloadData.stateType = 9
                                HlsDownloadTask2.saveState(m3u8DownloadData, tscRef)
                                DownloadNotifications.cancelNotification(m3u8DownloadData.taskId)
                                DownloadNotifications.updateTaskNotification(m3u8DownloadData, 9)
                                if (DownloadService.isRunning) {
                                    DownloadService.updateForeground(false)
                                }
                                MainScope().launch { subtitleSegmentDownloadTask(c2, tscRef, m3u8DownloadData) }
                            } else {
                                val id3 = (m3u8DownloadData.id ?: 0) * 10
                                if (!c2.hasTsTask || DownloadService.isTaskActive(id3, str)) {
                                    continue
                                }
                                m3u8DownloadData.stateType = 9
                                HlsDownloadTask2.saveState(m3u8DownloadData, tscRef)
                                DownloadNotifications.cancelNotification(m3u8DownloadData.taskId)
                                DownloadNotifications.updateTaskNotification(m3u8DownloadData, 9)
                                if (DownloadService.isRunning) {
                                    DownloadService.updateForeground(false)
                                }
                                MainScope().launch { videoSegmentDownloadTask(c2, tscRef, m3u8DownloadData) }
                            }
                            // Stops after launching one playlist, so at most one follow-on
                            // download starts per call.
                            break
                        }
                    }
                } else {
                    // Every segment is counted as finished. The notification is cancelled, and the
                    // foreground call receives true.
                    DownloadNotifications.cancelNotification((item as DownloadData).taskId)
                    if (DownloadService.isRunning) {
                        DownloadService.updateForeground(true)
                    }
                }
                (tracker as HlsDownloadTask2).runningTasks--
                (tracker as HlsDownloadTask2).slotUsed[(lock as Ref.IntRef).element] = 0
                (tracker as HlsDownloadTask2).slotTasks[(lock as Ref.IntRef).element] = null
            }
            (config as M3u8DownloadData).finishedCount == (config as M3u8DownloadData).totalCount -> {
                // Reached only when the counters differ but every segment is finished. It does the
                // same teardown without releasing a slot.
                DownloadNotifications.cancelNotification((item as DownloadData).taskId)
                if (DownloadService.isRunning) {
                    DownloadService.updateForeground(true)
                }
            }
            else -> {
                (item as DownloadData).let {
                    // Retries with the same slot reference, suffix and String argument this
                    // handler was built with.
                    AdLoader.launch(block = RetryDownloadCoroutine(tracker as HlsDownloadTask2, lock as Ref.IntRef, config as M3u8DownloadData, it, serviceConnection as String, tableName))
                }
            }
        }
    }

    fun bindAndObserve(intent: Intent) {
        // compareAndSet flips the guard from true to false, so binding and registration happen at
        // most once per instance, even across threads.
        if ((state as AtomicBoolean).compareAndSet(true, false)) {
            (config as Context).bindService(intent, serviceConnection as ServiceConnectionCallback, 1)
            val iObserver = observer as ObserverHandle
            val tableNames = iObserver.tables as Array<String>
            val tableRegistry = (tracker as TableObserverRegistry).trackerCore
            // Resolves the handle's table names into table ids and an int array. That array is
            // passed both to the new TableObserver and to onObserverAdded.
            val pair = tableRegistry.resolveTables(tableNames)
            val tableIds = pair.first as Array<String>
            val cookieIds = pair.second as IntArray
            val mTableObserver = TableObserver(iObserver, cookieIds, tableIds)
            val lock2 = (tracker as TableObserverRegistry).observerMapLock
            lock2.lock()
            val last: TableObserver?
            try {
                // An existing entry for this handle is kept. For a new handle, put stores the new
                // TableObserver and returns null. The map lock is held only around this lookup and
                // insert.
                val last2 = if ((tracker as TableObserverRegistry).observerMap.containsKey(iObserver)) {
                    (tracker as TableObserverRegistry).observerMap.getValue(iObserver)
                } else {
                    (tracker as TableObserverRegistry).observerMap.put(iObserver, mTableObserver)
                }
                last = last2
            } finally {
                lock2.unlock()
            }
            // Only a first-time registration reports the tables as observed, so repeated calls
            // cannot count them twice.
            if (last == null) {
                tableRegistry.tableStates.onObserverAdded(cookieIds)
            }
        }
    }
}
