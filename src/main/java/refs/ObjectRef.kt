package refs

/** Kotlin's shared mutable box, imported from this package by VideoItemActions and others. */
typealias ObjectRef<T> = kotlin.jvm.internal.Ref.ObjectRef<T>
