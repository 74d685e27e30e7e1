/*
 * Holds one download's record, as a row with its transfer progress, file details and state, plus a
 * few fields kept only in memory. It serves as a list item, a download task description and a
 * Serializable value, and it can turn itself into JSON. status, downloadedBytes and totalBytes are
 * aliases that read and write stateType, downloadSize and contentLength. The top-level
 * DownloadData function stands in for the constructor when columns arrive as nullable text,
 * turning each null string into "" except orgUrl.
 */
package app.data

import app.ads.GsonHolder
import java.io.Serializable

data class DownloadData(
    @JvmField var id: Int?,
    @JvmField var taskId: Int,
    @JvmField var url: String,
    @JvmField var fileName: String,
    @JvmField var filePath: String,
    @JvmField var downloadSize: Long,
    @JvmField var contentLength: Long,
    @JvmField var progress: Int,
    @JvmField var fileType: String,
    @JvmField var stateType: Int,
    @JvmField var speed: String,
    @JvmField var averageSpeed: String,
    @JvmField var createTime: Long,
    @JvmField var orgUrl: String?
) : ListItem, DownloadTaskInfo, Serializable {

    /**
     * Starts at -1 and changes only through setDuration or a direct write to the field.
     */
    @JvmField
    var duration: Long = -1
    @JvmField
    var position: Long = 0

    /**
     * Writes the in-memory progressBytes field, which is separate from downloadSize, so the two
     * counts can differ.
     */
    override fun setProgressBytes(progressBytes: Long) {
        this.progressBytes = progressBytes
    }

    override fun setPosition(position: Long) {
        this.position = position
    }

    override fun getProgressBytes(): Long {
        return progressBytes
    }

    @JvmField
    var progressBytes: Long = 0

    /**
     * Every instance reports item type 1, whatever its state.
     */
    override val itemType: Int
        get() = 1

    override fun setDuration(duration: Long) {
        this.duration = duration
    }

    /**
     * The empty record uses stateType 3 (paused, per status), no id, and an empty orgUrl rather
     * than null.
     */
    constructor() : this(
        id = null,
        taskId = -1,
        url = "",
        fileName = "",
        filePath = "",
        downloadSize = 0L,
        contentLength = 0L,
        progress = 0,
        fileType = "",
        stateType = 3,
        speed = "",
        averageSpeed = "",
        createTime = 0L,
        orgUrl = ""
    )

    override fun getFilePath(): String? = filePath

    /**
     * Reports contentLength, so it always equals totalBytes.
     */
    override fun getSize(): Long = contentLength

    /**
     * Serialises this object through the Gson instance shared in GsonHolder.
     */
    override fun toJson(): String {
        return GsonHolder.gson.toJson(this)
    }

    var callback: M3u8DownloadData? = null

    /** The same as [stateType]: 0 waiting, 2 downloading, 3 paused, 4 done, 9 failed. */
    var status: Int
        get() = stateType
        set(value) { stateType = value }

    /** The same as [downloadSize]. */
    var downloadedBytes: Long
        get() = downloadSize
        set(value) { downloadSize = value }

    /** The same as [contentLength] (column totalSize). */
    var totalBytes: Long
        get() = contentLength
        set(value) { contentLength = value }

    /** The title of the page or video (not stored). */
    @JvmField
    var title: String? = null

}

/**
 * Builds a [DownloadData] from a database row whose text columns may be null (Room's query blocks
 * read them as nullable); a null text becomes "".
 */
fun DownloadData(
    id: Int?,
    taskId: Int,
    url: String?,
    fileName: String?,
    filePath: String?,
    downloadSize: Long,
    contentLength: Long,
    progress: Int,
    fileType: String?,
    stateType: Int,
    speed: String?,
    averageSpeed: String?,
    createTime: Long,
    orgUrl: String?,
): DownloadData = DownloadData(
    id, taskId, url ?: "", fileName ?: "", filePath ?: "", downloadSize, contentLength, progress,
    fileType ?: "", stateType, speed ?: "", averageSpeed ?: "", createTime, orgUrl,
)
