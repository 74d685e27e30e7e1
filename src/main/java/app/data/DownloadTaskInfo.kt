package app.data

/** Progress and playback state that the download screens keep on a download record. */
interface DownloadTaskInfo {
    fun setProgressBytes(progressBytes: Long)

    fun getProgressBytes(): Long

    fun setPosition(position: Long)

    fun setDuration(duration: Long)

    fun toJson(): String

    /** The path of the downloaded file, or null when the task has none yet. */
    fun getFilePath(): String?

    /** The total size of the download in bytes (0 while unknown). */
    fun getSize(): Long
}
