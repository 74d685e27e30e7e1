package components

import container.ComponentLookup

/** Creates one component from the others it finds in [container]. */
fun interface ComponentFactory {
    fun create(container: ComponentLookup): Any?
}
