package components

/** The component key under the name some files import. */
typealias QualifiedKey<T> = di.Qualified<T>
