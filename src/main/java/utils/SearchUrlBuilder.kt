package utils

import java.net.URLEncoder

/** Turns typed text that is not an address into the search engine's results address. */
object SearchUrlBuilder {
    /** The results page of the search engine, the query appended encoded. */
    const val SEARCH_URL = "https://www.google.com/search?q="

    @JvmStatic
    fun build(query: String): String = SEARCH_URL + URLEncoder.encode(query.trim(), "UTF-8")
}
