package streams

/** A byte source (what BookmarkFlow buffers), under the name CommonUtils uses. */
typealias BookmarkType = RealSource
