package http

/** The same class: OkHttp's listener of one call's events. */
typealias CallEventListener = okhttp3.EventListener
