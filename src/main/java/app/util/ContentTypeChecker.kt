package app.util

/** HTTP status checks of cached responses. */
object ContentTypeChecker {
    /** Whether a response with [code] may be stored and reused (304 Not Modified revalidates the cache). */
    @JvmStatic
    fun accepts(code: Int): Boolean = code == 304
}
