package news

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.news.model.DetailLoadState
import com.web.devbroodyy.max.browser.ui.news.NewsDetailActivity

/**
 * Keeps the article's links inside the news detail page's web view and reports the load: the
 * page's main document failing gives FAIL, a finished page SUCCESS.
 */
class NewsWebViewClient : WebViewClient() {

    private var failed = false

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean = false

    override fun onPageStarted(view: WebView, url: String?, favicon: android.graphics.Bitmap?) {
        super.onPageStarted(view, url, favicon)
        failed = false
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        if (request.isForMainFrame) {
            failed = true
            (view.context as? NewsDetailActivity)?.setLoadState(DetailLoadState.FAIL)
        }
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (!failed) (view.context as? NewsDetailActivity)?.setLoadState(DetailLoadState.SUCCESS)
    }
}
