package Pa

/** The same scroll listener, imported from this package by WebHomeView. */
typealias ScrollTracker = news.adapter.ScrollTracker
