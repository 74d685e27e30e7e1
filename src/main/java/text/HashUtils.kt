package text

/** Helpers the compiler once inlined for string building and integer sums. */
object HashUtils {
    /** Appends [version] and [suffix] to [builder] and returns the text, e.g. "name_" + 3 + "_rule". */
    @JvmStatic
    fun build(version: Int, suffix: String, builder: StringBuilder): String =
        builder.append(version).append(suffix).toString()

    /** The same as [build]: a file name made of [builder]'s text, a number and an extension. */
    @JvmStatic
    fun buildFileName(number: Int, suffix: String, builder: StringBuilder): String = build(number, suffix, builder)

    /** [a] * [b] + [c] + [d], e.g. the 25 * blue + (129 * green + 66 * red) + 128 of a luma sum. */
    @JvmStatic
    fun combine(a: Int, b: Int, c: Int, d: Int): Int = a * b + c + d

    /** [a] * [b] + the hash of [value] (0 for null): one step of a field-by-field hash. */
    @JvmStatic
    fun combine(a: Int, b: Int, value: Any?): Int = a * b + (value?.hashCode() ?: 0)
}
