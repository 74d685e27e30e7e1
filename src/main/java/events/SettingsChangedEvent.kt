package events

/** Posted on LiveEventBus (key: this class's name) when a display setting such as the text size changes. */
class SettingsChangedEvent
