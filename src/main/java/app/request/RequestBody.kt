package app.request

import java.net.Proxy

/**
 * How a plain URL connection of a download is opened: through [proxy] when one is set, with the
 * connect and read timeouts in milliseconds (0 keeps the platform's default).
 */
class RequestBody(
    @JvmField var proxy: Proxy? = null,
    @JvmField var connectTimeout: Int = 0,
    @JvmField var readTimeout: Int = 0,
)
