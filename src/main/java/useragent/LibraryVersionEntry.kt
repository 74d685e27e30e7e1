package useragent

/** One library and its version, part of the user agent string. */
data class LibraryVersionEntry(val name: String, val version: String) {
    override fun toString(): String = "$name/$version"
}
