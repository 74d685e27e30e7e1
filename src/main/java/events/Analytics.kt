package events

import app.analytics3.EventReporter

/** Screen events as the news screens log them (EventReporter). */
object Analytics {
    @JvmStatic
    fun logEvent(name: String, value: String?) = EventReporter.logEvent(name, value)
}
