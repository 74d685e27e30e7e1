package ml

/** A float tensor of the given [shape]; [data] holds its values in row-major order. */
class Tensor(@JvmField val shape: IntArray) {
    @JvmField
    val data = FloatArray(shape.fold(1) { acc, d -> acc * d })
}
