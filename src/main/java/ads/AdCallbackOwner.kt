package ads

import app.browser.actions.WebFragment
import app.settings.TabManager

/**
 * The find-in-page action of the web page's search bar (kind 5, [target] the WebFragment): it gets
 * the action (0 find the typed text, 2 next, 3 previous) and the text, and runs it on the
 * current tab's WebView; the bar shows "current/total" as the WebView reports the matches.
 */
class AdCallbackOwner(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(action: Any?, text: Any?) {
        val fragment = target as WebFragment
        val webView = TabManager.browserTab?.webView
        when (action as? Int) {
            0 -> {
                if (webView == null) return
                webView.setFindListener { activeMatch, matches, _ ->
                    fragment.binding?.pageSearchBar?.updateMatches(if (matches > 0) activeMatch + 1 else 0, matches)
                }
                val query = text as String?
                if (query.isNullOrEmpty()) {
                    webView.clearMatches()
                    fragment.binding?.pageSearchBar?.updateMatches(0, 0)
                } else {
                    webView.findAllAsync(query)
                }
            }
            2 -> webView?.findNext(true)
            3 -> webView?.findNext(false)
        }
    }
}
