package util

/** Formats file names for display. */
object NameFormatter {
    /** The name as shown: trimmed, and empty for a missing name. */
    @JvmStatic
    fun format(name: String?): String = name?.trim() ?: ""
}
