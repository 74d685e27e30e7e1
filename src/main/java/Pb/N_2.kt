package Pb

import java.util.concurrent.atomic.AtomicReference

/**
 * A state holder with an atomic compare-and-set (the role of a MutableStateFlow's value): [h]
 * reads the value, [i] swaps it when it still is the expected one. Null is kept as [Qb.c_2.b].
 */
class N_2(initial: Any?) {
    private val slot = AtomicReference<Any?>(initial ?: Qb.c_2.b)

    /** The current value. */
    fun h(): Any? = slot.get().let { if (it === Qb.c_2.b) null else it }

    /** Sets [update] when the value is still [expected] (null may be passed as [Qb.c_2.b]); true when it was set. */
    fun i(expected: Any?, update: Any?): Boolean {
        val expect = expected ?: Qb.c_2.b
        val value = update ?: Qb.c_2.b
        while (true) {
            val current = slot.get()
            if (current !== expect && current != expect) return false
            if (slot.compareAndSet(current, value)) return true
        }
    }
}
