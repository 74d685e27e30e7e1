package app.browser.model

/** The file model of the file screens, imported from this package by some files. */
typealias CacheEntry = app.file.model.MsBaseInfo
