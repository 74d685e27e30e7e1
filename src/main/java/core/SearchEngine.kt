package core

/** A search engine the user can pick: its name, icon URL and query URL ("%s" = the words). */
data class SearchEngine(
    @JvmField val name: String,
    @JvmField val icon: String?,
    @JvmField val queryUrl: String
) {
    fun searchUrl(words: String): String = queryUrl.replace("%s", java.net.URLEncoder.encode(words, "UTF-8"))
}
