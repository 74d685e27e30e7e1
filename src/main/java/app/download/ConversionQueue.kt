package app.download

import app.util2.AdLoader
import app.util2.DeepLinkParser
import com.media.ffmpeg.FFMpegCmd
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.LinkedList

/**
 * Manages the queue of m3u8 videos that are converted to MP4 with ffmpeg.
 *
 * The [running] flag tells whether the queue is currently being drained.
 */
object ConversionQueue {

    /** Queue of videos waiting for conversion. */
    val queue = LinkedList<QueueItem>()

    /** Whether the conversion queue is currently active. */
    @Volatile
    var running: Boolean = false

    /**
     * Converts an m3u8 stream to MP4 via ffmpeg and reports the result on the main thread.
     *
     * @param input The input m3u8 path for ffmpeg to process.
     * @param task Task to associate with the output file.
     */
    suspend fun convertToMp4(input: String, task: CacheReadTask) {
        val sourceFile: File = File(input)

        // Phase 1: Determine output directory structure
        val sourceDir = sourceFile.parentFile ?: return
        // Output goes two levels above the input. For example, /d/task/hls/index.m3u8 writes into
        // /d/task. Input without such ancestors returns with no callback and no follow-up launch.
        val taskInfo = sourceDir.parent ?: return

        // Phase 2: Build ffmpeg command parameters
        val outputFileName = DeepLinkParser.uniqueFileName(
            taskInfo,
            sourceFile.nameWithoutExtension,
            "mp4"
        )
        val outputPath = "$taskInfo${File.separator}$outputFileName"

        // -allowed_extensions ALL lets the HLS demuxer open segments with any extension. -c copy
        // remuxes the streams without re-encoding.
        val cmd = arrayOf(
            "ffmpeg",
            "-allowed_extensions",
            "ALL",
            "-i",
            input,
            "-c",
            "copy",
            outputPath
        )

        // Phase 3: Execute ffmpeg conversion
        val rc = FFMpegCmd.exec(cmd.size, cmd)
        // Exit code 0 hands the mp4 path to HlsResolveContinuation. Any other code goes to
        // ProgressiveResolveContinuation with only the task.
        if (rc == 0) {
            withContext(Dispatchers.Main) {
                HlsResolveContinuation(task, outputPath).run()
            }
        } else {
            val errorMessage =
                String.format("Command execution failed with rc=%d and the output below.", rc)
            withContext(Dispatchers.Main) {
                ProgressiveResolveContinuation(task).run()
            }
        }

        // Phase 4: Process next item in queue
        AdLoader.scope.launch { PendingQueueDrainer().run() }
    }

    /**
     * Starts processing the conversion queue.
     */
    fun startQueueDrain() {
        // Draining runs in AdLoader.scope, not on the caller's thread.
        AdLoader.scope.launch { PendingQueueDrainer().run() }
    }
}
