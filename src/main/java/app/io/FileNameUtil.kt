package app.io

/** The file name helpers under the name some files import. */
typealias FileNameUtil = app.util2.FileNameUtil
