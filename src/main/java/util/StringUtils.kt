package util

/** String helpers. */
object StringUtils {
    /**
     * [first] and [second] joined without repeating their overlap: the end of [first] that the start
     * of [second] repeats is written once ("abc" + "bcd" = "abcd").
     */
    @JvmStatic
    fun join(first: String?, second: String?): String {
        val a = first ?: ""
        val b = second ?: ""
        for (overlap in minOf(a.length, b.length) downTo 1) {
            if (a.endsWith(b.substring(0, overlap))) return a + b.substring(overlap)
        }
        return a + b
    }
}
