package app.adid

/** The resolved device id ([appDud], 32 characters; null when none could be had) sent to AdIdProvider's listeners. */
class AdIdEvent(@JvmField val appDud: String?)
