package search

/** The same adapter, imported from this package by its callers. */
typealias SearchEngineAdapter = app.search.SearchEngineAdapter
