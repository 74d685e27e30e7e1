package di

/** The component factory under the name some files import. */
typealias ComponentFactory = components.ComponentFactory
