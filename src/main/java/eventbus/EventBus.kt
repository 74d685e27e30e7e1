package eventbus

/** The app's event bus under the name some files import. */
typealias EventBus = bus.EventBus

typealias MessageBus = bus.EventBus
