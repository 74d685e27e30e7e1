package app.state

/** What the reporting client knows about itself when it sends: a creation time, for now. */
class ClientState(@JvmField val createdAt: Long = System.currentTimeMillis())
