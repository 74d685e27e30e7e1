package numbers

import kotlin.math.roundToLong

/** Number helpers. */
object NumberUtils {
    /** [value] rounded to 6 decimals, so prices compare without float noise. */
    @JvmStatic
    fun round(value: Double): Double = (value * 1_000_000.0).roundToLong() / 1_000_000.0
}
