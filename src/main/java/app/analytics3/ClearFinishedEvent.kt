package app.analytics3

/** Posted on LiveEventBus (key: this class's name) when "clear browsing data" has finished. */
class ClearFinishedEvent
