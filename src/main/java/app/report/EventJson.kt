package app.report

import com.google.gson.JsonObject

/**
 * One mediation event as JSON. [b] and [a] are the names the session code calls: [b] adds a
 * text, [a] a number (value first, then key).
 */
class EventJson {
    @JvmField val json = JsonObject()

    fun addString(key: String, value: String?) = json.addProperty(key, value)

    fun addNumber(key: String, value: Number?) = json.addProperty(key, value)

    fun b(key: String, value: String?) = addString(key, value)

    fun a(value: Number?, key: String) = addNumber(key, value)

    override fun toString(): String = json.toString()
}
