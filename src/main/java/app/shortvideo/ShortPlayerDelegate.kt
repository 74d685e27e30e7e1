package app.shortvideo

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import app.player.ProgressCallback

/**
 * Drives the YouTube web player of one pager page: the page is the asset `video_template.html`
 * (loaded by YtVideoViewHolder) and talks back through the `YtBridge` JavaScript interface with
 * its ready, state and progress events. Commands sent before the page is ready are kept and sent
 * once it is.
 */
class ShortPlayerDelegate(val webView: WebView) {

    val context: Context
        get() = webView.context

    var holder: YtVideoViewHolder? = null

    /** Receives the YouTube player state (-1 unstarted, 0 ended, 1 playing, 2 paused, 3 buffering, 5 cued). */
    var stateCallback: ((Any?) -> Any?)? = null

    /** The video being shown; its last path segment is the YouTube video id. */
    var uri: Uri? = null

    /** True when [uri] changed and the template page must be loaded again. */
    var needsReload = true

    var playWhenReady = true

    /** The command waiting for the page to become ready. */
    var pendingCommand: String? = null

    /** Length of the video in seconds, once the page has reported it. */
    var duration: Float? = null

    var progressListener: ProgressCallback? = null

    private var pageReady = false

    init {
        @SuppressLint("SetJavaScriptEnabled")
        webView.settings.javaScriptEnabled = true
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.addJavascriptInterface(Bridge(), BRIDGE)
    }

    fun play(callback: (String) -> Any?) {
        playWhenReady = true
        send("play()", callback)
    }

    fun pause(callback: (String) -> Any?) {
        playWhenReady = false
        send("pause()", callback)
    }

    /** Called when the template page starts loading again: commands wait for its ready event. */
    fun onPageReload() {
        pageReady = false
        duration = null
    }

    private fun send(command: String, callback: ((String) -> Any?)?) {
        if (!pageReady) {
            pendingCommand = command
            return
        }
        webView.evaluateJavascript(command) { result -> callback?.invoke(result ?: "") }
    }

    /** Events of the page; they arrive on a WebView thread and are handed to the main thread. */
    inner class Bridge {
        @JavascriptInterface
        fun onReady() {
            webView.post {
                pageReady = true
                val command = pendingCommand ?: if (playWhenReady) "play()" else "pause()"
                pendingCommand = null
                send(command, null)
            }
        }

        @JavascriptInterface
        fun onState(state: Int) {
            webView.post { stateCallback?.invoke(state) }
        }

        @JavascriptInterface
        fun onProgress(current: Float, total: Float) {
            webView.post {
                if (total > 0f) duration = total
                progressListener?.onProgress((current * 1000).toLong(), (total * 1000).toLong())
            }
        }
    }

    companion object {
        const val BRIDGE = "YtBridge"
    }
}
