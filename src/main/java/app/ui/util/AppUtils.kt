package app.ui.util

/** The app's helpers (app.util2.AppUtils), imported from this package by the UI handlers. */
typealias AppUtils = app.util2.AppUtils
