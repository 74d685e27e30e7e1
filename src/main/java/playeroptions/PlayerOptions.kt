package playeroptions

/** The player's track options: a mode, per-type disabled flags and a change listener. */
data class PlayerOptions(
    val mode: Int = 0,
    val disabledFlags: Set<Int> = emptySet(),
    val listener: Any? = null,
)
