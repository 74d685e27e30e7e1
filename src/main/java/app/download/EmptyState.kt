package app.download

/**
 * The "nothing to show" state of a list (a screen state holder compares against it), with the two
 * flags its readers keep: [active] (a shared-link screen is handling an empty share) and [enabled].
 */
object EmptyState {
    @JvmField
    var active: Boolean = false

    @JvmField
    var enabled: Boolean = false
}
