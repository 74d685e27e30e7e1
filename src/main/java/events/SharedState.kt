package events

/** app.util2.SharedState, imported from this package. */
typealias SharedState = app.util2.SharedState
