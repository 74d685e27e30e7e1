package D9

/** The same row class, imported from this package by WebHomeView. */
typealias NewsAdEntry = app.data.NewsAdEntry
