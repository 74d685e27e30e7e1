package runnables

/** The delayed steps (app.tasks.IndexedRunnable), imported from this package by AdEventRelay. */
typealias IndexedRunnable = app.tasks.IndexedRunnable
