package app.ui.base

/** A screen that holds ads of its own and releases them when asked (the banner screens). */
interface AdHostContext {
    /** Stops refreshing and destroys the ads the screen holds. */
    fun releaseAds()
}
