package events

/** app.util2.CategoryConverter, imported from this package. */
typealias CategoryConverter = app.util2.CategoryConverter
