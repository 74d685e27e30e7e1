package app.analytics3

/** Posted when the user cancels the splash's waiting (the pending ad is no longer waited for). */
class CancelEvent
