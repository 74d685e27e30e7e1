package filemodel

/** The media file entry (app.file.model.MsBaseInfo) the photo viewer gets in its "data" extra. */
typealias CacheEntry = app.file.model.MsBaseInfo
