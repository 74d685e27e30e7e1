package app.data

/**
 * One search text of a uin (table search_history). createTime is read again for each instance
 * built without it.
 */
class FileDataEntity(
    @JvmField val id: Int? = null,

    @JvmField val uin: Long,

    @JvmField val data: String,

    @JvmField val createTime: Long = System.currentTimeMillis(),

    @JvmField val uploaded: Int = 0,
)
