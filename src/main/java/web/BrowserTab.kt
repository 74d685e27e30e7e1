package web

/** Switches of the web tab's page UI. */
object BrowserTab {
    /** The extra entry beside the address bar is shown. */
    @JvmStatic
    var extraEntryEnabled: Boolean = false
}
