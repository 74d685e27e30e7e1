package app.util2

/** A search engine row (core.SearchEngine), under the name the engine picker's click uses. */
typealias SearchEngineItem = core.SearchEngine
