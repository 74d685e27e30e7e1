package mathutil

/** The same helpers, imported from this package by CommonUtils. */
typealias HashUtils = text.HashUtils
