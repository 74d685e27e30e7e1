package state

/** A mutable yes/no shared between a caller and the callbacks it hands out; [kind] is unused. */
class BooleanFlag(val kind: Int) {
    @Volatile
    @JvmField
    var value: Boolean = false
}
