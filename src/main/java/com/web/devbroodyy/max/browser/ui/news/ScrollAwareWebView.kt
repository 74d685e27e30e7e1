/*
 * Tracks scrolling in a WebView that reports to a NewsDetailActivity listener. Each scroll hides
 * that page's more button, releases its fab animator and cancels its noNetworkJob. It then
 * restarts a one-second ScrollRunnable, so the runnable fires only once scrolling pauses.
 */
package com.web.devbroodyy.max.browser.ui.news

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import news.list.ScrollListener
import runnable.ScrollRunnable
import app.util2.AppUtils

/**
 * WebView that hides the news detail page's more button while it is scrolled
 */
class ScrollAwareWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    private var scrollListener: ScrollListener? = null

    private var scrollRunnable: ScrollRunnable? = null

    private val handler = Handler(Looper.getMainLooper())

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        scrollListener?.let {
            // the listener is the news detail page
            val activity = it as NewsDetailActivity
            activity.binding.btnMore.visibility = View.GONE
            activity.fabAnimator?.let { set ->
                AppUtils.releaseAnimatorSetBeforeRegister(set)
            }
            activity.noNetworkJob?.cancel()
        }
        // Debounce: scroll events at 0, 300 and 600 ms leave a single runnable, which runs at
        // 1,600 ms.
        scrollRunnable?.let {
            handler.removeCallbacks(it)
        }
        scrollRunnable = ScrollRunnable(this@ScrollAwareWebView, 8)
        scrollRunnable?.let {
            val delayMs: Long = 1000L
            handler.postDelayed(it, delayMs)
        }
    }

    fun setOnScrollListener(listener: ScrollListener?) {
        scrollListener = listener
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // A pending runnable is dropped so it does not run against a detached view.
        scrollRunnable?.let {
            handler.removeCallbacks(it)
        }
    }
}
