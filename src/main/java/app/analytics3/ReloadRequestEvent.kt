package app.analytics3

/** Posted on the event bus when the current page should be reloaded. */
class ReloadRequestEvent
