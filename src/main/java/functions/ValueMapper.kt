package functions

/** A mapping function called through [invoke]. */
fun interface ValueMapper {
    fun invoke(input: Any?): Any?
}
