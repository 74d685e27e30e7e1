package app.data

/** Holds the object ([target]) that a finished animation or download stops. */
class DownloadHolder(@JvmField val target: Any?)
