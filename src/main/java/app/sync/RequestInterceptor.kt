package app.sync

/** Adds headers to a realtime-config request; the stand-in adds none. */
open class RequestInterceptor {
    open fun intercept(headers: MutableMap<String, String>): MutableMap<String, String> = headers
}
