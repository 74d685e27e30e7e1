/*
 * A WebView that tells optional listeners when it is attached to or detached from a window, and
 * that can keep playing while its window is hidden. The attach listener runs after the view is
 * attached and the detach listener runs before it detaches. With background playback on, a change
 * to a non-visible window is not passed on to WebView.
 */
package com.web.devbroodyy.max.browser.ui.video

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView

class YTPlayerWebView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    private var onAttachedWindowListener: (() -> Unit)? = null
    private var onDetachedWindowListener: (() -> Unit)? = null
    private var backgroundPlaybackEnabled = false

    fun getOnAttachedWindowListener(): (() -> Unit)? = onAttachedWindowListener

    fun getOnDetachedWindowListener(): (() -> Unit)? = onDetachedWindowListener

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        onAttachedWindowListener?.invoke()
    }

    override fun onDetachedFromWindow() {
        // This runs before super, so the listener still sees the view attached.
        onDetachedWindowListener?.invoke()
        super.onDetachedFromWindow()
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        // 开启后台播放后, 不暂停视频
        if (backgroundPlaybackEnabled && visibility != View.VISIBLE) {
            return
        }
        super.onWindowVisibilityChanged(visibility)
    }

    fun setBackgroundPlaybackEnabled(enabled: Boolean) {
        backgroundPlaybackEnabled = enabled
    }

    fun setOnAttachedWindowListener(listener: (() -> Unit)?) {
        onAttachedWindowListener = listener
    }

    fun setOnDetachedWindowListener(listener: (() -> Unit)?) {
        onDetachedWindowListener = listener
    }
}
