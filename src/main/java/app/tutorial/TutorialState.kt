package app.tutorial

/** Whether the download tutorial is running now (events are then tagged "tutorial"). */
object TutorialState {
    @JvmField
    @Volatile
    var isActive: Boolean = false
}
