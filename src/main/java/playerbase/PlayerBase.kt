package playerbase

/** The player's command check: whether [command] can run now. */
interface PlayerBase {
    fun isWindowSeekable(command: Int): Boolean
}
