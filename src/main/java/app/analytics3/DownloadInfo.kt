package app.analytics3

/**
 * A download's progress, posted on the event bus under this class's name: [url] and [name] of
 * the file, [enabled] true while a notification shows it running, [priority] the percent done,
 * [speed] the formatted speed ("" when unknown).
 */
class DownloadInfo(
    val url: String,
    val name: String,
    val enabled: Boolean,
    val priority: Int,
    val speed: String
)
