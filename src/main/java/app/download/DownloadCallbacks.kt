package app.download

import android.media.MediaScannerConnection
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.exception.ServerCanceledException
import com.liulishuo.okdownload.core.listener.DownloadListener1
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist
import com.web.devbroodyy.max.browser.BaseApplication
import com.web.devbroodyy.max.browser.db.BrowserDB
import com.web.devbroodyy.max.browser.download.DownloadService
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The OkDownload listener of single-file downloads ([DownloadStarter]): keeps the download
 * record's state, progress and speed and the progress notification up to date, and at the end
 * stores the outcome (4 done, 3 paused, 9 failed), frees the task and shows the finished notice.
 */
class DownloadCallbacks : DownloadListener1() {

    private val speeds = ConcurrentHashMap<Int, SpeedCalculator>()
    private val offsets = ConcurrentHashMap<Int, Long>()

    private fun speedOf(task: DownloadTask) = speeds.getOrPut(task.id) { SpeedCalculator() }

    override fun taskStart(task: DownloadTask, model: Listener1Assist.Listener1Model) {
        report(task, speedOf(task), 2)
    }

    override fun retry(task: DownloadTask, cause: ResumeFailedCause) {}

    override fun connected(task: DownloadTask, blockCount: Int, currentOffset: Long, totalLength: Long) {
        offsets[task.id] = currentOffset
    }

    override fun progress(task: DownloadTask, currentOffset: Long, totalLength: Long) {
        val speed = speedOf(task)
        speed.downloading(currentOffset - (offsets.put(task.id, currentOffset) ?: currentOffset))
        report(task, speed, 2, currentOffset)
    }

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?, model: Listener1Assist.Listener1Model) {
        val speed = speeds.remove(task.id) ?: SpeedCalculator()
        offsets.remove(task.id)
        speed.endTask()
        when {
            cause == EndCause.COMPLETED -> {
                DownloadService.finishTask(task.id)
                scope.launch {
                    val record = store(task, speed, 4) ?: return@launch
                    DownloadNotifications.showStartedNotification(record)
                    MediaScannerConnection.scanFile(BaseApplication.instance, arrayOf(record.filePath), null, null)
                }
            }
            cause == EndCause.CANCELED -> report(task, speed, 3)
            // A resume that the server answers with the whole file (no byte ranges): it starts again from 0.
            (realCause as? ServerCanceledException)?.responseCode == 200 -> {
                OkDownload.with().breakpointStore().remove(task.id)
                task.file?.delete()
                task.enqueue(this)
            }
            cause == EndCause.ERROR || realCause != null -> {
                DownloadService.finishTask(task.id)
                report(task, speed, 9)
            }
            // The same task or file is already being downloaded: this run never started.
            else -> DownloadService.finishTask(task.id)
        }
    }

    /** Stores [state] with the task's progress and speed in its download record. */
    fun updateState(task: DownloadTask, speed: SpeedCalculator, state: Int) = updateStatus(task, speed, state)

    /**
     * Stores [state] with the task's progress and speed in its download record, then tells the
     * notification and the screens, which read that record.
     */
    private fun report(task: DownloadTask, speed: SpeedCalculator, state: Int, offset: Long? = null) {
        scope.launch {
            store(task, speed, state, offset)
            DownloadNotifications.updateTaskProgress(state, task, offset)
        }
    }

    companion object {
        // One at a time, in the order the callbacks come: a late progress write can't undo the end state.
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO.limitedParallelism(1))

        /** Stores [state] with the task's progress and speed in its download record (off the main thread). */
        @JvmStatic
        fun updateStatus(task: DownloadTask, speed: SpeedCalculator, state: Int) {
            scope.launch { store(task, speed, state) }
        }

        /** [offset]: the bytes written so far as the progress callback reports them (the task's info lags behind). */
        private fun store(task: DownloadTask, speed: SpeedCalculator, state: Int, offset: Long? = null): app.data.DownloadData? {
            val name = task.filename ?: return null
            val dao = BrowserDB.getInstance().downloadDao()
            val record = dao.find(task.url, name) ?: return null
            record.stateType = state
            record.taskId = task.id
            task.info?.let { info ->
                record.downloadSize = offset ?: info.totalOffset
                record.contentLength = info.totalLength
                if (info.totalLength > 0) record.progress = (record.downloadSize * 100 / info.totalLength).toInt()
            }
            if (state == 4) record.progress = 100
            record.speed = speed.speed()
            record.averageSpeed = speed.averageSpeed()
            dao.update(record)
            return record
        }
    }
}
