package app.analytics3

/**
 * The playlist parser's result for the playlist [url] saved as [file]: [code] 112 with the
 * qualities [list] (null when the cache folder could not be made), 48 when the playlist could
 * not be read.
 */
class ParseResultEvent(val code: Int, val url: String, val file: String, val list: List<Any>?)
