package app.http

/**
 * The body of the endpoints that take no parameters: Gson sends it as {}.
 */
open class EmptyRequest
