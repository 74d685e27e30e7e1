package reporting

/** The push report (app.net.HttpRequestBuilder), imported from this package by the downloads. */
typealias HttpRequestBuilder = app.net.HttpRequestBuilder
