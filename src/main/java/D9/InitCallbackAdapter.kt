package D9

/** The same callback, imported from this package by WebHomeView. */
typealias InitCallbackAdapter = app.data.InitCallbackAdapter
