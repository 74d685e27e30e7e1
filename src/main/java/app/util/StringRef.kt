package app.util

/** A mutable holder of one value shared with a lambda ([mode] is the creation site's tag). */
class StringRef(@JvmField val mode: Int = 0) {
    @JvmField
    var value: Any? = null
}
