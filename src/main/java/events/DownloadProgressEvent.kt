package events

/** Posted as a download advances: its task id and percent done. */
class DownloadProgressEvent(@JvmField val taskId: Int, @JvmField val progress: Int)
