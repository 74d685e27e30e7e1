package app.util

/** Builds the parameter maps of the ad loads. */
object MapFactory {
    /** A mutable map of the given key/value pairs, in order. */
    @JvmStatic
    fun of(vararg pairs: Any?): HashMap<String, Any?> {
        val map = HashMap<String, Any?>()
        var i = 0
        while (i + 1 < pairs.size) {
            map[pairs[i].toString()] = pairs[i + 1]
            i += 2
        }
        return map
    }
}
