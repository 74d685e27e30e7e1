package app.holder

/** A box around one value that a lambda reads or writes later. */
class ValueHolder<T>(@JvmField var value: T)
