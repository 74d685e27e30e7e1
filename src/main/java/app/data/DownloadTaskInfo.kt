package app.data

/** Progress and playback state that the download screens keep on a download record. */
interface DownloadTaskInfo {
    fun setProgressBytes(progressBytes: Long)

    fun getProgressBytes(): Long

    fun setPosition(position: Long)

    fun setDuration(duration: Long)

    fun toJson(): String
}
