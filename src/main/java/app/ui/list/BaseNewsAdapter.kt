package app.ui.list

/** The list adapter base, imported from this package by MultiActionLambda. */
typealias BaseNewsAdapter = app.base.BaseNewsAdapter
