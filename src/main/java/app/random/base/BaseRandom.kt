package app.random.base

import kotlin.random.Random

/**
 * A Kotlin [Random] that draws every value from a Java random ([javaRandom]); subclasses pick the
 * source (ThreadLocalRandomSource: the calling thread's ThreadLocalRandom). The [seed] is kept
 * only for subclasses that seed their own source.
 */
abstract class BaseRandom(protected val seed: Int) : Random() {

    abstract fun javaRandom(): java.util.Random

    override fun nextBits(bitCount: Int): Int =
        if (bitCount <= 0) 0 else javaRandom().nextInt().ushr(32 - bitCount)

    override fun nextInt(): Int = javaRandom().nextInt()

    override fun nextInt(until: Int): Int = javaRandom().nextInt(until)

    override fun nextInt(from: Int, until: Int): Int = nextIntBetween(from, until)

    override fun nextLong(): Long = javaRandom().nextLong()

    override fun nextLong(from: Long, until: Long): Long = nextLongBetween(from, until)

    override fun nextBoolean(): Boolean = javaRandom().nextBoolean()

    override fun nextDouble(): Double = javaRandom().nextDouble()

    override fun nextFloat(): Float = javaRandom().nextFloat()

    override fun nextBytes(array: ByteArray): ByteArray = array.also { javaRandom().nextBytes(it) }

    /** A value in [from, until). */
    open fun nextIntBetween(from: Int, until: Int): Int = super.nextInt(from, until)

    /** A value in [from, until). */
    open fun nextLongBetween(from: Long, until: Long): Long = super.nextLong(from, until)
}
