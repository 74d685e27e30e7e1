package app.browser

import app.net.HttpClient

/** The headers a sniffed video request is made with when the page gave none. */
val HttpClient.defaultHeaders: Map<String, String>
    get() = mapOf(
        "User-Agent" to "Mozilla/5.0 (Linux; Android 14) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/124.0 Mobile Safari/537.36",
        "Accept" to "*/*"
    )
