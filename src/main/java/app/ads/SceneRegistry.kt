package app.ads

/** The groups the mediation's own analytics events are sorted into. */
enum class EventGroup {
    EVENT_A,
    EVENT_B,
    EVENT_C,
    EVENT_G
}

/**
 * Which event groups are switched off: [isEnabled] answers true for a group whose events are not
 * to be sent (AnalyticsLogger and the consent flow return early then). All groups are sent until
 * a group is added to [disabled].
 */
class SceneRegistry {
    @JvmField
    val disabled = HashSet<EventGroup>()

    fun isEnabled(group: EventGroup): Boolean = disabled.contains(group)
}
