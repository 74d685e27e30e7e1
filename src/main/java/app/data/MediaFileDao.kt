package app.data

/** The local-file DAO (table FileData), imported under this name where rows are read. */
typealias MediaFileDao = FileDatabase
