package app.media

/** The media file entry (app.file.model.MsBaseInfo) the video player gets in its "data" extra. */
typealias CacheEntry = app.file.model.MsBaseInfo
