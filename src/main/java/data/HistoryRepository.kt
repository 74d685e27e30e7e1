package data

/** The app's JSON codec (app.history.HistoryRepository), imported from this package. */
typealias HistoryRepository = app.history.HistoryRepository
