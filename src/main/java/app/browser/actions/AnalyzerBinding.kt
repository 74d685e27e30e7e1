package app.browser.actions

import android.view.View
import app.data.NaviData
import app.settings.TabManager

/**
 * WebFragment's click and data callbacks, one a kind: 0 the download button (the list of the
 * page's detected downloads), 1 the home page's shortcut grid, 3/4/5 the advice, news and weather
 * data (the home page redraws its blocks).
 */
class AnalyzerBinding(private val fragment: WebFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            fragment.showNamedDialog(TabManager.browserTab?.webView?.title.orEmpty())
            return
        }
        val binding = fragment.viewBinding ?: return
        when (kind) {
            1 -> {
                val list = (value as? List<*>)?.filterIsInstance<NaviData>() ?: return
                binding.webHomeView.setNaviData(list)
            }
            else -> binding.webHomeView.refreshAll()
        }
    }
}
