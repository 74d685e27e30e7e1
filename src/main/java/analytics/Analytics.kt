package analytics

/** The app's analytics facade, imported from this package by AppInitializer. */
typealias Analytics = events.Analytics
