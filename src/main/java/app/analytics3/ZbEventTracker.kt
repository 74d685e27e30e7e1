package app.analytics3

/** Posted on the event bus when an ad of scene [adKey] has been handled (shown or skipped). */
class ZbEventTracker(@JvmField val adKey: String?)
