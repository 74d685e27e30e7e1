package app.config

/** Whether a file row's action runs when the row itself is tapped (off: only the action button works). */
object ClickConfig {
    @JvmField
    var autoClick: Boolean = false
}
