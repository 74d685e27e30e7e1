package transform

/** Maps one value to another. */
interface ValueFunction {
    fun transform(input: Any?): Any?
}
