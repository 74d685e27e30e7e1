package K3

/** The date format cache (dateformat.DateFormats), imported from this package. */
typealias DateFormats = dateformat.DateFormats
