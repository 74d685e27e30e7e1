package flow

/**
 * Where a clean-up flow was started from, for its result page and its reports: the end page of a
 * clean-up or of a task, a deep link, or the home page's shortcut.
 */
enum class EndFlowSource(@JvmField val key: String) {
    CLEAN_END("clean_end"),
    PROCESS_END("process_end"),
    DEEPLINK("deeplink"),
    HOME_NAVI("home_navi")
}
