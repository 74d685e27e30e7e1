package analytics

import app.analytics3.EventReporter

/** Logs analytics events (through the app's event reporter). */
object EventLogger {
    @JvmStatic
    fun logEvent(name: String, value: String?) = EventReporter.logEvent(name, value)

    @JvmStatic
    fun log(name: String, value: String?) = EventReporter.logEvent(name, value)
}
