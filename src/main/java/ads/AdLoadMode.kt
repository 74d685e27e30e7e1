package ads

/** Which insert slot a preload fills: the default one, the launch preload one or the shorts one. */
enum class AdLoadMode {
    DEFAULT,
    PRELOAD,
    SHORT
}
