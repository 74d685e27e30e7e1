package app.base

/** The app-context holder under the name some files import. */
typealias AppContext = core.AppContext
