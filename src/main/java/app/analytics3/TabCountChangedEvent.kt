package app.analytics3

/** Posted on the event bus when the number of open tabs changed. */
class TabCountChangedEvent
