package app.data

import app.util.JsonUtils
import java.io.Serializable

/**
 * Download entry that appears in lists as itemType 1 and is written out as JSON by toJson.
 */
data class DownloadData(
    var id: Int?,
    var taskId: Int,
    var url: String,
    var fileName: String,
    var filePath: String,
    var downloadSize: Long,
    var contentLength: Long,
    var progress: Int,
    var fileType: String,
    var stateType: Int,
    var speed: String,
    var averageSpeed: String,
    var createTime: Long,
    var orgUrl: String?
) : ListItem, DownloadTaskInfo, Serializable {

    /**
     * Stays -1 until setDuration is called. position and progressBytes start at 0.
     */
    @JvmField
    var duration: Long = -1
    @JvmField
    var position: Long = 0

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

    override val itemType: Int
        get() = 1

    override fun setDuration(duration: Long) {
        this.duration = duration
    }

    /**
     * Placeholder entry with id null, taskId -1, stateType 3, empty text fields and zero sizes.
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

    override fun toJson(): String {
        return JsonUtils.toJson(this)
    }

    var callback: M3u8DownloadData? = null

}
