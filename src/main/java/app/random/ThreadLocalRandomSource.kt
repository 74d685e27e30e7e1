/*
 * Implements BaseRandom on top of ThreadLocalRandom, fetching the calling thread's generator on
 * every call, so instances keep no state. Both constructors pass 0 to the superclass.
 */
package app.random

import app.random.base.BaseRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

class ThreadLocalRandomSource : BaseRandom {
    constructor() : super(0)

    constructor(unused: Int) : super(0)

    /**
     * until is exclusive, and ThreadLocalRandom throws IllegalArgumentException unless from is
     * less than until.
     */
    final override fun nextIntBetween(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    final override fun nextLongBetween(from: Long, until: Long): Long = ThreadLocalRandom.current().nextLong(from, until)

    final override fun javaRandom(): Random = ThreadLocalRandom.current()
}
