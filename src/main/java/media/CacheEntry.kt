package media

/** The device file model under the name BrowserItemViewHolder imports. */
typealias CacheEntry = app.file.model.MsBaseInfo
