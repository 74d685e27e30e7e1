package app.data

import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend
import java.io.File
import java.util.WeakHashMap

// OkDownload's task, breakpoint and speed objects under the short member names that the
// download listener in this package (DelegatingHandler.taskEnd) reads them by.

/** A file name as the task keeps it; [a] is null until the name is known. */
class FileNameRef(@JvmField val a: String?)

/** The task id. */
val DownloadTask.u: Int
    get() = id

/** The url being downloaded. */
val DownloadTask.v: String
    get() = url

/** The task's file name. */
val DownloadTask.L: FileNameRef
    get() = FileNameRef(filename)

/** The file being written, or null while its name is unknown. */
fun DownloadTask.h(): File? = file

/** The task's breakpoint (sizes so far), or null before the first connection. */
fun DownloadTask.i(): BreakpointInfo? = info

/** The breakpoint's file name. */
val BreakpointInfo.f: FileNameRef
    get() = FileNameRef(filename)

/** Bytes written so far. */
fun BreakpointInfo.d(): Long = totalOffset

/** The total size, or 0 while unknown. */
fun BreakpointInfo.e(): Long = totalLength

/** The speed of the whole task. */
val Listener4SpeedAssistExtend.Listener4SpeedModel.e: SpeedCalculator?
    get() = taskSpeed

private val endTimes = WeakHashMap<SpeedCalculator, Long>()

/** When the task's transfer ended (uptime ms); setting it ends the speed measurement. */
var SpeedCalculator.e: Long
    get() = synchronized(endTimes) { endTimes[this] ?: 0L }
    set(value) {
        endTask()
        synchronized(endTimes) { endTimes[this] = value }
    }
