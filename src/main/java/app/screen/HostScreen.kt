package app.screen

/** A screen that shows a state it is handed (on the main thread). */
fun interface HostScreen {
    fun render(state: Any?)
}
