package app.http

/** An OkHttp request (url, method, headers), imported from this package by HttpCall. */
typealias HttpRequest = okhttp3.Request
