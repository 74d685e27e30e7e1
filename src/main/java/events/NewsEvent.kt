package events

/** Posted on LiveEventBus (key: this class's name) when the news pages should reload. */
class NewsEvent
