package common

import androidx.lifecycle.Observer
import com.web.devbroodyy.max.browser.ui.news.NewsDetailActivity
import settings.TextSizeSettings

/** Event observers of a screen. Kind 11: the text size setting changed; the news detail page follows it. */
class ActivityObservers(val activity: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        if (kind == 11) {
            val page = activity as NewsDetailActivity
            page.binding.webView.settings.textZoom = (TextSizeSettings.getScale() * 100).toInt()
        }
    }
}
