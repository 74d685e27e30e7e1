package adutil

import com.anythink.core.api.ATAdInfo
import kotlin.math.abs

/** Helpers for the AnyThink ad results: network types, eCPM estimates and revenue snapshots. */
object ResultKt {
    /** AnyThink's network firm id of AdMob. */
    private const val FIRM_ADMOB = 2

    /** The app's network type for an AnyThink network firm id: 4 for AdMob, 0 for every other network. */
    @JvmStatic
    fun networkType(networkFirmId: Int): Int = if (networkFirmId == FIRM_ADMOB) 4 else 0

    /**
     * An eCPM for [placementId] when the network gave none: a value between [min] and [max] that
     * stays the same for the same placement.
     */
    @JvmStatic
    fun estimateEcpm(placementId: String?, min: Double, max: Double): Double {
        if (max <= min) return min
        val steps = ((max - min) * 10).toInt().coerceAtLeast(1)
        val step = abs((placementId ?: "").hashCode() % steps)
        return min + step / 10.0
    }

    /** What the shown ad [info] earned (nothing when there is no info). */
    @JvmStatic
    fun snapshot(info: ATAdInfo?): RevenueSnapshot = RevenueSnapshot(
        info?.publisherRevenue ?: 0.0,
        info?.currency ?: "USD",
        info?.networkFirmId ?: 0,
        info?.topOnPlacementId,
    )
}
