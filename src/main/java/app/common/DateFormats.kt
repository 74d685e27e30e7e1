package app.common

/** The date format cache (dateformat.DateFormats), imported from this package. */
typealias DateFormats = dateformat.DateFormats
