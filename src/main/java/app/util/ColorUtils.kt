package app.util

/** The link helper, imported from this package by its callers. */
typealias ColorUtils = textutil.ColorUtils
