package app.files

/** The file list adapter under the name some files import. */
typealias MediaFileAdapter = files.FileCategoryAdapter
