package app.analytics3

/**
 * Posted on LiveEventBus (key: this class's name) when a news detail has loaded; [loadState] 1
 * means it loaded fine (the mid page then refreshes its banner).
 */
class NewsLoadEvent(val loadState: Int? = null)
