package events

/** The location change that makes the weather screen reload (WeatherActivity observes it as kind 4). */
typealias WeatherRefreshEvent = event.LocationChangedEvent
