package app.permission

/** The location-permission request session, imported under this name by MultiActionLambda. */
typealias HttpRequestBuilder = location.LocationRequestSession
