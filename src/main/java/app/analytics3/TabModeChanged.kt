package app.analytics3

/** Posted on the event bus when tabs switch between normal and private mode. */
class TabModeChanged(@JvmField val isPrivate: Boolean)
