package app.util2

/**
 * Per-host rules of the web page screen. [hiddenButtonHosts]: hosts on which the floating
 * download button stays hidden even when it is enabled (video sites whose terms forbid saving
 * their videos).
 */
object HostRules {
    @JvmField
    val hiddenButtonHosts: Set<String> = setOf(
        "youtube.com",
        "www.youtube.com",
        "m.youtube.com",
        "music.youtube.com",
        "youtu.be"
    )
}
