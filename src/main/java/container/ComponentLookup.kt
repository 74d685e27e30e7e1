package container

import di.Qualified

/** Looks components up by key: one instance, or all instances registered for a key. */
interface ComponentLookup {
    fun get(key: Qualified<*>): Any?

    fun setOf(key: Qualified<*>): Set<Any?>
}
