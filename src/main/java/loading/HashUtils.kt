package loading

/** The same helpers, imported from this package by ShortImageLoadCallback. */
typealias HashUtils = text.HashUtils
