package adutil

/** What one shown ad earned, as the ad events report it. */
class RevenueSnapshot(
    @JvmField val revenue: Double,
    @JvmField val currency: String,
    @JvmField val networkFirmId: Int,
    @JvmField val placementId: String?,
)
