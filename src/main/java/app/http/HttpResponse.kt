package app.http

/** An OkHttp response (code, headers, body, prior response), imported from this package by HttpCall. */
typealias HttpResponse = okhttp3.Response
