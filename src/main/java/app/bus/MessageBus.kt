package app.bus

/** The app's event bus under the name some files import. */
typealias MessageBus = bus.EventBus
