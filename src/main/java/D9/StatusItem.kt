package D9

/** The stateless list row, imported from this package by the home view. */
typealias StatusItem = app.data.StatusItem
