package app.analytics3

/** Posted on the event bus when a news page loaded; [loadState] 1 means loaded with content. */
class NewsLoadEvent(@JvmField val loadState: Int? = null)
