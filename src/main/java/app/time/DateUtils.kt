package app.time

/** The status-bar and time helpers under the name some files import. */
typealias DateUtils = util.DateUtils
