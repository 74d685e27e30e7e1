package app.common

/** The URL helpers under the name some files import. */
typealias UrlUtils = util.UrlUtils
