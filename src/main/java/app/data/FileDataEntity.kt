package app.data

import startup.AppInitializer

/**
 * The mediaId and dateModifiedInSeconds defaults are read again for each instance built without
 * them.
 */
class FileDataEntity(
    val id: Int? = null,

    val mediaId: Long = AppInitializer.userId,

    val data: String,

    val dateModifiedInSeconds: Long = System.currentTimeMillis(),

    val size: Int = 0,
)
