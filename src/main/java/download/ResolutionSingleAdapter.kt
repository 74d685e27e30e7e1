package download

/** The same adapter, imported from this package by its callers. */
typealias ResolutionSingleAdapter = app.download.ResolutionSingleAdapter
