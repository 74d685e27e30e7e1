package app.analytics3

/** Posted on the event bus when clearing browsing data has finished. */
class ClearFinishedEvent
