package app.util

import com.anythink.core.api.ATAdInfo

/**
 * The price (USD per mille) a TopOn ad [info] reports for [ad]: its eCPM when the ad is there,
 * else 0. [key] names the ad kind the caller reports for ("c" splash, "d" banner/native/reward).
 */
fun revenuePrice(ad: Any?, info: ATAdInfo?, key: String): Double {
    if (ad == null || info == null) return 0.0
    val ecpm = info.ecpm
    return if (ecpm.isNaN() || ecpm < 0) 0.0 else ecpm
}
