package container

/** The component lookup under the name some files import. */
typealias ComponentContainer = ComponentLookup
