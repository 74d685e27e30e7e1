package app.analytics3

/** Posted on the event bus when the news list is refreshed (the ad row is dropped). */
class NewsRefreshEvent
