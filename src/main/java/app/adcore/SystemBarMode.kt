package app.adcore

/** How full-screen ads treat the system bars. */
enum class SystemBarMode {
    DEFAULT,
    HIDE_SYSTEM_BAR
}
