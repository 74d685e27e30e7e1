package app.browser

/** Switches of the browser that the tools dialog and the web tab share for the process. */
object AppState {
    /** Dialogs are held back right now (AppUtils.delayDialogs). */
    @JvmStatic
    val isBusy: Boolean
        get() = app.util2.AppUtils.delayDialogs

    /** The user agent the tools dialog's desktop switch puts on; the default one to go back to. */
    @JvmStatic
    var customUserAgent: String =
        "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36"

    @JvmStatic
    var defaultUserAgent: String? = null

    /** Videos on pages are looked for (KEY_ENABLE_SNIFF). */
    @JvmStatic
    var sniffEnabled: Boolean = true

    /** The download button shows what was detected on the page. */
    @JvmStatic
    var detectionEnabled: Boolean = true

    /** The page's action button is shown (hosts in HostRules.hiddenButtonHosts never show it). */
    @JvmStatic
    var actionButtonEnabled: Boolean = true

    /** The download tutorial was asked for from the page. */
    @JvmStatic
    var tutorialRequested: Boolean = false
}
