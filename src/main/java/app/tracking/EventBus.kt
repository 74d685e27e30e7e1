package app.tracking

/** The placement-request recorder, imported under this name by the TradPlus splash adapter. */
typealias EventBus = app.events.EventBus
