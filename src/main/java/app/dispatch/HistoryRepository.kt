package app.dispatch

/** The history/cache repository, as UiResultHandler names it. */
typealias HistoryRepository = app.history.HistoryRepository
