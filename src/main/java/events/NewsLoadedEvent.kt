package events

/** Posted when the network is back and news has loaded again. */
class NewsLoadedEvent()
