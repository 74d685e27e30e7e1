package app.analyticsutil

/**
 * Which SDK origins may log through the analytics connector, and which user properties each may
 * set. Messaging ("fcm") sets "_ln", the last notification's campaign; in-app messaging ("fiam")
 * sets "_ln" too.
 */
object AnalyticsUtils {
    private val userProperties: Map<String, Set<String>> = mapOf(
        "fcm" to setOf("_ln"),
        "fiam" to setOf("_ln"),
        "clx" to emptySet()
    )

    /** Whether [origin] may log through the connector at all. */
    @JvmStatic
    fun isEnabled(origin: String?): Boolean = origin != null && origin in userProperties

    /** Whether [origin] may set the user property [name]. */
    @JvmStatic
    fun hasUserProperty(origin: String?, name: String?): Boolean =
        origin != null && userProperties[origin]?.contains(name) == true
}
