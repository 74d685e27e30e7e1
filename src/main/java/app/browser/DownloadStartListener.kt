/*
 * Passes each WebView download start to the holder's download handler with only its length and
 * URL, doing nothing without a handler.
 */
package app.browser

import android.webkit.DownloadListener

class DownloadStartListener (val host : WebViewHolder) : DownloadListener {

    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {

        val handler = host.downloadHandler
        handler?.handleDownload(contentLength, url!!)

    }
}
