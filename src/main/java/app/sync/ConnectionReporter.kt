package app.sync

/** Hears whether the realtime-config connection is open; the stand-in only remembers the last state. */
open class ConnectionReporter {
    @Volatile
    var connected: Boolean = false
        private set

    open fun onConnectionChanged(connected: Boolean) {
        this.connected = connected
    }
}
