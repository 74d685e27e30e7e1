package callback

/** An observer callback that does nothing; [kind] tells the places that make one apart. */
class EmptyCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
    }
}
