/*
 * Works out a file name for url from a HEAD request and writes it into taskId. The request reuses
 * headers stored as JSON for the url. The name comes from Content-Disposition, falls back to a
 * hash of the url, and gets an extension from Content-Type when sanitizeName returns empty. Any
 * failure is swallowed, leaving taskId at whatever it last held.
 */
package app.download

import app.ads.GsonHolder
import app.browser.VideoSniffer
import app.hashing.HashUtil
import app.net.HttpClient
import app.util.PathUtils
import app.util2.DeepLinkParser as DeepLink
import kotlin.jvm.internal.Ref

suspend fun fetchHeadersCoroutine(
    url: String,
    taskId: Ref.ObjectRef<String>
) {
    try {
        val storedHeaders = VideoSniffer.loadMeta(url)
        val typeToken = HeaderMapType()
        val headerMap: Map<String, String>? = if (storedHeaders != null)
            GsonHolder.gson.fromJson(storedHeaders, typeToken.type)
        else
            (null as Map<String, String>?)

        val httpResponse = HttpClient.head(url, headerMap ?: emptyMap())

        taskId.element = DeepLink.parseFileName(httpResponse.headers["Content-Disposition"]?.firstOrNull())
        if (taskId.element.isEmpty())
            taskId.element = HashUtil.hash(url)

        // no extension yet: derive one from the Content-Type header
        if (PathUtils.sanitizeName(taskId.element).isEmpty()) {
            val id = taskId.element
            val values = httpResponse.headers["Content-Type"]
            val contentType = values?.get(0) as String? ?: ""
            taskId.element = DeepLink.appendExtension(id, contentType)
        }
    } catch (e: Throwable) {
    }
}
