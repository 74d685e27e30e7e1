package app.dispatch

/** A suspending block (what SuspendBlockCall wraps as a suspend function value). */
typealias BookmarkStatus = suspend () -> Any?
