package text

/** String building helpers. */
object HashUtils {
    /** Appends [version] and [suffix] to [builder] and returns the text, e.g. "name_" + 3 + "_rule". */
    @JvmStatic
    fun build(version: Int, suffix: String, builder: StringBuilder): String =
        builder.append(version).append(suffix).toString()
}
