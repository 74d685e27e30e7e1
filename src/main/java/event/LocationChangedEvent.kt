package event

/** Posted on the event bus (key: this class's name) when the device's location has changed; the weather reloads on it. */
class LocationChangedEvent
