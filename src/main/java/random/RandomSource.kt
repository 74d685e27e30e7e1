package random

import kotlin.random.Random

/** The app's shared random source. */
object RandomSource {
    @JvmField
    val defaultRandom: Random = Random.Default
}
