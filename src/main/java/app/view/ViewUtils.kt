package app.view

/** The click helper, imported from this package by the bookmark editor. */
typealias ViewUtils = views.ViewUtils
