package transportutil

/** Event priorities, stored as their ordinal. */
enum class Priority { DEFAULT, VERY_LOW, HIGHEST }

/** Maps stored priority values to [Priority]. */
object PriorityMapping {
    @JvmStatic
    fun fromValue(value: Int): Priority =
        Priority.values().getOrNull(value) ?: throw IllegalArgumentException("Unknown Priority for value $value")

    @JvmStatic
    fun toValue(priority: Priority): Int = priority.ordinal
}
