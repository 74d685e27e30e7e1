package searchui

/** The same adapter, imported from this package by its callers. */
typealias SearchRecommendAdapter = app.search.SearchRecommendAdapter
