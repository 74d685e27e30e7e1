package app.report

/**
 * Sends the mediation's JSON events: each goes to the app's analytics as an event named by its
 * "yy3j" field, with the whole JSON as its value.
 */
object EventReporter {
    @JvmStatic
    fun report(event: EventJson) {
        val name = event.json.get("yy3j")?.takeIf { it.isJsonPrimitive }?.asString ?: "ad_event"
        runCatching { app.analytics3.EventReporter.logEvent(name, event.toString()) }
    }
}
