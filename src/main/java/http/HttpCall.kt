package http

/** The same class: an OkHttp call. */
typealias HttpCall = okhttp3.Call
