package http

/** The same class: makes the event listener of each OkHttp call. */
typealias CallEventListenerFactory = okhttp3.EventListener.Factory
