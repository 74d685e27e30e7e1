package utils

/** The address helpers under the name some files import. */
typealias UrlHelper = util.UrlHelper
