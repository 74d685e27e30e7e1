package app.analytics3

/** Posted on the event bus once the first-run events have been reported. */
class InitEvent
