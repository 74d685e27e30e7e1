package app.files

/** The file name helpers under the name some files import. */
typealias PathUtils = util.PathUtils
