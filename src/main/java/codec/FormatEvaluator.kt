package codec

/** Decides whether a codec format candidate (alpha, height, luma, pixel format, reference) is usable. */
fun interface FormatEvaluator {
    fun evaluate(a: Int, h: Int, l: Int, pixel: Int, ref: Int): Boolean
}
