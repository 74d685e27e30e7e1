package app.dialog

/** The list adapter base, used unqualified by the detect dialog's adapters. */
typealias BaseNewsAdapter = app.base.BaseNewsAdapter
