package ads

import com.google.android.gms.ads.AdValue

/** Turns AdMob paid events into revenue. */
object AdValueStore {
    /** The paid [value] (micros) as an [AdRevenue] of [placement]. */
    @JvmStatic
    fun toRevenue(value: AdValue, placement: String): AdRevenue =
        AdRevenue(value.valueMicros / 1_000_000.0, value.currencyCode ?: "USD", value.precisionType, placement)
}
