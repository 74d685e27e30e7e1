package tracking

/** The same tracker, imported from this package by AdEventRelay. */
typealias ClickTracker = app.tracking.ClickTracker
