package events

/** The news event that marks a category list for refresh (NewsCategoryFragment observes it as kind 12). */
typealias ContentChangedEvent = NewsEvent
