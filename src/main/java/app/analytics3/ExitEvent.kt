package app.analytics3

/** Posted on the event bus when the user confirms leaving the app. */
class ExitEvent
