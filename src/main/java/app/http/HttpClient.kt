package app.http

/** OkHttp's client, imported from this package by the download connection (HttpCall kind 4). */
typealias HttpClient = okhttp3.OkHttpClient
