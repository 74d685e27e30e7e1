package d3

/**
 * One trim-path of a Lottie shape: whether it is hidden ([a]) and its animated start [d], end [e]
 * (percent) and offset [f] (degrees).
 */
class TrimPathContent(
    @JvmField val a: Boolean,
    @JvmField val d: Value,
    @JvmField val e: Value,
    @JvmField val f: Value,
) {
    /** An animated number; [l] is its value at the current frame. */
    class Value(@JvmField var current: Float) {
        fun l(): Float = current
    }
}
