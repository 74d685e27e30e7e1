package app.locale

/** The same helper, imported from this package by its callers. */
typealias LanguageUtil = locale.LanguageUtil
