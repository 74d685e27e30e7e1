package app.http

/** The push report (app.net.HttpRequestBuilder), imported from this package by the notifiers. */
typealias HttpRequestBuilder = app.net.HttpRequestBuilder
