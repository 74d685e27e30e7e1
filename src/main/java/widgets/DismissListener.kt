package widgets

/** Told that a popup or dialog was dismissed. */
interface DismissListener {
    fun onDismiss()
}
