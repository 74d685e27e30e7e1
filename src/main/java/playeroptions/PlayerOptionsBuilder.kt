package playeroptions

/** Builds a changed copy of [PlayerOptions]. */
class PlayerOptionsBuilder(options: PlayerOptions) {
    private var mode = options.mode
    private val flags = options.disabledFlags.toMutableSet()
    private var listener = options.listener

    fun setMode(mode: Int) = apply { this.mode = mode }

    /** Disables ([disabled] true) or enables the tracks of [type]. */
    fun setFlag(type: Int, disabled: Boolean) = apply { if (disabled) flags.add(type) else flags.remove(type) }

    fun clearFlags() = apply { flags.clear() }

    fun setListener(listener: Any?) = apply { this.listener = listener }

    /** Kept for the callers' order of calls; the options are made by [build]. */
    fun apply() = this

    fun build() = PlayerOptions(mode, flags.toSet(), listener)
}
