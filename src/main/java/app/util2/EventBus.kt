package app.util2

/** The app's event bus under the name some files import. */
typealias EventBus = bus.EventBus
