package app.entries

/** A row of a file list: its type (0/1 media, 4/33 documents, 14 apk, ...), path and thumbnail. */
class FileEntry(@JvmField val type: Int, @JvmField val path: String = "", @JvmField var thumbnail: Any? = null)
