package app.data

/**
 * A callback that ignores its value: given where a command's JavaScript result is not needed.
 * [index] only tells the call sites apart.
 */
class IndexedAction(val index: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = Unit
}
