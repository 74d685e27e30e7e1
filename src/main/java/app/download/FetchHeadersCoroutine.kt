package app.download

import app.browser.VideoSniffer
import app.util.HashUtil
import app.util.HistoryRepository
import app.util.PathUtils
import app.util2.DeepLinkParser as DeepLink
import app.util2.HttpClient
import animation.HttpResponse
import kotlin.jvm.internal.Ref

/**
 * The result goes into taskId.element. Any failure leaves whatever value was last assigned there.
 */
suspend fun fetchHeadersCoroutine(
    url: String,
    taskId: Ref.ObjectRef<String>
) {
    try {
        var httpResponse: HttpResponse<*, *>? = null
        val storedHeaders = VideoSniffer.loadTitle(url)
        val typeToken = HeaderMapType()
        // Stored headers, when present, are parsed and sent with the request; otherwise a plain
        // request is made.
        val headerMap: Map<String, String>? = if (storedHeaders != null)
            HistoryRepository.gson().fromJson(storedHeaders, typeToken.type)
        else
            (null as Map<String, String>?)

        if (headerMap != null)
            httpResponse = HttpClient.requestWithHeaders(url, headerMap)
        else
            httpResponse = HttpClient.request(url)

        taskId.element = DeepLink.parseFileName(httpResponse.first as String?)
        // An empty name from the response falls back to a hash of the url.
        if (taskId.element.isEmpty())
            taskId.element = HashUtil.hash(url)

        // no extension yet: derive one from the Content-Type header
        if (PathUtils.sanitizeName(taskId.element).isEmpty()) {
            val id = taskId.element
            val values = (httpResponse.second as Map<*, *>)["Content-Type"] as List<*>?
            val contentType = values?.get(0) as String? ?: ""
            taskId.element = DeepLink.appendExtension(id, contentType)
        }
    } catch (e: Throwable) {
    }
}
