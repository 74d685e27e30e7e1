package app.analytics3

/** Posted on LiveEventBus (key: this class's name) when the news feeds should refresh (the tip rows go). */
class NewsRefreshEvent
