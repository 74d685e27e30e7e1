package D9

/** The news feed's native-ad row, imported from this package by the home view. */
typealias NewsAdEntry = app.data.NewsAdEntry
