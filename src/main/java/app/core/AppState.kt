package app.core

/** The same browser state object, imported from this package by some files. */
typealias AppState = app.browser.AppState
