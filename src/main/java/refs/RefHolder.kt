package refs

/** A mutable reference to one value. */
class RefHolder(@JvmField var value: Any? = null)
