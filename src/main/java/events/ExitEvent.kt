package events

/** The same event class, imported from this package by some observers. */
typealias ExitEvent = app.analytics3.ExitEvent
