package ads

/** What one paid event earned: [value] in [currency] (whole units), for [placement]. */
class AdRevenue(
    @JvmField val value: Double,
    @JvmField val currency: String,
    @JvmField val precision: Int,
    @JvmField val placement: String
)
