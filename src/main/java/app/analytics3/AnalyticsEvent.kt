package app.analytics3

/** Posted on the event bus when an interstitial or open ad of scene [adKey] closes. */
class AnalyticsEvent(@JvmField val adKey: String?)
