package http

/** An OkHttp call, named from this package by the call-event listener factory. */
typealias HttpCall = okhttp3.Call
